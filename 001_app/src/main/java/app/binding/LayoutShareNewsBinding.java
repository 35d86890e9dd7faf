/*
 * Binds the layout_share_news layout, a LinearLayout root containing three ImageViews and four
 * TextViews, and keeps each as a public final field. Views come either from the inflate overloads,
 * which always end in bind, or from calling bind on a tree that is already inflated. bind requires
 * all seven views and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutShareNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivContentFade;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvStatement;
    @NonNull
    public final TextView tvSurplus;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views in the same order bind finds them and stores them unchanged. It performs no
     * null checks of its own.
     */
    public LayoutShareNewsBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivContent,
                                  @NonNull ImageView ivContentFade,
                                  @NonNull ImageView ivTop,
                                  @NonNull TextView tvDate,
                                  @NonNull TextView tvStatement,
                                  @NonNull TextView tvSurplus,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.ivContentFade = ivContentFade;
        this.ivTop = ivTop;
        this.tvDate = tvDate;
        this.tvStatement = tvStatement;
        this.tvSurplus = tvSurplus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, which leaves the root without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater is always told not to attach, so parent only contributes layout parameters.
        // The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareNewsBinding bind(@NonNull View rootView) {
        int id;
        // Resource ids mix snake_case (iv_content, iv_top, tv_date) and camelCase (tvStatement),
        // but each maps to a camelCase field. id keeps the most recent lookup, so the message
        // matches the first absent view: for example iv_top, if both content images exist but it
        // does not.
        missingId:{
            id = R.id.iv_content;
            ImageView ivContent = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_content_fade;
            ImageView ivContentFade = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivContentFade == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvStatement;
            TextView tvStatement = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvStatement == null) {
                break missingId;
            }

            id = R.id.tvSurplus;
            TextView tvSurplus = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvSurplus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root cast to LinearLayout throws
            // ClassCastException if the layout root has another type.
            return new LayoutShareNewsBinding((LinearLayout) rootView,
                    ivContent,
                    ivContentFade,
                    ivTop,
                    tvDate,
                    tvStatement,
                    tvSurplus,
                    tvTitle);
        }String name = rootView.getResources().getResourceName(id);
        // The name comes from getResourceName in package:type/entry form, so a missing tv_date
        // appears as a name ending in id/tv_date.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
