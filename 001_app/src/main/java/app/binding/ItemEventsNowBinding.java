package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import com.view.text.view.TagTextView;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Binding class for layout R.layout.item_events_now.
 */
public final class ItemEventsNowBinding implements RootViewProvider {
    /**
     * root and clEventsContent always refer to the same ConstraintLayout, because bind passes
     * rootView for both.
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
     * The constructor stores its arguments without checking them. The non-null guarantee comes
     * only from going through bind.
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventsNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the inflated root is returned and then bound. The parent is
        // used only for layout params.
        View root = inflater.inflate(R.layout.item_events_now, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventsNowBinding bind(@NonNull View rootView) {
        int id;
        // clEventsContent needs no lookup, so it can never be the reported missing view. The
        // remaining ids are checked in field order, and the first one absent ends the block.
        missingId: {
            // The root view itself serves as clEventsContent.
            ConstraintLayout clEventsContent = (ConstraintLayout) rootView;
            ImageView ivLocation = (ImageView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivLocation);
            if (ivLocation == null) {
                id = R.ViewIds.ivLocation;
                break missingId;
            }
            // In this layout the thumbnails must be RadiusImageView. A plain ImageView under this
            // id throws ClassCastException here, while ItemMeetingBinding accepts any ImageView
            // under an id with the same name.
            RadiusImageView ivSmallThumb = (RadiusImageView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivSmallThumb);
            if (ivSmallThumb == null) {
                id = R.ViewIds.ivSmallThumb;
                break missingId;
            }
            RadiusImageView ivThumb = (RadiusImageView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivThumb);
            if (ivThumb == null) {
                id = R.ViewIds.ivThumb;
                break missingId;
            }
            // line3 is kept as a plain View with no cast, so a view of any type with this id is
            // accepted.
            View line3 = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.line3);
            if (line3 == null) {
                id = R.ViewIds.line3;
                break missingId;
            }
            LinearLayout ll = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ll);
            if (ll == null) {
                id = R.ViewIds.ll;
                break missingId;
            }
            LinearLayout llThumb = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.llThumb);
            if (llThumb == null) {
                id = R.ViewIds.llThumb;
                break missingId;
            }
            TextView tvEvents = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEvents);
            if (tvEvents == null) {
                id = R.ViewIds.tvEvents;
                break missingId;
            }
            TextView tvEventsDate = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEventsDate);
            if (tvEventsDate == null) {
                id = R.ViewIds.tvEventsDate;
                break missingId;
            }
            TextView tvEventsLocation = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEventsLocation);
            if (tvEventsLocation == null) {
                id = R.ViewIds.tvEventsLocation;
                break missingId;
            }
            // tvEventsName must be a TagTextView; any other TextView under this id fails the cast.
            TagTextView tvEventsName = (TagTextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvEventsName);
            if (tvEventsName == null) {
                id = R.ViewIds.tvEventsName;
                break missingId;
            }
            TextView tvMeeting = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvMeeting);
            if (tvMeeting == null) {
                id = R.ViewIds.tvMeeting;
                break missingId;
            }
            TextView tvWebinar = (TextView) ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvWebinar);
            if (tvWebinar == null) {
                id = R.ViewIds.tvWebinar;
                break missingId;
            }
            // The root is cast again to ConstraintLayout for the root field. A
            // non-ConstraintLayout root would already have thrown ClassCastException above.
            return new ItemEventsNowBinding((ConstraintLayout) rootView, clEventsContent, ivLocation,
                    ivSmallThumb, ivThumb, line3, ll, llThumb, tvEvents, tvEventsDate, tvEventsLocation,
                    tvEventsName, tvMeeting, tvWebinar);
        }
        // Reached only after a break. The resource name gives a readable id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
