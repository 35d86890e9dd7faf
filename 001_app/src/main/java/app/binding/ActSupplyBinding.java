/*
 * Binds the act_supply layout, whose root is a RelativeLayout, to twenty typed final view fields.
 * The inflate methods create the tree without attaching it through the inflater and then call
 * bind. bind looks up each child ID in a fixed order, casts it and passes all twenty to the
 * constructor together with the root. The first lookup that returns null ends the search with a
 * NullPointerException naming that ID, so a binding either holds every view or is never created.
 * getRoot hands back the RelativeLayout that was passed to bind.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActSupplyBinding implements ViewBinding {

    /**
     * The view given to bind; it must be a RelativeLayout, since bind casts it to that type when
     * it builds the binding.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivAddSupply;

    @NonNull
    public final ImageView ivScrollTop;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llPurchase;

    @NonNull
    public final LinearLayout llSell;

    /**
     * Found by ID among the root's descendants, so it is a separate RelativeLayout from root.
     */
    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final SwipeRefreshLayout swipeRef;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSearch;

    /**
     * The three vLine fields are typed as plain View, so bind accepts any view class for those IDs
     * and applies no cast.
     */
    @NonNull
    public final View vLineAll;

    @NonNull
    public final View vLinePurchase;

    @NonNull
    public final View vLineSell;

    /**
     * Filled from the ID v_title, whose spelling differs from the field name; the view must be a
     * TitleView or the cast in bind fails.
     */
    @NonNull
    public final TitleView vTitle;

    @NonNull
    public final TextView vTvAll;

    @NonNull
    public final TextView vTvPurchase;

    @NonNull
    public final TextView vTvSell;

    /**
     * Assigns the references as given, with no null checks; bind is the path that ensures every
     * argument was actually found.
     */
    public ActSupplyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivAddSupply, @NonNull ImageView ivScrollTop,
            @NonNull LinearLayout llAll, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llPurchase, @NonNull LinearLayout llSell,
            @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvList,
            @NonNull RecyclerView rvSearchHistory, @NonNull SwipeRefreshLayout swipeRef,
            @NonNull TextView tvNoData, @NonNull TextView tvSearch, @NonNull View vLineAll,
            @NonNull View vLinePurchase, @NonNull View vLineSell, @NonNull TitleView vTitle,
            @NonNull TextView vTvAll, @NonNull TextView vTvPurchase, @NonNull TextView vTvSell) {
        this.root = rootView;
        this.etSearch = etSearch;
        this.ivAddSupply = ivAddSupply;
        this.ivScrollTop = ivScrollTop;
        this.llAll = llAll;
        this.llHistory = llHistory;
        this.llPurchase = llPurchase;
        this.llSell = llSell;
        this.rlBg = rlBg;
        this.rvList = rvList;
        this.rvSearchHistory = rvSearchHistory;
        this.swipeRef = swipeRef;
        this.tvNoData = tvNoData;
        this.tvSearch = tvSearch;
        this.vLineAll = vLineAll;
        this.vLinePurchase = vLinePurchase;
        this.vLineSell = vLineSell;
        this.vTitle = vTitle;
        this.vTvAll = vTvAll;
        this.vTvPurchase = vTvPurchase;
        this.vTvSell = vTvSell;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSupplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; addView does it afterwards, and it needs
        // a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.act_supply, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActSupplyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id = -1;
        // Every step stores the ID before looking it up, so leaving this block by break leaves id
        // set to the first missing view. For example, if llPurchase is missing, etSearch through
        // llHistory have been found, id equals R.id.llPurchase, and the remaining fourteen IDs are
        // never examined.
        missingId: {
        id = R.id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            break missingId;
        }

        id = R.id.ivAddSupply;
        ImageView ivAddSupply = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAddSupply == null) {
            break missingId;
        }

        id = R.id.ivScrollTop;
        ImageView ivScrollTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivScrollTop == null) {
            break missingId;
        }

        id = R.id.llAll;
        LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llAll == null) {
            break missingId;
        }

        id = R.id.llHistory;
        LinearLayout llHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHistory == null) {
            break missingId;
        }

        id = R.id.llPurchase;
        LinearLayout llPurchase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llPurchase == null) {
            break missingId;
        }

        id = R.id.llSell;
        LinearLayout llSell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSell == null) {
            break missingId;
        }

        id = R.id.rlBg;
        RelativeLayout rlBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlBg == null) {
            break missingId;
        }

        id = R.id.rvList;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            break missingId;
        }

        id = R.id.rvSearchHistory;
        RecyclerView rvSearchHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvSearchHistory == null) {
            break missingId;
        }

        id = R.id.swipeRef;
        SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRef == null) {
            break missingId;
        }

        id = R.id.tvNoData;
        TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
            break missingId;
        }

        id = R.id.tvSearch;
        TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSearch == null) {
            break missingId;
        }

        id = R.id.vLineAll;
        // Assigned without a cast to match its View field, so only the view's presence is checked.
        View vLineAll = ViewBindings.findChildViewById(rootView, id);
        if (vLineAll == null) {
            break missingId;
        }

        id = R.id.vLinePurchase;
        View vLinePurchase = ViewBindings.findChildViewById(rootView, id);
        if (vLinePurchase == null) {
            break missingId;
        }

        id = R.id.vLineSell;
        View vLineSell = ViewBindings.findChildViewById(rootView, id);
        if (vLineSell == null) {
            break missingId;
        }

        id = R.id.v_title;
        TitleView vTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
        if (vTitle == null) {
            break missingId;
        }

        id = R.id.vTvAll;
        TextView vTvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (vTvAll == null) {
            break missingId;
        }

        id = R.id.vTvPurchase;
        TextView vTvPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (vTvPurchase == null) {
            break missingId;
        }

        id = R.id.vTvSell;
        TextView vTvSell = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (vTvSell == null) {
            break missingId;
        }

        // Reached only after all twenty lookups succeed; the root cast throws ClassCastException
        // if the inflated root is not a RelativeLayout.
        return new ActSupplyBinding((RelativeLayout) rootView, etSearch, ivAddSupply, ivScrollTop,
                llAll, llHistory, llPurchase, llSell, rlBg, rvList, rvSearchHistory, swipeRef,
                tvNoData, tvSearch, vLineAll, vLinePurchase, vLineSell, vTitle, vTvAll, vTvPurchase,
                vTvSell);
        }
        // Only a break reaches this point, so id holds the failed lookup's ID, which
        // getResourceName turns into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
