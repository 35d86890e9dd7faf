/*
 * Binds the item_right_msg_details layout: a LinearLayout root and fifteen required child views.
 * These are four plain ImageViews, a CircleImageView, a RadiusImageView, a LinearLayout and eight
 * TextViews. Both inflate overloads inflate the layout and then call bind, which also works on an
 * existing view tree. bind looks up the fifteen views in field order. It either returns a binding
 * holding all of them or throws NullPointerException naming the first one missing, so no partial
 * binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import cn.lanlenix.smmlib.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for layout R.layout.item_right_msg_details.
 */
public final class ItemRightMsgDetailsBinding implements ViewBinding {
    /**
     * The view getRoot returns. bind looks up each of the other fifteen fields from this view.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final RadiusImageView ivPic;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLeftBtn;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvRightBtn;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Assigns all sixteen views as given. The NonNull annotations are not enforced at run time, so
     * only bind performs null checks.
     */
    public ItemRightMsgDetailsBinding(@NonNull LinearLayout root, @NonNull ImageView ivDate,
            @NonNull ImageView ivError, @NonNull CircleImageView ivHead,
            @NonNull ImageView ivLocation, @NonNull ImageView ivMsg, @NonNull RadiusImageView ivPic,
            @NonNull LinearLayout llCard, @NonNull TextView tvContent, @NonNull TextView tvDate,
            @NonNull TextView tvLeftBtn, @NonNull TextView tvLocation, @NonNull TextView tvMsg,
            @NonNull TextView tvRightBtn, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.root = root;
        this.ivDate = ivDate;
        this.ivError = ivError;
        this.ivHead = ivHead;
        this.ivLocation = ivLocation;
        this.ivMsg = ivMsg;
        this.ivPic = ivPic;
        this.llCard = llCard;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLeftBtn = tvLeftBtn;
        this.tvLocation = tvLocation;
        this.tvMsg = tvMsg;
        this.tvRightBtn = tvRightBtn;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    /**
     * Returns the LinearLayout passed in as root, typed more narrowly than the View the interface
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRightMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root gets no parent layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRightMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so inflate returns the item root, which bind
        // casts to LinearLayout. Attaching, when asked, is done by addView and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_right_msg_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRightMsgDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run in field order. On the first null the id is stored and control
        // jumps past the return to the throw, so later views are not searched.
        missingId: {
            ImageView ivDate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDate);
            if (ivDate == null) {
                id = R.id.ivDate;
                break missingId;
            }
            ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivError);
            if (ivError == null) {
                id = R.id.ivError;
                break missingId;
            }
            // This cast and the one for ivPic need the layout to declare those view classes or
            // subclasses. A different class throws ClassCastException, not the missing-view error.
            CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivHead);
            if (ivHead == null) {
                id = R.id.ivHead;
                break missingId;
            }
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLocation);
            if (ivLocation == null) {
                id = R.id.ivLocation;
                break missingId;
            }
            ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMsg);
            if (ivMsg == null) {
                id = R.id.ivMsg;
                break missingId;
            }
            RadiusImageView ivPic = (RadiusImageView) ViewBindings.findChildViewById(rootView, R.id.ivPic);
            if (ivPic == null) {
                id = R.id.ivPic;
                break missingId;
            }
            LinearLayout llCard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCard);
            if (llCard == null) {
                id = R.id.llCard;
                break missingId;
            }
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                id = R.id.tvDate;
                break missingId;
            }
            TextView tvLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLeftBtn);
            if (tvLeftBtn == null) {
                id = R.id.tvLeftBtn;
                break missingId;
            }
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLocation);
            if (tvLocation == null) {
                id = R.id.tvLocation;
                break missingId;
            }
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
            if (tvMsg == null) {
                id = R.id.tvMsg;
                break missingId;
            }
            TextView tvRightBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRightBtn);
            if (tvRightBtn == null) {
                id = R.id.tvRightBtn;
                break missingId;
            }
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
            if (tvStatus == null) {
                id = R.id.tvStatus;
                break missingId;
            }
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }
            // Reached only when every lookup returned non-null. Throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemRightMsgDetailsBinding((LinearLayout) rootView, ivDate, ivError, ivHead,
                    ivLocation, ivMsg, ivPic, llCard, tvContent, tvDate, tvLeftBtn, tvLocation, tvMsg, tvRightBtn, tvStatus, tvTime);
        }
        // Converts the stored id to its package:type/entry name. For example, if tvTime alone is
        // absent, the message ends with id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than null being returned, so callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
