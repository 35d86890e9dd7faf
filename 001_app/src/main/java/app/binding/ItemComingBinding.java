/*
 * Gives typed access to the item_coming layout through twenty-three final fields: image views,
 * text views, linear and constraint layouts, and a plain divider View, all under a
 * ConstraintLayout root. The inflate overloads produce the tree and call bind. bind casts the root
 * first, then resolves twenty-one child ids in a fixed order with nested null checks. A binding is
 * built only when every lookup succeeds, and in that binding root and contentLayout are the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemComingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * When built through bind, this is the same object as root, since bind passes its cast root
     * for both. Changes made through either field act on one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Comes from id clTop and is a LinearLayout. topContainer comes from id llTop and is the
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final ImageView meetIcon;
    @NonNull
    public final ImageView calendarIcon;
    @NonNull
    public final ImageView timeIcon;
    /**
     * Held as a plain View because bind looks up id line without a narrower type, so subtype
     * methods need a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout chartLayout;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout meetLayout;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final TextView appointmentNumText;
    @NonNull
    public final TextView followStateText;
    /**
     * headIdentityText and infoIdentityText are RadiusTextView instances, so callers can use that
     * class's own methods on them without casting.
     */
    @NonNull
    public final RadiusTextView headIdentityText;
    @NonNull
    public final RadiusTextView infoIdentityText;
    @NonNull
    public final TextView meetStateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView positionText;
    /**
     * Takes twenty-three views in field order and stores each one unchanged. With several
     * LinearLayout, ImageView and TextView parameters side by side, argument order is the only
     * thing that puts each view in the right field.
     */
    public ItemComingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull LinearLayout clTop, @NonNull ImageView ivFollow, @NonNull CircleImageView ivHead, @NonNull ImageView ivMeet, @NonNull ImageView ivSetCalendar, @NonNull ImageView ivTime, @NonNull View line, @NonNull LinearLayout llChart, @NonNull LinearLayout llFollow, @NonNull LinearLayout llMeet, @NonNull ConstraintLayout llTop, @NonNull LinearLayout llUserInfo, @NonNull TextView tvAppointmentNum, @NonNull TextView tvFollowState, @NonNull RadiusTextView tvHeadIdentity, @NonNull RadiusTextView tvInfoIdentity, @NonNull TextView tvMeetState, @NonNull TextView tvTime, @NonNull TextView tvUserCompany, @NonNull TextView tvUserName, @NonNull TextView tvUserPosition) {
        this.root = rootView;
        this.contentLayout = clContent;
        this.topLayout = clTop;
        this.followIcon = ivFollow;
        this.headImage = ivHead;
        this.meetIcon = ivMeet;
        this.calendarIcon = ivSetCalendar;
        this.timeIcon = ivTime;
        this.divider = line;
        this.chartLayout = llChart;
        this.followLayout = llFollow;
        this.meetLayout = llMeet;
        this.topContainer = llTop;
        this.userInfoLayout = llUserInfo;
        this.appointmentNumText = tvAppointmentNum;
        this.followStateText = tvFollowState;
        this.headIdentityText = tvHeadIdentity;
        this.infoIdentityText = tvInfoIdentity;
        this.meetStateText = tvMeetState;
        this.timeText = tvTime;
        this.companyText = tvUserCompany;
        this.userNameText = tvUserName;
        this.positionText = tvUserPosition;
    }
    /**
     * Returns the ConstraintLayout root, which is also contentLayout when the binding came from
     * bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static ItemComingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. The
     * parent otherwise only supplies LayoutParams, since the inflater is told not to attach.
     */
    @NonNull
    public static ItemComingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Casts the root before any lookup. A root that is not a ConstraintLayout therefore fails with
     * ClassCastException at once, before any missing child can be reported.
     */
    @NonNull
    public static ItemComingBinding bind(@NonNull View rootView) {
        // the root layout also serves as the content layout
        ConstraintLayout rootView_ = (ConstraintLayout) rootView;
        LinearLayout clTop;
        // id follows the walk, so the failure message names the first missing view. For example,
        // if clTop through line are present but llChart is absent, the walk stops at the eighth
        // lookup and the message names llChart.
        int id = R.id.clTop;
        clTop = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.clTop);
        if (clTop != null) {
            ImageView ivFollow;
            id = R.id.ivFollow;
            ivFollow = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivFollow);
            if (ivFollow != null) {
                CircleImageView ivHead;
                id = R.id.ivHead;
                // The type argument only fixes the return type. If the view under ivHead is not a
                // CircleImageView, the assignment throws ClassCastException rather than getting
                // null.
                ivHead = ViewBindings.<CircleImageView>findChildViewById(rootView, R.id.ivHead);
                if (ivHead != null) {
                    ImageView ivMeet;
                    id = R.id.ivMeet;
                    ivMeet = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivMeet);
                    if (ivMeet != null) {
                        ImageView ivSetCalendar;
                        id = R.id.ivSetCalendar;
                        ivSetCalendar = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivSetCalendar);
                        if (ivSetCalendar != null) {
                            ImageView ivTime;
                            id = R.id.ivTime;
                            ivTime = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivTime);
                            if (ivTime != null) {
                                View line;
                                id = R.id.line;
                                // This lookup has no type argument, matching the plain View field
                                // it fills.
                                line = ViewBindings.findChildViewById(rootView, R.id.line);
                                if (line != null) {
                                    LinearLayout llChart;
                                    id = R.id.llChart;
                                    llChart = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llChart);
                                    if (llChart != null) {
                                        LinearLayout llFollow;
                                        id = R.id.llFollow;
                                        llFollow = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llFollow);
                                        if (llFollow != null) {
                                            LinearLayout llMeet;
                                            id = R.id.llMeet;
                                            llMeet = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llMeet);
                                            if (llMeet != null) {
                                                ConstraintLayout llTop;
                                                id = R.id.llTop;
                                                // The view under llTop must be a ConstraintLayout,
                                                // just as the one under clTop must be a
                                                // LinearLayout. Otherwise the assignment throws
                                                // ClassCastException before the null check.
                                                llTop = ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.llTop);
                                                if (llTop != null) {
                                                    LinearLayout llUserInfo;
                                                    id = R.id.llUserInfo;
                                                    llUserInfo = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llUserInfo);
                                                    if (llUserInfo != null) {
                                                        TextView tvAppointmentNum;
                                                        id = R.id.tvAppointmentNum;
                                                        tvAppointmentNum = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvAppointmentNum);
                                                        if (tvAppointmentNum != null) {
                                                            TextView tvFollowState;
                                                            id = R.id.tvFollowState;
                                                            tvFollowState = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvFollowState);
                                                            if (tvFollowState != null) {
                                                                RadiusTextView tvHeadIdentity;
                                                                id = R.id.tvHeadIdentity;
                                                                // Both identity lookups require RadiusTextView
                                                                // instances. A plain TextView under either id fails
                                                                // at the assignment.
                                                                tvHeadIdentity = ViewBindings.<RadiusTextView>findChildViewById(rootView, R.id.tvHeadIdentity);
                                                                if (tvHeadIdentity != null) {
                                                                    RadiusTextView tvInfoIdentity;
                                                                    id = R.id.tvInfoIdentity;
                                                                    tvInfoIdentity = ViewBindings.<RadiusTextView>findChildViewById(rootView, R.id.tvInfoIdentity);
                                                                    if (tvInfoIdentity != null) {
                                                                        TextView tvMeetState;
                                                                        id = R.id.tvMeetState;
                                                                        tvMeetState = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvMeetState);
                                                                        if (tvMeetState != null) {
                                                                            TextView tvTime;
                                                                            id = R.id.tvTime;
                                                                            tvTime = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvTime);
                                                                            if (tvTime != null) {
                                                                                TextView tvUserCompany;
                                                                                id = R.id.tvUserCompany;
                                                                                tvUserCompany = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvUserCompany);
                                                                                if (tvUserCompany != null) {
                                                                                    TextView tvUserName;
                                                                                    id = R.id.tvUserName;
                                                                                    tvUserName = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvUserName);
                                                                                    if (tvUserName != null) {
                                                                                        TextView tvUserPosition;
                                                                                        id = R.id.tvUserPosition;
                                                                                        tvUserPosition = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvUserPosition);
                                                                                        if (tvUserPosition != null) {
                                                                                            // rootView_ is passed twice to fill root and
                                                                                            // contentLayout, and the other twenty-one arguments
                                                                                            // follow lookup order.
                                                                                            return new ItemComingBinding(rootView_, rootView_, clTop, ivFollow, ivHead, ivMeet, ivSetCalendar, ivTime, line, llChart, llFollow, llMeet, llTop, llUserInfo, tvAppointmentNum, tvFollowState, tvHeadIdentity, tvInfoIdentity, tvMeetState, tvTime, tvUserCompany, tvUserName, tvUserPosition);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last attempted id to its package:type/entry form, so the
        // message ends in that view's entry name, for example id/llChart in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
