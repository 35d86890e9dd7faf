/*
 * Binds the ad_lunbo_content layout, whose RelativeLayout root must contain one ImageView with id
 * iv_lunbo. inflate and inflateInto both end in bind, which looks up that single view and throws
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdLunboContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLunbo;

    public AdLunboContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLunbo) {
        this.rootView = rootView;
        this.ivLunbo = ivLunbo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdLunboContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static AdLunboContentBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it afterwards only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ad_lunbo_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLunboContentBinding bind(@NonNull View rootView) {
        int id = R.id.iv_lunbo;
        ImageView ivLunbo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLunbo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the image is found, so a root that is not a RelativeLayout
        // fails with ClassCastException rather than with the missing-view message.
        return new AdLunboContentBinding((RelativeLayout) rootView, ivLunbo);
    }
}
