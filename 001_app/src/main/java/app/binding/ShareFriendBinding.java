/*
 * Gives typed references to the share_friend layout: a RelativeLayout root holding an image, a
 * bottom LinearLayout and a TitleView. inflate and inflateWithParent inflate R.layout.share_friend
 * and call bind, which looks up iv_share_tof, ll_bottom and vTitle in order and throws naming the
 * first missing id. A returned instance has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

/**
 * View binding for the {@code share_friend} layout.
 */
public final class ShareFriendBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    /**
     * Taken from R.id.iv_share_tof, an id written with underscores.
     */
    @NonNull
    public final ImageView shareTofImage;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * Taken from R.id.vTitle, not v_title as in NotificationsBinding.
     */
    @NonNull
    public final TitleView titleView;

    public ShareFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShareTof, @NonNull LinearLayout llBottom, @NonNull TitleView vTitle) {
        this.root = rootView;
        this.shareTofImage = ivShareTof;
        this.bottomLayout = llBottom;
        this.titleView = vTitle;
    }

    /**
     * rootView must be a RelativeLayout from share_friend, else the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static ShareFriendBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.iv_share_tof;
        ImageView iv_share_tofImage = ViewBindings.findChildViewById(rootView, viewId);
        if (iv_share_tofImage != null) {
            viewId = R.id.ll_bottom;
            LinearLayout ll_bottomLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (ll_bottomLayout != null) {
                viewId = R.id.vTitle;
                TitleView vTitleView = ViewBindings.findChildViewById(rootView, viewId);
                if (vTitleView != null) {
                    return new ShareFriendBinding((RelativeLayout) rootView, iv_share_tofImage, ll_bottomLayout, vTitleView);
                }
            }
        }
        // viewId still names the failed lookup, e.g. R.id.ll_bottom when only the image was found.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShareFriendBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the RelativeLayout bind casts.
        View root = inflater.inflate(R.layout.share_friend, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
