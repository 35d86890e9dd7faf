/*
 * Binds one row of the item_events_list layout, rooted at a ConstraintLayout, to typed fields for
 * its image, text and divider views. The inflate overloads inflate the row and pass it to bind.
 * bind looks up eight children by id and throws a NullPointerException naming the first one it
 * cannot find. The clData field is not a child: it is the root view itself, so it can never be
 * missing and always equals root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import com.view.text.view.TagTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemEventsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Set by bind from rootView itself, so clData and root are the same ConstraintLayout object,
     * and a change made through either field affects that one view.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final RadiusImageView ivThumb;

    /**
     * Declared as plain View, so a view of any class carrying this id binds without a cast error.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEventsType;

    @NonNull
    public final TextView tvMeeting;

    /**
     * TagTextView comes from an external library; bind only finds it by id and does not configure
     * it.
     */
    @NonNull
    public final TagTextView tvName;

    @NonNull
    public final TextView tvWebinar;

    public ItemEventsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clData, @NonNull ImageView ivLive,
            @NonNull RadiusImageView ivThumb, @NonNull View line3, @NonNull LinearLayout ll,
            @NonNull TextView tvDate, @NonNull TextView tvEventsType, @NonNull TextView tvMeeting,
            @NonNull TagTextView tvName, @NonNull TextView tvWebinar) {
        this.root = rootView;
        this.clData = clData;
        this.ivLive = ivLive;
        this.ivThumb = ivThumb;
        this.line3 = line3;
        this.ll = ll;
        this.tvDate = tvDate;
        this.tvEventsType = tvEventsType;
        this.tvMeeting = tvMeeting;
        this.tvName = tvName;
        this.tvWebinar = tvWebinar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEventsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the row root; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_events_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventsListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // clData is assigned before any lookup and cannot fail, so id is first set only for
            // ivLive, the first child that can be missing.
            ConstraintLayout clData = (ConstraintLayout) rootView;
            id = R.id.ivLive;
            // Lookups run in the order ivLive, ivThumb, line3, ll, tvDate, tvEventsType,
            // tvMeeting, tvName, tvWebinar. For example, a row without tvDate exits with id set to
            // R.id.tvDate after four successful lookups.
            ImageView ivLive = ViewBindings.findChildViewById(rootView, R.id.ivLive);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            RadiusImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvEventsType;
            TextView tvEventsType = ViewBindings.findChildViewById(rootView, R.id.tvEventsType);
            if (tvEventsType == null) {
                break missingId;
            }

            id = R.id.tvMeeting;
            TextView tvMeeting = ViewBindings.findChildViewById(rootView, R.id.tvMeeting);
            if (tvMeeting == null) {
                break missingId;
            }

            id = R.id.tvName;
            TagTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvWebinar;
            TextView tvWebinar = ViewBindings.findChildViewById(rootView, R.id.tvWebinar);
            if (tvWebinar == null) {
                break missingId;
            }

            // rootView is cast a second time here for root, so root and clData end up holding the
            // same reference.
            return new ItemEventsListBinding((ConstraintLayout) rootView, clData, ivLive, ivThumb,
                    line3, ll, tvDate, tvEventsType, tvMeeting, tvName, tvWebinar);
        }
        // The numeric id that was current when the block exited is turned into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
