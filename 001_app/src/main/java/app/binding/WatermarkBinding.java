/*
 * Gives typed references to the view_watermark_smm layout: a LinearLayout root and three ImageView
 * children. inflate and inflateWithParent inflate R.layout.view_watermark_smm and call bind, which
 * casts the root first, then looks up tvWatermark1 through tvWatermark3 in order and throws naming
 * the first one missing. The root serves both as root and as watermarkLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View binding for the {@code view_watermark_smm} layout.
 */
public final class WatermarkBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    /**
     * The same LinearLayout object as root; bind passes rootLayout for both, and no separate
     * llWatermark id is looked up.
     */
    @NonNull
    public final LinearLayout watermarkLayout;
    /**
     * Taken from R.id.tvWatermark1 as an ImageView, even though the id begins with tv.
     */
    @NonNull
    public final ImageView watermarkImage1;
    @NonNull
    public final ImageView watermarkImage2;
    @NonNull
    public final ImageView watermarkImage3;

    public WatermarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWatermark, @NonNull ImageView tvWatermark1, @NonNull ImageView tvWatermark2, @NonNull ImageView tvWatermark3) {
        this.root = rootView;
        this.watermarkLayout = llWatermark;
        this.watermarkImage1 = tvWatermark1;
        this.watermarkImage2 = tvWatermark2;
        this.watermarkImage3 = tvWatermark3;
    }

    @NonNull
    public static WatermarkBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class throws ClassCastException
        // even when all three ids exist.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int viewId;
        viewId = R.id.tvWatermark1;
        ImageView tvWatermark1Image = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWatermark1Image != null) {
            viewId = R.id.tvWatermark2;
            ImageView tvWatermark2Image = ViewBindings.findChildViewById(rootView, viewId);
            if (tvWatermark2Image != null) {
                viewId = R.id.tvWatermark3;
                ImageView tvWatermark3Image = ViewBindings.findChildViewById(rootView, viewId);
                if (tvWatermark3Image != null) {
                    // Reached only when all three images are found.
                    return new WatermarkBinding(rootLayout, rootLayout, tvWatermark1Image, tvWatermark2Image, tvWatermark3Image);
                }
            }
        }
        // Example: with tvWatermark1 found and tvWatermark2 missing, viewId is R.id.tvWatermark2.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WatermarkBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.view_watermark_smm, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
