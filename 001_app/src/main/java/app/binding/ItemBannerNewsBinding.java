/*
 * Binds the item_banner_news layout to a RelativeLayout root, a thumbnail ImageView and a name
 * TextView. inflate builds the tree and hands it to bind. bind checks ivThumb and then tvLiveName,
 * and either builds the binding or throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemBannerNewsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView liveNameText;

    public ItemBannerNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbImage,
            @NonNull TextView liveNameText) {
        this.root = rootView;
        this.thumbImage = thumbImage;
        this.liveNameText = liveNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBannerNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView below attaches the view and
        // fails with NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_banner_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerNewsBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.ivThumb;
            // ivThumb comes first, so it is the reported id when both views are missing.
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.tvLiveName;
            TextView liveNameText = ViewBindings.findChildViewById(rootView, R.id.tvLiveName);
            if (liveNameText == null) {
                break missingId;
            }

            // Both children were null-checked above, so only a root that is not a RelativeLayout
            // can fail here, with ClassCastException.
            return new ItemBannerNewsBinding((RelativeLayout) rootView, thumbImage, liveNameText);
        }
        // Example: if tvLiveName is absent, the loop of checks stops there and the message carries
        // tvLiveName's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
