/*
 * Binds the item_coming_recomment layout, whose ConstraintLayout root carries two ImageViews, a
 * CircleImageView, a RadiusTextView and four TextViews. bind takes clContent straight from the
 * root and looks up the eight other children by ID, one after another. It breaks out at the first
 * missing one, so the thrown NullPointerException names it. The inflate overloads inflate the
 * layout and funnel into bind, so every instance has all ten fields set and non-null.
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
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemComingRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same object as root, because bind casts rootView for both. Changes made
     * through either field affect the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final TextView tvAppointmentNum;

    @NonNull
    public final RadiusTextView tvIdentity;

    @NonNull
    public final TextView tvUserCompany;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPosition;

    public ItemComingRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivFollow, @NonNull CircleImageView ivHead, @NonNull ImageView ivSendMsg, @NonNull TextView tvAppointmentNum, @NonNull RadiusTextView tvIdentity, @NonNull TextView tvUserCompany, @NonNull TextView tvUserName, @NonNull TextView tvUserPosition) {
        this.root = rootView;
        this.clContent = clContent;
        this.ivFollow = ivFollow;
        this.ivHead = ivHead;
        this.ivSendMsg = ivSendMsg;
        this.tvAppointmentNum = tvAppointmentNum;
        this.tvIdentity = tvIdentity;
        this.tvUserCompany = tvUserCompany;
        this.tvUserName = tvUserName;
        this.tvUserPosition = tvUserPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemComingRecommendBinding bind(@NonNull View rootView) {
        // clContent is the root itself, so it needs no lookup. A root that is not a
        // ConstraintLayout throws ClassCastException here, before any child lookup.
        ConstraintLayout clContent = (ConstraintLayout) rootView;
        // id is reassigned before every findChildViewById call and read only after the labelled
        // block is left, so it always holds the ID whose lookup returned null. If ivSendMsg were
        // absent, the message would give its resource name even though ivFollow and ivHead were
        // found.
        int id = R.id.ivFollow;
        ivMissing: {
        View viewIvFollow = ViewBindings.findChildViewById(rootView, id);
        if (viewIvFollow == null) {
            break ivMissing;
        }
        ImageView ivFollow = (ImageView) viewIvFollow;
        id = R.id.ivHead;
        View viewIvHead = ViewBindings.findChildViewById(rootView, id);
        if (viewIvHead == null) {
            break ivMissing;
        }
        // ivHead and tvIdentity are cast to CircleImageView and RadiusTextView. The layout must
        // declare those classes, or subclasses of them, for these IDs, or a ClassCastException
        // follows.
        CircleImageView ivHead = (CircleImageView) viewIvHead;
        id = R.id.ivSendMsg;
        View viewIvSendMsg = ViewBindings.findChildViewById(rootView, id);
        if (viewIvSendMsg == null) {
            break ivMissing;
        }
        ImageView ivSendMsg = (ImageView) viewIvSendMsg;
        id = R.id.tvAppointmentNum;
        View viewTvAppointmentNum = ViewBindings.findChildViewById(rootView, id);
        if (viewTvAppointmentNum == null) {
            break ivMissing;
        }
        TextView tvAppointmentNum = (TextView) viewTvAppointmentNum;
        id = R.id.tvIdentity;
        View viewTvIdentity = ViewBindings.findChildViewById(rootView, id);
        if (viewTvIdentity == null) {
            break ivMissing;
        }
        RadiusTextView tvIdentity = (RadiusTextView) viewTvIdentity;
        id = R.id.tvUserCompany;
        View viewTvUserCompany = ViewBindings.findChildViewById(rootView, id);
        if (viewTvUserCompany == null) {
            break ivMissing;
        }
        TextView tvUserCompany = (TextView) viewTvUserCompany;
        id = R.id.tvUserName;
        View viewTvUserName = ViewBindings.findChildViewById(rootView, id);
        if (viewTvUserName == null) {
            break ivMissing;
        }
        TextView tvUserName = (TextView) viewTvUserName;
        id = R.id.tvUserPosition;
        View viewTvUserPosition = ViewBindings.findChildViewById(rootView, id);
        if (viewTvUserPosition == null) {
            break ivMissing;
        }
        TextView tvUserPosition = (TextView) viewTvUserPosition;
        return new ItemComingRecommendBinding((ConstraintLayout) rootView, clContent, ivFollow, ivHead, ivSendMsg, tvAppointmentNum, tvIdentity, tvUserCompany, tvUserName, tvUserPosition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemComingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComingRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout parameters for the root. Passing
        // attachToParent true with a null parent throws at addView.
        View rootView = inflater.inflate(R.layout.item_coming_recomment, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
