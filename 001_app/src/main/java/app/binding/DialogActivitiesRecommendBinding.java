package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the list and text view of dialog_activities_recommend. Both are required.
 */
public final class DialogActivitiesRecommendBinding implements RootViewProvider {
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final RecyclerView rvRecommend;

    @annotation.NonNull
    public final TextView tv;

    public DialogActivitiesRecommendBinding(
        @annotation.NonNull LinearLayout rootView,
        @annotation.NonNull RecyclerView rvRecommend,
        @annotation.NonNull TextView tv
    ) {
        this.root = rootView;
        this.rvRecommend = rvRecommend;
        this.tv = tv;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static DialogActivitiesRecommendBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static DialogActivitiesRecommendBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done manually below.
        View view = inflater.inflate(R.layout.dialog_activities_recommend, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static DialogActivitiesRecommendBinding bind(@annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view.
        missingId: {
        id = R.ViewIds.rvRecommend;
        RecyclerView rvRecommend = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.rvRecommend);
        if (rvRecommend == null) {
            break missingId;
        }
        id = R.ViewIds.tv;
        TextView tv = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv);
        if (tv == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new DialogActivitiesRecommendBinding((LinearLayout) rootView, rvRecommend, tv);
        }
        // For example, a missing tv gives a message ending in id/tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
