/*
 * Gives typed access to ten views of the mine_profile layout, whose root is a NestedScrollView.
 * They are an extra container, a round avatar, and text fields for name, contact details, company,
 * job title, industry, main product and introduction. bind looks the ids up in a fixed order into
 * an array, and the private constructor assigns each slot by index, so both orders must change
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

/**
 * Holds the views of R.layout.mine_profile, a user's profile for one meeting.
 */
public final class MineProfileBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final LinearLayout extraView;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvIndustry;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvJobTitle;
    @NonNull
    public final TextView tvMainProduct;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTelephone;

    /**
     * Each index matches the position of its id in bind: slot 0 must be a LinearLayout, slot 1 a
     * CircleImageView and the rest TextViews, or the cast throws ClassCastException.
     */
    private MineProfileBinding(@NonNull NestedScrollView root, @NonNull View[] views) {
        this.root = root;
        this.extraView = (LinearLayout) views[0];
        this.ivAvatar = (CircleImageView) views[1];
        this.tvCompany = (TextView) views[2];
        this.tvEmail = (TextView) views[3];
        this.tvIndustry = (TextView) views[4];
        this.tvIntroduction = (TextView) views[5];
        this.tvJobTitle = (TextView) views[6];
        this.tvMainProduct = (TextView) views[7];
        this.tvName = (TextView) views[8];
        this.tvTelephone = (TextView) views[9];
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MineProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root with parent's layout params; the
        // optional add follows.
        View root = inflater.inflate(R.layout.mine_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static MineProfileBinding bind(@NonNull View rootView) {
        // The loop stops at the first id not found among rootView's children, so only that one is
        // reported even if several are missing.
        int[] ids = {R.id.extraView, R.id.ivAvatar, R.id.tvCompany, R.id.tvEmail, R.id.tvIndustry,
                R.id.tvIntroduction, R.id.tvJobTitle, R.id.tvMainProduct, R.id.tvName,
                R.id.tvTelephone};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The layout's root must be a NestedScrollView for this cast to succeed.
        return new MineProfileBinding((NestedScrollView) rootView, views);
    }
}
