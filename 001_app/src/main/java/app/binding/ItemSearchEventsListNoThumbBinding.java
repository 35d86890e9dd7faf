/*
 * Binds the views of the item_search_events_list_no_thumb layout to typed fields: an ImageView,
 * two LinearLayouts, three TextViews, a TagTextView and a plain View under a ConstraintLayout
 * root. inflate and inflateWithParent inflate the layout and pass the root to bind. bind reuses
 * the root as dataLayout and finds the other eight views by id. On the first view it cannot find,
 * bind throws a NullPointerException naming that id.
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

import com.view.text.view.TagTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class ItemSearchEventsListNoThumbBinding implements ViewBinding {
    /**
     * ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     *ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout dataLayout;
    /**
     *TextView
     */
    @NonNull
    public final TextView date;
    /**
     * LinearLayout
     */
    @NonNull
    public final LinearLayout containerLayout;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView liveIcon;
    /**
     *TextView
     */
    @NonNull
    public final TextView meeting;
    /**
     *TagTextView
     */
    @NonNull
    public final TagTextView name;
    /**
     * LinearLayout
     */
    @NonNull
    public final LinearLayout nameLayout;
    /**
     *View
     */
    @NonNull
    public final View divider;
    /**
     *TextView
     */
    @NonNull
    public final TextView webinar;

    /**
     * Stores the views under new names: ivLive becomes liveIcon, line3 divider, ll
     * containerLayout, llName nameLayout, tvDate date, tvMeeting meeting, tvName name and
     * tvWebinar webinar. It performs no checks, so bind is the code that guarantees none of them
     * is null.
     */
    public ItemSearchEventsListNoThumbBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout clData,
                                              @NonNull ImageView ivLive,
                                              @NonNull View line3,
                                              @NonNull LinearLayout ll,
                                              @NonNull LinearLayout llName,
                                              @NonNull TextView tvDate,
                                              @NonNull TextView tvMeeting,
                                              @NonNull TagTextView tvName,
                                              @NonNull TextView tvWebinar) {
        this.root = rootView;
        this.dataLayout = clData;
        this.liveIcon = ivLive;
        this.divider = line3;
        this.containerLayout = ll;
        this.nameLayout = llName;
        this.date = tvDate;
        this.meeting = tvMeeting;
        this.name = tvName;
        this.webinar = tvWebinar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root; after bind, this is the same object held in
        // dataLayout.
        return root;
    }

    @NonNull
    public static ItemSearchEventsListNoThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is neither attached nor given a
        // container's layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEventsListNoThumbBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        // Inflates detached so that bind gets the layout root; parent is used only to generate
        // layout params.
        View root = inflater.inflate(R.layout.item_search_events_list_no_thumb, parent, false);
        // If attachToParent is true while parent is null, this addView call throws.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEventsListNoThumbBinding bind(@NonNull View rootView) {
       int id;
        missingId: {
            // dataLayout is the root cast to ConstraintLayout, not a separate child. A root of
            // another type throws ClassCastException here, before any lookup runs.
            ConstraintLayout clData = (ConstraintLayout) rootView;
            // id is written before each lookup and read only after a break. For example, if llName
            // is absent, ivLive, line3 and ll are found first, and id is left as R.id.llName.
            id = R.id.ivLive;
            ImageView ivLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
             if (ivLive == null) break missingId;

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) break missingId;

            id = R.id.ll;
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll == null) break missingId;

            id = R.id.llName;
            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llName == null) break missingId;

            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) break missingId;

            id = R.id.tvMeeting;
            TextView tvMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMeeting == null) break missingId;

            id = R.id.tvName;
            // The name view must be a TagTextView; a plain TextView under this id would fail this
            // cast with ClassCastException rather than reach the missing-id path.
            TagTextView tvName = (TagTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;

            id = R.id.tvWebinar;
            TextView tvWebinar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWebinar == null) break missingId;

            // Passes the root for both root and dataLayout, after all eight lookups have
            // succeeded.
            return new ItemSearchEventsListNoThumbBinding((ConstraintLayout) rootView, clData, ivLive, line3, ll, llName, tvDate, tvMeeting, tvName, tvWebinar);
        }
        // Resolves the id left by the failing step to its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
