/*
 * Holds typed references to the views of the appointment request dialog layout, so callers can
 * reach them without looking each one up. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up fifteen child views by ID and builds the object only once every one is
 * found. The first ID that cannot be found ends the lookup with a NullPointerException that names
 * that resource. All fields are final, so a binding keeps pointing at the one view tree it was
 * made from.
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
import cn.lanlenix.smmlib.view.CircleImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.dialog_appointment_request
 */
public final class AppointmentRequestDialogBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final LinearLayout options;

    @NonNull
    public final TextView accept;

    @NonNull
    public final TextView collection;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView dateLocation;

    @NonNull
    public final TextView del;

    @NonNull
    public final TextView identity;

    @NonNull
    public final TextView reject;

    @NonNull
    public final TextView reschedule;

    @NonNull
    public final TextView sendMsg;

    @NonNull
    public final TextView userCompany;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPosition;

    public AppointmentRequestDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull CircleImageView ivHead, @NonNull LinearLayout llOptions, @NonNull TextView tvAccept,
            @NonNull TextView tvCollection, @NonNull TextView tvContent, @NonNull TextView tvDateLocation,
            @NonNull TextView tvDel, @NonNull TextView tvIdentity, @NonNull TextView tvReject,
            @NonNull TextView tvReschedule, @NonNull TextView tvSendMsg, @NonNull TextView tvUserCompany,
            @NonNull TextView tvUserName, @NonNull TextView tvUserPosition) {
        this.root = rootView;
        this.close = ivClose;
        this.head = ivHead;
        this.options = llOptions;
        this.accept = tvAccept;
        this.collection = tvCollection;
        this.content = tvContent;
        this.dateLocation = tvDateLocation;
        this.del = tvDel;
        this.identity = tvIdentity;
        this.reject = tvReject;
        this.reschedule = tvReschedule;
        this.sendMsg = tvSendMsg;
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
    public static AppointmentRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until something
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppointmentRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and the attach happens by hand below. This way the parent still
        // supplies layout params, and bind always receives the layout's own root. With true,
        // LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_appointment_request, parent, false);
        // When attachToParent is true the caller must pass a parent; parent may be null only when
        // the flag is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentRequestDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block and set before every lookup. After a break it
        // therefore still holds the ID that failed, and the code after the block turns that ID
        // into a name.
        int id;
        // Lookups run in this fixed order and each break leaves at the first miss. For example, if
        // both ivClose and tvUserName are absent, only R.id.ivClose is reported.
        missingId: {

          id = R.id.ivClose;
          // The cast assumes the layout declares ivClose as an ImageView. A view of another class
          // under this ID fails with ClassCastException, not with the missing-view error.
          ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivClose == null) {
            break missingId;
          }

          id = R.id.ivHead;
          CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivHead == null) {
            break missingId;
          }

          id = R.id.llOptions;
          LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (llOptions == null) {
            break missingId;
          }

          id = R.id.tvAccept;
          TextView tvAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvAccept == null) {
            break missingId;
          }

          id = R.id.tvCollection;
          TextView tvCollection = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvCollection == null) {
            break missingId;
          }

          id = R.id.tvContent;
          TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvContent == null) {
            break missingId;
          }

          id = R.id.tvDateLocation;
          TextView tvDateLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvDateLocation == null) {
            break missingId;
          }

          id = R.id.tvDel;
          TextView tvDel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvDel == null) {
            break missingId;
          }

          id = R.id.tvIdentity;
          TextView tvIdentity = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvIdentity == null) {
            break missingId;
          }

          id = R.id.tvReject;
          TextView tvReject = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvReject == null) {
            break missingId;
          }

          id = R.id.tvReschedule;
          TextView tvReschedule = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvReschedule == null) {
            break missingId;
          }

          id = R.id.tvSendMsg;
          TextView tvSendMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvSendMsg == null) {
            break missingId;
          }

          id = R.id.tvUserCompany;
          TextView tvUserCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvUserCompany == null) {
            break missingId;
          }

          id = R.id.tvUserName;
          TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvUserName == null) {
            break missingId;
          }

          id = R.id.tvUserPosition;
          TextView tvUserPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvUserPosition == null) {
            break missingId;
          }

          // Reached only when all fifteen lookups found a view. The cast requires the inflated
          // root to be a LinearLayout.
          return new AppointmentRequestDialogBinding((LinearLayout) rootView, ivClose, ivHead, llOptions,
              tvAccept, tvCollection, tvContent, tvDateLocation, tvDel, tvIdentity, tvReject, tvReschedule,
              tvSendMsg, tvUserCompany, tvUserName, tvUserPosition);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
