/*
 * Binds the act_msg_details layout to typed, final view references so callers need no per-view
 * lookups. Either inflate variant builds the view tree without attaching it and hands it to bind.
 * bind looks up fifteen child IDs in a fixed order, casts each to its declared type and passes
 * them, with the root, to the constructor. Construction is all or nothing: the first ID that
 * cannot be found stops the lookups and throws an exception naming that ID. getRoot returns the
 * same LinearLayout that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActMsgDetailsBinding implements ViewBinding {

    /**
     * Root of the bound tree; bind requires the view it receives to be a LinearLayout, otherwise
     * its final cast throws ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivSendEmail;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final CircleImageView ivTopHead;

    @NonNull
    public final LinearLayout llSend;

    @NonNull
    public final ProgressBar pLoading;

    @NonNull
    public final ConstraintLayout rlBottom;

    @NonNull
    public final RecyclerView rvMsgList;

    /**
     * Declared as an ImageView, so bind's cast requires the view with ID tvMeet to be an
     * ImageView.
     */
    @NonNull
    public final ImageView tvMeet;

    @NonNull
    public final RadiusTextView tvSend;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopName;

    @NonNull
    public final TextView tvTopUserInfo;

    @NonNull
    public final TextView tvUpcoming;

    /**
     * Stores the given references without checking them; only bind guarantees each one is
     * non-null, so callers who construct directly must supply real views themselves.
     */
    public ActMsgDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
            @NonNull ImageView ivPic, @NonNull ImageView ivSendEmail,
            @NonNull ImageView ivTitleLeft, @NonNull CircleImageView ivTopHead,
            @NonNull LinearLayout llSend, @NonNull ProgressBar pLoading,
            @NonNull ConstraintLayout rlBottom, @NonNull RecyclerView rvMsgList,
            @NonNull ImageView tvMeet, @NonNull RadiusTextView tvSend, @NonNull TextView tvTitle,
            @NonNull TextView tvTopName, @NonNull TextView tvTopUserInfo,
            @NonNull TextView tvUpcoming) {
        this.root = rootView;
        this.etMsg = etMsg;
        this.ivPic = ivPic;
        this.ivSendEmail = ivSendEmail;
        this.ivTitleLeft = ivTitleLeft;
        this.ivTopHead = ivTopHead;
        this.llSend = llSend;
        this.pLoading = pLoading;
        this.rlBottom = rlBottom;
        this.rvMsgList = rvMsgList;
        this.tvMeet = tvMeet;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
        this.tvTopName = tvTopName;
        this.tvTopUserInfo = tvTopUserInfo;
        this.tvUpcoming = tvUpcoming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is left to addView below, so bind always
        // receives the inflated root itself. When attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.act_msg_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActMsgDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id = -1;
        // Each step records the ID before its lookup, so when a lookup returns null and breaks out
        // of this block, id names exactly the missing view and no later view is looked up. For
        // example, if ivPic is absent, etMsg is found first, id becomes R.id.ivPic, and the thrown
        // message ends with the resource name of ivPic.
        missingId: {
        id = R.id.etMsg;
        EditText etMsg = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etMsg == null) {
            break missingId;
        }

        id = R.id.ivPic;
        ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            break missingId;
        }

        id = R.id.ivSendEmail;
        ImageView ivSendEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivSendEmail == null) {
            break missingId;
        }

        // The resource ID here is iv_title_left while the field is ivTitleLeft, so an error
        // message for this view shows the underscored ID.
        id = R.id.iv_title_left;
        ImageView ivTitleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivTitleLeft == null) {
            break missingId;
        }

        id = R.id.ivTopHead;
        CircleImageView ivTopHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivTopHead == null) {
            break missingId;
        }

        id = R.id.llSend;
        LinearLayout llSend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSend == null) {
            break missingId;
        }

        id = R.id.pLoading;
        ProgressBar pLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pLoading == null) {
            break missingId;
        }

        id = R.id.rl_bottom;
        ConstraintLayout rlBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlBottom == null) {
            break missingId;
        }

        id = R.id.rvMsgList;
        RecyclerView rvMsgList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvMsgList == null) {
            break missingId;
        }

        id = R.id.tvMeet;
        ImageView tvMeet = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (tvMeet == null) {
            break missingId;
        }

        id = R.id.tvSend;
        RadiusTextView tvSend = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSend == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        id = R.id.tvTopName;
        TextView tvTopName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTopName == null) {
            break missingId;
        }

        id = R.id.tvTopUserInfo;
        TextView tvTopUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTopUserInfo == null) {
            break missingId;
        }

        id = R.id.tvUpcoming;
        TextView tvUpcoming = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvUpcoming == null) {
            break missingId;
        }

        // Reached only when all fifteen lookups succeeded; the cast of rootView fails with
        // ClassCastException if the root is not a LinearLayout.
        return new ActMsgDetailsBinding((LinearLayout) rootView, etMsg, ivPic, ivSendEmail,
                ivTitleLeft, ivTopHead, llSend, pLoading, rlBottom, rvMsgList, tvMeet, tvSend,
                tvTitle, tvTopName, tvTopUserInfo, tvUpcoming);
        }
        // Reachable only through a break, so id always holds a real ID here rather than its
        // initial -1; getResourceName expands it to the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
