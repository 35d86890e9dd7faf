/*
 * Binds the item_events_now layout to fourteen fields. Its ConstraintLayout root is exposed twice,
 * as root and as clEventsContent, and twelve child views are looked up: image views, a plain View,
 * two LinearLayouts and several text views, one of them a TagTextView. Both inflate overloads
 * inflate the layout and pass it to bind, and bind can also wrap a view tree inflated elsewhere.
 * The root is cast before any lookup happens. bind then either returns a fully populated binding
 * or throws NullPointerException naming the first missing id.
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

/**
 * Binding class for layout R.layout.item_events_now.
 */
public final class ItemEventsNowBinding implements ViewBinding {
    /**
     * When built by bind, root and clEventsContent refer to the same ConstraintLayout. Setting
     * properties through either field therefore affects the other.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clEventsContent;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final RadiusImageView ivSmallThumb;

    @NonNull
    public final RadiusImageView ivThumb;

    /**
     * Typed as plain View because bind does no cast for line3, so any view class in the layout is
     * accepted.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llThumb;

    @NonNull
    public final TextView tvEvents;

    @NonNull
    public final TextView tvEventsDate;

    @NonNull
    public final TextView tvEventsLocation;

    @NonNull
    public final TagTextView tvEventsName;

    @NonNull
    public final TextView tvMeeting;

    @NonNull
    public final TextView tvWebinar;

    /**
     * Does not check that root and clEventsContent are the same view; bind passes the same object
     * for both.
     */
    public ItemEventsNowBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clEventsContent, @NonNull ImageView ivLocation,
            @NonNull RadiusImageView ivSmallThumb, @NonNull RadiusImageView ivThumb,
            @NonNull View line3, @NonNull LinearLayout ll, @NonNull LinearLayout llThumb,
            @NonNull TextView tvEvents, @NonNull TextView tvEventsDate,
            @NonNull TextView tvEventsLocation, @NonNull TagTextView tvEventsName,
            @NonNull TextView tvMeeting, @NonNull TextView tvWebinar) {
        this.root = root;
        this.clEventsContent = clEventsContent;
        this.ivLocation = ivLocation;
        this.ivSmallThumb = ivSmallThumb;
        this.ivThumb = ivThumb;
        this.line3 = line3;
        this.ll = ll;
        this.llThumb = llThumb;
        this.tvEvents = tvEvents;
        this.tvEventsDate = tvEventsDate;
        this.tvEventsLocation = tvEventsLocation;
        this.tvEventsName = tvEventsName;
        this.tvMeeting = tvMeeting;
        this.tvWebinar = tvWebinar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEventsNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventsNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so the return value is the item root rather than parent,
        // which is what bind needs. parent still supplies layout params. The view is added to
        // parent only when attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_events_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventsNowBinding bind(@NonNull View rootView) {
        int id;
        // clEventsContent needs no lookup, so it can never be the reported missing id; only the
        // twelve lookups below can break out.
        missingId: {
            // The root view itself serves as clEventsContent.
            ConstraintLayout clEventsContent = (ConstraintLayout) rootView;
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLocation);
            if (ivLocation == null) {
                id = R.id.ivLocation;
                break missingId;
            }
            RadiusImageView ivSmallThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, R.id.ivSmallThumb);
            if (ivSmallThumb == null) {
                id = R.id.ivSmallThumb;
                break missingId;
            }
            RadiusImageView ivThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, R.id.ivThumb);
            if (ivThumb == null) {
                id = R.id.ivThumb;
                break missingId;
            }
            // There is no cast here, so line3 cannot fail with ClassCastException; only its
            // absence stops the bind.
            View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
            if (line3 == null) {
                id = R.id.line3;
                break missingId;
            }
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll);
            if (ll == null) {
                id = R.id.ll;
                break missingId;
            }
            LinearLayout llThumb = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llThumb);
            if (llThumb == null) {
                id = R.id.llThumb;
                break missingId;
            }
            TextView tvEvents = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEvents);
            if (tvEvents == null) {
                id = R.id.tvEvents;
                break missingId;
            }
            TextView tvEventsDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEventsDate);
            if (tvEventsDate == null) {
                id = R.id.tvEventsDate;
                break missingId;
            }
            TextView tvEventsLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEventsLocation);
            if (tvEventsLocation == null) {
                id = R.id.tvEventsLocation;
                break missingId;
            }
            // The view with this id must be a TagTextView or a subclass. Otherwise this cast
            // throws ClassCastException instead of the missing-view error.
            TagTextView tvEventsName = (TagTextView) ViewBindings.findChildViewById(rootView, R.id.tvEventsName);
            if (tvEventsName == null) {
                id = R.id.tvEventsName;
                break missingId;
            }
            TextView tvMeeting = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMeeting);
            if (tvMeeting == null) {
                id = R.id.tvMeeting;
                break missingId;
            }
            TextView tvWebinar = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWebinar);
            if (tvWebinar == null) {
                id = R.id.tvWebinar;
                break missingId;
            }
            // The root was already cast to ConstraintLayout above for clEventsContent. A root of
            // the wrong type therefore fails before any lookup, not here.
            return new ItemEventsNowBinding((ConstraintLayout) rootView, clEventsContent, ivLocation,
                    ivSmallThumb, ivThumb, line3, ll, llThumb, tvEvents, tvEventsDate, tvEventsLocation,
                    tvEventsName, tvMeeting, tvWebinar);
        }
        // Turns the stored int id back into its full resource name so the message names the view.
        // For example, the name ends in id/tvWebinar when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
