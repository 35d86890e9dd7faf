/*
 * Holds the views of R.layout.dialog_activities_recommend: a LinearLayout root with a RecyclerView
 * and a TextView beneath it. inflate creates the tree and passes it to bind, which finds
 * rvRecommend and then tv by id. bind then builds the holder, or throws a NullPointerException
 * naming whichever id it failed to find first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogActivitiesRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final TextView tv;

    public DialogActivitiesRecommendBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView rvRecommend,
        @NonNull TextView tv
    ) {
        this.root = rootView;
        this.rvRecommend = rvRecommend;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogActivitiesRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivitiesRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand; attachToParent true with a null parent fails at
        // addView with a NullPointerException.
        View view = inflater.inflate(R.layout.dialog_activities_recommend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActivitiesRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // If both views are missing, only rvRecommend is reported, because its lookup runs first
        // and break ends the search.
        id = R.id.rvRecommend;
        RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, R.id.rvRecommend);
        if (rvRecommend == null) {
            break missingId;
        }
        id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
        if (tv == null) {
            break missingId;
        }

        // The root must be a LinearLayout in the layout file, or this cast throws
        // ClassCastException.
        return new DialogActivitiesRecommendBinding((LinearLayout) rootView, rvRecommend, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
