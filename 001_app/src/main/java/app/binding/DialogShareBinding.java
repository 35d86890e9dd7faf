/*
 * Binds the dialog_share layout into a holder of its root ConstraintLayout and five child views: a
 * close image, a plain View named line, and three text views. inflate produces the view tree and
 * passes it to bind, which resolves the children one ID at a time in a fixed order and throws
 * NullPointerException naming the first ID it cannot find.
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

public final class DialogShareBinding implements ViewBinding {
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.dialog_share;
        // The parent only supplies layout parameters here; the view is attached separately below,
        // and an attachToParent of true with a null parent fails at addView.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        int resourceId;
        // Lookups run in the order ivClose, line, tv, tvSharePoster, tvShareUrl, and each nested
        // check runs only if the one before it succeeded.
        resourceId = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, resourceId);
        if (ivClose != null) {
            resourceId = R.id.line;
            View line = ViewBindings.findChildViewById(view, resourceId);
            if (line != null) {
                resourceId = R.id.tv;
                TextView tv = ViewBindings.findChildViewById(view, resourceId);
                if (tv != null) {
                    resourceId = R.id.tvSharePoster;
                    TextView tvSharePoster = ViewBindings.findChildViewById(view, resourceId);
                    if (tvSharePoster != null) {
                        resourceId = R.id.tvShareUrl;
                        TextView tvShareUrl = ViewBindings.findChildViewById(view, resourceId);
                        if (tvShareUrl != null) {
                            // The root must be a ConstraintLayout, otherwise the cast throws
                            // before any holder is created.
                            return new DialogShareBinding((ConstraintLayout) view, ivClose, line, tv, tvSharePoster, tvShareUrl);
                        }
                    }
                }
            }
        }
        // resourceId still holds the ID of the failed lookup, so if tvSharePoster is missing the
        // message ends with its resource name.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
