/*
 * Binds the view_guide_4 layout, rooted at a ConstraintLayout, to eleven typed child fields. The
 * inflate methods build the tree without attaching it through the inflater and pass it to bind.
 * bind fetches clTop, ivBottom, llMeet, rlMessage and seven TextViews in that order, casting each
 * one. A missing ID stops the sequence with a NullPointerException carrying that ID's resource
 * name, so no partially filled binding is ever built. getRoot returns the root that was handed to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGuideBinding4 implements ViewBinding {

    /**
     * The view given to bind; it must be a ConstraintLayout, since bind casts it to that type when
     * building the binding.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivBottom;

    /**
     * llMeet and rlMessage are both typed ConstraintLayout, so the views with those IDs must be
     * ConstraintLayouts for bind's casts to succeed.
     */
    @NonNull
    public final ConstraintLayout llMeet;

    @NonNull
    public final ConstraintLayout rlMessage;

    @NonNull
    public final TextView tvHighLight;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSchedule;

    @NonNull
    public final TextView tvTips;

    /**
     * Assigns all twelve references as given, with no checks; bind is the path that ensures each
     * was found.
     */
    public ViewGuideBinding4(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
            @NonNull ImageView ivBottom, @NonNull ConstraintLayout llMeet,
            @NonNull ConstraintLayout rlMessage, @NonNull TextView tvHighLight,
            @NonNull TextView tvHome, @NonNull TextView tvMsg, @NonNull TextView tvNext,
            @NonNull TextView tvNum, @NonNull TextView tvSchedule, @NonNull TextView tvTips) {
        this.root = rootView;
        this.clTop = clTop;
        this.ivBottom = ivBottom;
        this.llMeet = llMeet;
        this.rlMessage = rlMessage;
        this.tvHighLight = tvHighLight;
        this.tvHome = tvHome;
        this.tvMsg = tvMsg;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvSchedule = tvSchedule;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGuideBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuideBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it afterwards, and it needs a non-null parent
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.view_guide_4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewGuideBinding4 bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id = -1;
        // id is updated before every lookup, so a break leaves it on the first view not found. For
        // example, if tvNum is absent, the first eight lookups succeed, id equals R.id.tvNum, and
        // tvSchedule and tvTips are never looked up.
        missingId: {
        id = R.id.clTop;
        ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTop == null) {
            break missingId;
        }

        id = R.id.ivBottom;
        ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBottom == null) {
            break missingId;
        }

        id = R.id.llMeet;
        ConstraintLayout llMeet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (llMeet == null) {
            break missingId;
        }

        id = R.id.rlMessage;
        ConstraintLayout rlMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlMessage == null) {
            break missingId;
        }

        id = R.id.tvHighLight;
        TextView tvHighLight = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvHighLight == null) {
            break missingId;
        }

        id = R.id.tvHome;
        TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvHome == null) {
            break missingId;
        }

        id = R.id.tvMsg;
        TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMsg == null) {
            break missingId;
        }

        id = R.id.tvNext;
        TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNext == null) {
            break missingId;
        }

        id = R.id.tvNum;
        TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvNum == null) {
            break missingId;
        }

        id = R.id.tvSchedule;
        TextView tvSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSchedule == null) {
            break missingId;
        }

        id = R.id.tvTips;
        TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTips == null) {
            break missingId;
        }

        // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
        // the inflated root is not a ConstraintLayout.
        return new ViewGuideBinding4((ConstraintLayout) rootView, clTop, ivBottom, llMeet,
                rlMessage, tvHighLight, tvHome, tvMsg, tvNext, tvNum, tvSchedule, tvTips);
        }
        // Only a break reaches here, so id always holds the failed lookup's ID rather than -1, and
        // getResourceName expands it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
