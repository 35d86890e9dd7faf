/*
 * Gives typed access to the views of the act_search_my_collection layout, whose root is a
 * RelativeLayout. inflate builds that layout and passes its root to bind, which looks up 11 child
 * views by id in a fixed order and throws on the first one absent, naming it by resource name.
 * When all are found, bind hands the root and children to the constructor, which stores them in
 * final fields that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchMyCollectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout clHistory;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvOrder;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final SwipeRefreshLayout swipeRef;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    public SearchMyCollectionBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout clHistory, @NonNull EditText etSearch, @NonNull ImageView ivDel,
            @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout rlSearch,
            @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvSearchHistory,
            @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvCancel,
            @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clHistory = clHistory;
        this.etSearch = etSearch;
        this.ivDel = ivDel;
        this.ivSearchIcon = ivSearchIcon;
        this.rlSearch = rlSearch;
        this.rvOrder = rvOrder;
        this.rvSearchHistory = rvSearchHistory;
        this.swipeRef = swipeRef;
        this.tvCancel = tvCancel;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so root stays the layout's own root for bind;
        // with attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.act_search_my_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchMyCollectionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.clHistory;
            LinearLayout clHistory = ViewBindings.findChildViewById(rootView, R.id.clHistory);
            if (clHistory == null) {
                break missingId;
            }

            // Several ids here are snake_case while their fields are camelCase (et_search gives
            // etSearch), so renaming an id in the layout means changing the R.id constant used in
            // both the assignment and the lookup.
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.ivDel);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, R.id.iv_search_icon);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, R.id.rl_search);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvOrder;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, R.id.rvOrder);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.rvSearchHistory;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, R.id.rvSearchHistory);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.swipeRef;
            SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, R.id.swipeRef);
            if (swipeRef == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast comes only after all 11 lookups succeed, so a missing child
            // is reported before a wrong root type, which fails with ClassCastException.
            return new SearchMyCollectionBinding((RelativeLayout) rootView, clHistory, etSearch,
                    ivDel, ivSearchIcon, rlSearch, rvOrder, rvSearchHistory, swipeRef, tvCancel,
                    tvNoData, tvTitle);
        }
        // If rvSearchHistory were absent, the lookups stop there, id holds R.id.rvSearchHistory,
        // and the message ends with that id's full resource name; swipeRef and the views after it
        // are never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
