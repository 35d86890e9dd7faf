/*
 * Binds an appointment item layout rooted in a LinearLayout, giving callers fifteen final fields,
 * two of which hold the root. Both inflate methods call bind, which searches thirteen required
 * descendants in a fixed order, casts the root partway through that sequence, and either returns
 * the binding or throws NullPointerException naming the first missing id. The constructor stores
 * its arguments without checks.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemAppointmentReceiveBinding implements ViewBinding {

    /**
     * The item's top view; bind passes the same LinearLayout object here and to content.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView date;

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final ImageView location;

    @NonNull
    public final ImageView message;

    /**
     * Not a separate child: bind fills it with the root view again, so changes made through
     * content act on root.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView details;

    @NonNull
    public final RadiusTextView identity;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView locationDesc;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView userCompany;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPosition;

    /**
     * Stores each argument as given; nothing here requires rootView and llContent to be the same
     * view, although bind passes the same one for both.
     */
    public ItemAppointmentReceiveBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivDate,
        @NonNull final CircleImageView ivHead,
        @NonNull final ImageView ivLocation,
        @NonNull final ImageView ivMsg,
        @NonNull final LinearLayout llContent,
        @NonNull final TextView tvDate,
        @NonNull final TextView tvDetails,
        @NonNull final RadiusTextView tvIdentity,
        @NonNull final TextView tvLocation,
        @NonNull final TextView tvLocationDesc,
        @NonNull final TextView tvMsg,
        @NonNull final TextView tvUserCompany,
        @NonNull final TextView tvUserName,
        @NonNull final TextView tvUserPosition
    ) {
        this.root = rootView;
        this.date = ivDate;
        this.head = ivHead;
        this.location = ivLocation;
        this.message = ivMsg;
        this.content = llContent;
        this.dateText = tvDate;
        this.details = tvDetails;
        this.identity = tvIdentity;
        this.locationText = tvLocation;
        this.locationDesc = tvLocationDesc;
        this.messageText = tvMsg;
        this.userCompany = tvUserCompany;
        this.userName = tvUserName;
        this.userPosition = tvUserPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAppointmentReceiveBinding inflate(@NonNull final LayoutInflater inflater) {
        // Null parent and false yield an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointmentReceiveBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the item's own root for bind; when
        // attachToParent is true, parent must be non-null for the addView below.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.item_appointment_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a missing view is reported with the item already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ItemAppointmentReceiveBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be reported
        int id;
        // Lookups run in the order of the nested ifs and stop at the first null; if every image is
        // found but tvDetails is absent, id has just been set to tvDetails's id and the remaining
        // text views are never searched.
        missingId: {
            id = cn.lanlenix.en.R.id.ivDate;
            final ImageView ivDate = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivDate);
            if (ivDate != null) {
                id = cn.lanlenix.en.R.id.ivHead;
                // The generic lookup is assigned to CircleImageView, so a view of another class
                // under ivHead's id throws ClassCastException here instead of producing null.
                final CircleImageView ivHead = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivHead);
                if (ivHead != null) {
                    id = cn.lanlenix.en.R.id.ivLocation;
                    final ImageView ivLocation = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivLocation);
                    if (ivLocation != null) {
                        id = cn.lanlenix.en.R.id.ivMsg;
                        final ImageView ivMsg = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivMsg);
                        if (ivMsg != null) {
                            // The root cast sits between the image and text lookups: a ViewGroup
                            // root that is not a LinearLayout passes the first four lookups and
                            // then throws ClassCastException here, before any text view is
                            // searched, while a root that is not a ViewGroup never gets this far,
                            // since its lookups return null.
                            final LinearLayout llContent = (LinearLayout) rootView;
                            id = cn.lanlenix.en.R.id.tvDate;
                            final TextView tvDate = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvDate);
                            if (tvDate != null) {
                                id = cn.lanlenix.en.R.id.tvDetails;
                                final TextView tvDetails = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvDetails);
                                if (tvDetails != null) {
                                    id = cn.lanlenix.en.R.id.tvIdentity;
                                    // tvIdentity is declared as RadiusTextView, so a plain
                                    // TextView under this id throws ClassCastException at this
                                    // assignment.
                                    final RadiusTextView tvIdentity = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvIdentity);
                                    if (tvIdentity != null) {
                                        id = cn.lanlenix.en.R.id.tvLocation;
                                        final TextView tvLocation = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvLocation);
                                        if (tvLocation != null) {
                                            id = cn.lanlenix.en.R.id.tvLocationDesc;
                                            final TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvLocationDesc);
                                            if (tvLocationDesc != null) {
                                                id = cn.lanlenix.en.R.id.tvMsg;
                                                final TextView tvMsg = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvMsg);
                                                if (tvMsg != null) {
                                                    id = cn.lanlenix.en.R.id.tvUserCompany;
                                                    final TextView tvUserCompany = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvUserCompany);
                                                    if (tvUserCompany != null) {
                                                        id = cn.lanlenix.en.R.id.tvUserName;
                                                        final TextView tvUserName = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvUserName);
                                                        if (tvUserName != null) {
                                                            id = cn.lanlenix.en.R.id.tvUserPosition;
                                                            final TextView tvUserPosition = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tvUserPosition);
                                                            if (tvUserPosition != null) {
                                                                // Reached only when all thirteen lookups succeed;
                                                                // llContent is passed first as the root and again as
                                                                // content.
                                                                return new ItemAppointmentReceiveBinding(
                                                                    llContent,
                                                                    ivDate,
                                                                    ivHead,
                                                                    ivLocation,
                                                                    ivMsg,
                                                                    llContent,
                                                                    tvDate,
                                                                    tvDetails,
                                                                    tvIdentity,
                                                                    tvLocation,
                                                                    tvLocationDesc,
                                                                    tvMsg,
                                                                    tvUserCompany,
                                                                    tvUserName,
                                                                    tvUserPosition
                                                                );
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
        // Only reachable by leaving the labeled block, so id is the id of the view whose lookup
        // returned null; getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
