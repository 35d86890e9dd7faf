/*
 * Binds the item_news_search layout: a ConstraintLayout root, a second reference to that same root
 * under clData, an image, a plain View named line3, a LinearLayout, two text views and a
 * RadiusTextView. inflate feeds the new tree to bind, which casts the root first, then looks up
 * six children by ID in order and throws NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class ItemNewsSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Points to the same object as root, because bind passes the root view for both, so changes
     * made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout clData;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNewsTitle;
    /**
     * Declared with the custom RadiusTextView type, so the view under R.id.tvType must be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final RadiusTextView tvType;

    public ItemNewsSearchBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout clData,
                                 @NonNull ImageView ivStart,
                                 @NonNull View line3,
                                 @NonNull LinearLayout llType,
                                 @NonNull TextView tvDate,
                                 @NonNull TextView tvNewsTitle,
                                 @NonNull RadiusTextView tvType) {
        this.root = rootView;
        this.clData = clData;
        this.ivStart = ivStart;
        this.line3 = line3;
        this.llType = llType;
        this.tvDate = tvDate;
        this.tvNewsTitle = tvNewsTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.item_news_search;
        // Inflates detached and attaches afterwards only when attachToParent is true, which
        // requires a non-null parent.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNewsSearchBinding bind(@NonNull View view) {
        // The root view itself is also the clData container
        ConstraintLayout clData = (ConstraintLayout) view;
        // Because the cast above runs first, a root of the wrong type throws ClassCastException
        // before any ID is checked, so the missing-view message is never reached in that case.
        int resourceId;
        resourceId = R.id.ivStart;
        ImageView ivStart = ViewBindings.findChildViewById(view, resourceId);
        if (ivStart != null) {
            resourceId = R.id.line3;
            View line3 = ViewBindings.findChildViewById(view, resourceId);
            if (line3 != null) {
                resourceId = R.id.llType;
                LinearLayout llType = ViewBindings.findChildViewById(view, resourceId);
                if (llType != null) {
                    resourceId = R.id.tvDate;
                    TextView tvDate = ViewBindings.findChildViewById(view, resourceId);
                    if (tvDate != null) {
                        resourceId = R.id.tvNewsTitle;
                        TextView tvNewsTitle = ViewBindings.findChildViewById(view, resourceId);
                        if (tvNewsTitle != null) {
                            resourceId = R.id.tvType;
                            RadiusTextView tvType = ViewBindings.findChildViewById(view, resourceId);
                            if (tvType != null) {
                                // Root and clData are passed as the same object, and the six
                                // looked-up children follow in constructor order.
                                return new ItemNewsSearchBinding((ConstraintLayout) view, clData, ivStart, line3, llType, tvDate, tvNewsTitle, tvType);
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup; if llType is missing, ivStart and line3 were found
        // and resourceId names llType.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
