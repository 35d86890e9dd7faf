/*
 * Inflates the adapter_price_parentview layout and binds twelve required children under a
 * LinearLayout root: three ImageViews, three LinearLayouts and six TextViews. Control flows from
 * inflate to inflateAndAttach to bind. bind can also be called directly on a view that was
 * inflated elsewhere, and it is the only method that looks views up and validates them. The result
 * is a holder of final references with no other state, so callers set text, images and visibility
 * through its public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

/**
 * Each instance is built once with all thirteen references and never changes afterwards.
 */
public final class PriceParentBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ImageView ivPriceParent;

    @NonNull public final ImageView ivPriceTitle3;

    @NonNull public final ImageView ivPriceTitle4;

    @NonNull public final LinearLayout llPriceParentTitle;

    @NonNull public final LinearLayout llPriceTitle4;

    @NonNull public final LinearLayout llPriceZhiyin;

    @NonNull public final TextView tvPriceParent;

    @NonNull public final TextView tvPriceTitle1;

    @NonNull public final TextView tvPriceTitle2;

    @NonNull public final TextView tvPriceTitle3;

    @NonNull public final TextView tvPriceTitle4;

    @NonNull public final TextView tvPriceTitle5;

    /**
     * The constructor performs no checks of its own, so code that calls it directly instead of
     * through bind must supply non-null views itself.
     */
    public PriceParentBinding(@NonNull LinearLayout root, @NonNull ImageView ivPriceParent,
            @NonNull ImageView ivPriceTitle3, @NonNull ImageView ivPriceTitle4,
            @NonNull LinearLayout llPriceParentTitle, @NonNull LinearLayout llPriceTitle4,
            @NonNull LinearLayout llPriceZhiyin, @NonNull TextView tvPriceParent,
            @NonNull TextView tvPriceTitle1, @NonNull TextView tvPriceTitle2,
            @NonNull TextView tvPriceTitle3, @NonNull TextView tvPriceTitle4,
            @NonNull TextView tvPriceTitle5) {
        this.root = root;
        this.ivPriceParent = ivPriceParent;
        this.ivPriceTitle3 = ivPriceTitle3;
        this.ivPriceTitle4 = ivPriceTitle4;
        this.llPriceParentTitle = llPriceParentTitle;
        this.llPriceTitle4 = llPriceTitle4;
        this.llPriceZhiyin = llPriceZhiyin;
        this.tvPriceParent = tvPriceParent;
        this.tvPriceTitle1 = tvPriceTitle1;
        this.tvPriceTitle2 = tvPriceTitle2;
        this.tvPriceTitle3 = tvPriceTitle3;
        this.tvPriceTitle4 = tvPriceTitle4;
        this.tvPriceTitle5 = tvPriceTitle5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the view to hand to a parent
        // container.
        return root;
    }

    @NonNull
    public static PriceParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and nothing is
        // attached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PriceParentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false even when attach is true, because the view is added by the
        // explicit addView step that follows. A null parent combined with attach true fails at
        // that step.
        View resultView = inflater.inflate(R.layout.adapter_price_parentview, parent, false);
        if (attach) {
            parent.addView(resultView);
        }
        // bind runs after any attaching, so a missing child still throws even though the view may
        // already have been added to parent.
        return bind(resultView);
    }

    @NonNull
    public static PriceParentBinding bind(@NonNull View rootView) {
        // Each lookup follows one pattern: read the id, search below rootView, and on null throw a
        // NullPointerException whose message is "Missing required view with ID: " followed by the
        // name from getResourceName. Checks run in field order, so only the first missing view is
        // reported even when several are absent.
        int ivPriceParentId = R.id.iv_price_parent;
        ImageView ivPriceParentView = ViewBindings.findChildViewById(rootView, R.id.iv_price_parent);
        if (ivPriceParentView == null) {
            String resourceName = rootView.getResources().getResourceName(ivPriceParentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int ivPriceTitle3Id = R.id.iv_price_title_3;
        ImageView ivPriceTitle3View = ViewBindings.findChildViewById(rootView, R.id.iv_price_title_3);
        if (ivPriceTitle3View == null) {
            String resourceName = rootView.getResources().getResourceName(ivPriceTitle3Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int ivPriceTitle4Id = R.id.iv_price_title_4;
        ImageView ivPriceTitle4View = ViewBindings.findChildViewById(rootView, R.id.iv_price_title_4);
        if (ivPriceTitle4View == null) {
            String resourceName = rootView.getResources().getResourceName(ivPriceTitle4Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The inner LinearLayouts are found the same way as the other children. They must be
        // descendants of rootView, because the search skips rootView itself.
        int llPriceParentTitleId = R.id.ll_price_parent_title;
        LinearLayout llPriceParentTitleView = ViewBindings.findChildViewById(rootView, R.id.ll_price_parent_title);
        if (llPriceParentTitleView == null) {
            String resourceName = rootView.getResources().getResourceName(llPriceParentTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int llPriceTitle4Id = R.id.ll_price_title_4;
        LinearLayout llPriceTitle4View = ViewBindings.findChildViewById(rootView, R.id.ll_price_title_4);
        if (llPriceTitle4View == null) {
            String resourceName = rootView.getResources().getResourceName(llPriceTitle4Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int llPriceZhiyinId = R.id.ll_price_zhiyin;
        LinearLayout llPriceZhiyinView = ViewBindings.findChildViewById(rootView, R.id.ll_price_zhiyin);
        if (llPriceZhiyinView == null) {
            String resourceName = rootView.getResources().getResourceName(llPriceZhiyinId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The TextView checks run after the image and layout checks, so a layout missing both an
        // ImageView and a TextView reports the ImageView.
        int tvPriceParentId = R.id.tv_price_parent;
        TextView tvPriceParentView = ViewBindings.findChildViewById(rootView, R.id.tv_price_parent);
        if (tvPriceParentView == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceParentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvPriceTitle1Id = R.id.tv_price_title_1;
        TextView tvPriceTitle1View = ViewBindings.findChildViewById(rootView, R.id.tv_price_title_1);
        if (tvPriceTitle1View == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceTitle1Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvPriceTitle2Id = R.id.tv_price_title_2;
        TextView tvPriceTitle2View = ViewBindings.findChildViewById(rootView, R.id.tv_price_title_2);
        if (tvPriceTitle2View == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceTitle2Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvPriceTitle3Id = R.id.tv_price_title_3;
        TextView tvPriceTitle3View = ViewBindings.findChildViewById(rootView, R.id.tv_price_title_3);
        if (tvPriceTitle3View == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceTitle3Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvPriceTitle4Id = R.id.tv_price_title_4;
        TextView tvPriceTitle4View = ViewBindings.findChildViewById(rootView, R.id.tv_price_title_4);
        if (tvPriceTitle4View == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceTitle4Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvPriceTitle5Id = R.id.tv_price_title_5;
        TextView tvPriceTitle5View = ViewBindings.findChildViewById(rootView, R.id.tv_price_title_5);
        if (tvPriceTitle5View == null) {
            String resourceName = rootView.getResources().getResourceName(tvPriceTitle5Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Arguments follow the field order declared above. The unchecked cast means the layout
        // root must be a LinearLayout, otherwise a ClassCastException is thrown after all lookups
        // have succeeded.
        return new PriceParentBinding((LinearLayout) rootView, ivPriceParentView, ivPriceTitle3View,
                ivPriceTitle4View, llPriceParentTitleView, llPriceTitle4View, llPriceZhiyinView,
                tvPriceParentView, tvPriceTitle1View, tvPriceTitle2View, tvPriceTitle3View,
                tvPriceTitle4View, tvPriceTitle5View);
    }
}
