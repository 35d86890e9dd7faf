package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.annotation.NonNull;
import app.annotation.Nullable;
import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the views of R.layout.dialog_share. The fields are final and non-null after bind.
 */
public final class DialogShareBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvSharePoster;
    @NonNull
    public final TextView tvShareUrl;

    public DialogShareBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView ivClose,
                              @NonNull View line,
                              @NonNull TextView tv,
                              @NonNull TextView tvSharePoster,
                              @NonNull TextView tvShareUrl) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.line = line;
        this.tv = tv;
        this.tvSharePoster = tvSharePoster;
        this.tvShareUrl = tvShareUrl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.dialog_share;
        // Inflated unattached so bind receives the layout root itself. The parent only supplies
        // layout params until addView below, which needs a non-null parent.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        int resourceId;
        // The order matters only for the error: resourceId holds the first ID that was not found.
        resourceId = R.ViewIds.ivClose;
        ImageView ivClose = ViewFinder.findViewByIdRecursive(view, resourceId);
        if (ivClose != null) {
            resourceId = R.ViewIds.line;
            View line = ViewFinder.findViewByIdRecursive(view, resourceId);
            if (line != null) {
                resourceId = R.ViewIds.tv;
                TextView tv = ViewFinder.findViewByIdRecursive(view, resourceId);
                if (tv != null) {
                    resourceId = R.ViewIds.tvSharePoster;
                    TextView tvSharePoster = ViewFinder.findViewByIdRecursive(view, resourceId);
                    if (tvSharePoster != null) {
                        resourceId = R.ViewIds.tvShareUrl;
                        TextView tvShareUrl = ViewFinder.findViewByIdRecursive(view, resourceId);
                        if (tvShareUrl != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException.
                            return new DialogShareBinding((ConstraintLayout) view, ivClose, line, tv, tvSharePoster, tvShareUrl);
                        }
                    }
                }
            }
        }
        // Thrown instead of returning a partial binding, so every field stays non-null.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
