/*
 * Binds the item_events_list_no_thumb layout, a ConstraintLayout row holding date, name, meeting,
 * webinar and live indicator views. The inflate overloads build the row and delegate to bind. bind
 * casts the root first, then looks up eight children in turn and constructs the holder only when
 * every one is present. The first missing child ends binding with a NullPointerException naming
 * its ID.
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

import com.view.text.view.TagTextView;

public final class ItemEventsListNoThumbBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind passes the root for both arguments, because the root view
     * itself carries this role and a child search would not return it.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivLive;

    /**
     * Plain View with no cast, so any view class with R.id.line3 is accepted.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMeeting;

    /**
     * Cast to TagTextView at lookup, so a view of another class under R.id.tvName raises
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final TagTextView tvName;

    @NonNull
    public final TextView tvWebinar;

    public ItemEventsListNoThumbBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clData, @NonNull ImageView ivLive, @NonNull View line3,
            @NonNull LinearLayout ll, @NonNull LinearLayout llName, @NonNull TextView tvDate,
            @NonNull TextView tvMeeting, @NonNull TagTextView tvName, @NonNull TextView tvWebinar) {
        this.rootView = rootView;
        this.clData = clData;
        this.ivLive = ivLive;
        this.line3 = line3;
        this.ll = ll;
        this.llName = llName;
        this.tvDate = tvDate;
        this.tvMeeting = tvMeeting;
        this.tvName = tvName;
        this.tvWebinar = tvWebinar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventsListNoThumbBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a layout with a non-ConstraintLayout root fails
        // with ClassCastException before any child is checked.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id tracks the lookup in progress. If, say, tvMeeting is missing, id stays R.id.tvMeeting
        // and the exception names it.
        int id = R.id.ivLive;
        ImageView ivLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLive != null) {
            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 != null) {
                id = R.id.ll;
                LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (ll != null) {
                    id = R.id.llName;
                    LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llName != null) {
                        id = R.id.tvDate;
                        TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDate != null) {
                            id = R.id.tvMeeting;
                            TextView tvMeeting = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvMeeting != null) {
                                id = R.id.tvName;
                                TagTextView tvName = (TagTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    id = R.id.tvWebinar;
                                    TextView tvWebinar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvWebinar != null) {
                                        // root fills both the rootView and the clData parameters.
                                        return new ItemEventsListNoThumbBinding(root, root, ivLive, line3, ll,
                                                llName, tvDate, tvMeeting, tvName, tvWebinar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name of the ID held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemEventsListNoThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventsListNoThumbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a parent only lends layout params; the row is attached below
        // only if attachToParent is true, which then needs a non-null parent.
        View rootView = inflater.inflate(R.layout.item_events_list_no_thumb, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
