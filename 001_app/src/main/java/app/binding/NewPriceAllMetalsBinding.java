package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the views of act_new_price_all_metals so callers skip repeated lookups. Once bind returns,
 * every field is set and none is null.
 */
public final class NewPriceAllMetalsBinding implements RootViewProvider {
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ImageView ivTitleLeft;

    @annotation.NonNull
    public final TextView ivTitleRight;

    @annotation.NonNull
    public final LinearLayout ll;

    @annotation.NonNull
    public final RecyclerView rvMetals;

    @annotation.NonNull
    public final TextView tvHint;

    @annotation.NonNull
    public final TextView tvTitle;

    @annotation.NonNull
    public final TextView tvTitle1;

    public NewPriceAllMetalsBinding(
        @annotation.NonNull LinearLayout rootView,
        @annotation.NonNull ImageView ivTitleLeft,
        @annotation.NonNull TextView ivTitleRight,
        @annotation.NonNull LinearLayout ll,
        @annotation.NonNull RecyclerView rvMetals,
        @annotation.NonNull TextView tvHint,
        @annotation.NonNull TextView tvTitle,
        @annotation.NonNull TextView tvTitle1
    ) {
        this.root = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.ivTitleRight = ivTitleRight;
        this.ll = ll;
        this.rvMetals = rvMetals;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static NewPriceAllMetalsBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static NewPriceAllMetalsBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes in with attach false so the inflater can build layout params from it
        // without adding the view. Attaching, if asked for, is done just below.
        View view = inflater.inflate(R.layout.act_new_price_all_metals, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static NewPriceAllMetalsBinding bind(@annotation.NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break from this block leaves id naming
        // the first view not found. Views after it are never looked up.
        missingId: {
        id = R.ViewIds.iv_title_left;
        ImageView ivTitleLeft = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.iv_title_left);
        if (ivTitleLeft == null) {
            break missingId;
        }
        id = R.ViewIds.iv_title_right;
        TextView ivTitleRight = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.iv_title_right);
        if (ivTitleRight == null) {
            break missingId;
        }
        // ll is the root itself, not a child found by id, so ll and root always hold the same
        // view. The cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout ll = (LinearLayout) rootView;

        id = R.ViewIds.rvMetals;
        RecyclerView rvMetals = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.rvMetals);
        if (rvMetals == null) {
            break missingId;
        }
        id = R.ViewIds.tvHint;
        TextView tvHint = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvHint);
        if (tvHint == null) {
            break missingId;
        }
        id = R.ViewIds.tvTitle;
        TextView tvTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }
        // tv_title and tvTitle are separate ids. tv_title fills tvTitle1.
        id = R.ViewIds.tv_title;
        TextView tvTitle1 = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tv_title);
        if (tvTitle1 == null) {
            break missingId;
        }

        return new NewPriceAllMetalsBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, ll,
            rvMetals, tvHint, tvTitle, tvTitle1);
        }
        // Reached only through a break. For example, a missing tvHint gives "Missing required view
        // with ID: " followed by the full resource name ending in id/tvHint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
