/*
 * Inflates the dialog_select_interests layout and binds nine required children of its
 * ConstraintLayout root: an ImageView, a plain View, a LinearLayout, two RecyclerViews and four
 * TextViews. inflate delegates to inflateAndAttach, which inflates without attaching, optionally
 * adds the view to the parent, and hands it to bind. bind is the only place where references are
 * resolved and validated. On success it returns an immutable holder, and on the first missing id
 * it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

/**
 * Holds no state besides the final view references. The RecyclerViews are stored exactly as found,
 * with no adapter or layout manager set here.
 */
public final class SelectInterestsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView ivClose;

    @NonNull public final View line;

    @NonNull public final LinearLayout llData;

    @NonNull public final RecyclerView rvMetal;

    @NonNull public final RecyclerView rvProduct;

    @NonNull public final TextView tv;

    @NonNull public final TextView tvContinue;

    @NonNull public final TextView tvMetal;

    @NonNull public final TextView tvProduct;

    public SelectInterestsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
            @NonNull View line, @NonNull LinearLayout llData, @NonNull RecyclerView rvMetal,
            @NonNull RecyclerView rvProduct, @NonNull TextView tv, @NonNull TextView tvContinue,
            @NonNull TextView tvMetal, @NonNull TextView tvProduct) {
        this.root = root;
        this.ivClose = ivClose;
        this.line = line;
        this.llData = llData;
        this.rvMetal = rvMetal;
        this.rvProduct = rvProduct;
        this.tv = tv;
        this.tvContinue = tvContinue;
        this.tvMetal = tvMetal;
        this.tvProduct = tvProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no container layout parameters and
        // stays detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SelectInterestsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        // Layout parameters come from parent when one is given. With attach true, parent must not
        // be null, because addView is called on it.
        View resultView = inflater.inflate(R.layout.dialog_select_interests, parent, false);
        if (attach) {
            parent.addView(resultView);
        }
        return bind(resultView);
    }

    @NonNull
    public static SelectInterestsBinding bind(@NonNull View rootView) {
        int ivCloseId = R.id.ivClose;
        // Lookups search only below rootView and run in field order, so the first absent id is the
        // one named in the exception.
        ImageView ivCloseView = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivCloseView == null) {
            String resourceName = rootView.getResources().getResourceName(ivCloseId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int lineId = R.id.line;
        // line is typed as a plain View, so a view of any type carrying that id satisfies this
        // check.
        View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
        if (lineView == null) {
            String resourceName = rootView.getResources().getResourceName(lineId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int llDataId = R.id.llData;
        LinearLayout llDataView = ViewBindings.findChildViewById(rootView, R.id.llData);
        if (llDataView == null) {
            String resourceName = rootView.getResources().getResourceName(llDataId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int rvMetalId = R.id.rvMetal;
        // rvMetal and rvProduct have separate ids and both are required, so a layout that drops
        // either list fails binding.
        RecyclerView rvMetalView = ViewBindings.findChildViewById(rootView, R.id.rvMetal);
        if (rvMetalView == null) {
            String resourceName = rootView.getResources().getResourceName(rvMetalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int rvProductId = R.id.rvProduct;
        RecyclerView rvProductView = ViewBindings.findChildViewById(rootView, R.id.rvProduct);
        if (rvProductView == null) {
            String resourceName = rootView.getResources().getResourceName(rvProductId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The message uses getResourceName on the id, so it reports the resource name rather than
        // the raw integer.
        int tvId = R.id.tv;
        TextView tvView = ViewBindings.findChildViewById(rootView, R.id.tv);
        if (tvView == null) {
            String resourceName = rootView.getResources().getResourceName(tvId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvContinueId = R.id.tvContinue;
        TextView tvContinueView = ViewBindings.findChildViewById(rootView, R.id.tvContinue);
        if (tvContinueView == null) {
            String resourceName = rootView.getResources().getResourceName(tvContinueId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvMetalId = R.id.tvMetal;
        TextView tvMetalView = ViewBindings.findChildViewById(rootView, R.id.tvMetal);
        if (tvMetalView == null) {
            String resourceName = rootView.getResources().getResourceName(tvMetalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvProductId = R.id.tvProduct;
        TextView tvProductView = ViewBindings.findChildViewById(rootView, R.id.tvProduct);
        if (tvProductView == null) {
            String resourceName = rootView.getResources().getResourceName(tvProductId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to ConstraintLayout without a check. A layout whose root is another
        // type throws a ClassCastException here, after all child lookups have passed.
        return new SelectInterestsBinding((ConstraintLayout) rootView, ivCloseView, lineView, llDataView,
                rvMetalView, rvProductView, tvView, tvContinueView, tvMetalView, tvProductView);
    }
}
