/*
 * Binds the item_search_events layout into a holder of ten views besides the root: the root
 * ConstraintLayout again as clData, two images (one a RadiusImageView), a plain View named line3,
 * a LinearLayout named ll, four text views and a TagTextView. inflate creates the tree and passes
 * it to bind, which casts the root, resolves nine children by ID in a fixed order and builds the
 * holder only when every lookup succeeded. The first missing ID stops the chain and is reported in
 * a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import com.view.text.view.TagTextView;

public final class ItemSearchEventsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Same object as root, since bind assigns the root view to both.
     */
    @NonNull
    public final ConstraintLayout clData;
    @NonNull
    public final ImageView ivLive;
    /**
     * Must be a RadiusImageView in the layout, because bind assigns the lookup result to that
     * type.
     */
    @NonNull
    public final RadiusImageView ivThumb;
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
     * Uses TagTextView from com.view.text.view, so a plain TextView under R.id.tvName would make
     * bind fail with ClassCastException.
     */
    @NonNull
    public final TagTextView tvName;
    @NonNull
    public final TextView tvWebinar;

    public ItemSearchEventsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clData,
                                   @NonNull ImageView ivLive,
                                   @NonNull RadiusImageView ivThumb,
                                   @NonNull View line3,
                                   @NonNull LinearLayout ll,
                                   @NonNull TextView tvDate,
                                   @NonNull TextView tvEventsType,
                                   @NonNull TextView tvMeeting,
                                   @NonNull TagTextView tvName,
                                   @NonNull TextView tvWebinar) {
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
        return this.root;
    }

    @NonNull
    public static ItemSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.item_search_events;
        // Never attaches during inflation; when attachToParent is true the view is added to parent
        // afterwards, and a null parent then throws.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchEventsBinding bind(@NonNull View view) {
        // The root view itself is also the clData container
        ConstraintLayout clData = (ConstraintLayout) view;
        // Because the root was cast above before any lookup, a root that is not a ConstraintLayout
        // fails with ClassCastException ahead of the missing-view check.
        int resourceId;
        // The nine lookups run in this order: ivLive, ivThumb, line3, ll, tvDate, tvEventsType,
        // tvMeeting, tvName, tvWebinar; each one runs only if every earlier one succeeded.
        resourceId = R.id.ivLive;
        ImageView ivLive = ViewBindings.findChildViewById(view, resourceId);
        if (ivLive != null) {
            resourceId = R.id.ivThumb;
            RadiusImageView ivThumb = ViewBindings.findChildViewById(view, resourceId);
            if (ivThumb != null) {
                resourceId = R.id.line3;
                View line3 = ViewBindings.findChildViewById(view, resourceId);
                if (line3 != null) {
                    resourceId = R.id.ll;
                    LinearLayout ll = ViewBindings.findChildViewById(view, resourceId);
                    if (ll != null) {
                        resourceId = R.id.tvDate;
                        TextView tvDate = ViewBindings.findChildViewById(view, resourceId);
                        if (tvDate != null) {
                            resourceId = R.id.tvEventsType;
                            TextView tvEventsType = ViewBindings.findChildViewById(view, resourceId);
                            if (tvEventsType != null) {
                                resourceId = R.id.tvMeeting;
                                TextView tvMeeting = ViewBindings.findChildViewById(view, resourceId);
                                if (tvMeeting != null) {
                                    resourceId = R.id.tvName;
                                    TagTextView tvName = ViewBindings.findChildViewById(view, resourceId);
                                    if (tvName != null) {
                                        resourceId = R.id.tvWebinar;
                                        TextView tvWebinar = ViewBindings.findChildViewById(view, resourceId);
                                        if (tvWebinar != null) {
                                            // Root and clData both receive the same view, and the
                                            // rest follow the constructor's parameter order.
                                            return new ItemSearchEventsBinding((ConstraintLayout) view, clData, ivLive, ivThumb, line3, ll, tvDate, tvEventsType, tvMeeting, tvName, tvWebinar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for instance, tvMeeting is absent, the six earlier lookups succeeded, tvName and
        // tvWebinar are never tried, and the message names tvMeeting.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
