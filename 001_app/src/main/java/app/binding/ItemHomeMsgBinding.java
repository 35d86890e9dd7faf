/*
 * Binds the item_home_msg layout into a holder of its ConstraintLayout root plus one image and
 * three text views. inflate creates the tree and delegates to bind, which checks the children in
 * the order ivWarning, tvContent, tvLine, tvTitle and throws NullPointerException naming the first
 * missing ID. Nothing is built unless all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemHomeMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivWarning;
    @NonNull
    public final TextView tvContent;
    /**
     * Held as a TextView, so bind requires the view under R.id.tvLine to be a TextView or a
     * subclass.
     */
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvTitle;

    public ItemHomeMsgBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView ivWarning,
                              @NonNull TextView tvContent,
                              @NonNull TextView tvLine,
                              @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivWarning = ivWarning;
        this.tvContent = tvContent;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.item_home_msg;
        // The inflater never attaches here, so the returned tree is the layout root itself;
        // attaching happens below only when asked for, and then parent must be non-null.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomeMsgBinding bind(@NonNull View view) {
        int resourceId;
        resourceId = R.id.ivWarning;
        ImageView ivWarning = ViewBindings.findChildViewById(view, resourceId);
        if (ivWarning != null) {
            resourceId = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(view, resourceId);
            if (tvContent != null) {
                resourceId = R.id.tvLine;
                TextView tvLine = ViewBindings.findChildViewById(view, resourceId);
                if (tvLine != null) {
                    resourceId = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(view, resourceId);
                    if (tvTitle != null) {
                        // Casting the root to ConstraintLayout fails with ClassCastException if
                        // the layout's root element changes type.
                        return new ItemHomeMsgBinding((ConstraintLayout) view, ivWarning, tvContent, tvLine, tvTitle);
                    }
                }
            }
        }
        // For example, if tvLine is missing, resourceId still holds R.id.tvLine and its name ends
        // the exception message.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
