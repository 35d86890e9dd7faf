package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

/**
 * View binding for R.layout.dialog_appointment_request
 */
public final class AppointmentRequestDialogBinding implements RootViewProvider {
    /**
     * Every field is filled from the inflated layout by bind, which returns normally only when all
     * of them were found. So a binding from bind or inflate never holds a null view.
     */
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ImageView close;

    @annotation.NonNull
    public final CircleImageView head;

    @annotation.NonNull
    public final LinearLayout options;

    @annotation.NonNull
    public final TextView accept;

    @annotation.NonNull
    public final TextView collection;

    @annotation.NonNull
    public final TextView content;

    @annotation.NonNull
    public final TextView dateLocation;

    @annotation.NonNull
    public final TextView del;

    @annotation.NonNull
    public final TextView identity;

    @annotation.NonNull
    public final TextView reject;

    @annotation.NonNull
    public final TextView reschedule;

    @annotation.NonNull
    public final TextView sendMsg;

    @annotation.NonNull
    public final TextView userCompany;

    @annotation.NonNull
    public final TextView userName;

    @annotation.NonNull
    public final TextView userPosition;

    /**
     * The constructor does no checks. Only bind guarantees each argument is non-null and came from
     * this layout.
     */
    public AppointmentRequestDialogBinding(@annotation.NonNull LinearLayout rootView, @annotation.NonNull ImageView ivClose,
            @annotation.NonNull CircleImageView ivHead, @annotation.NonNull LinearLayout llOptions, @annotation.NonNull TextView tvAccept,
            @annotation.NonNull TextView tvCollection, @annotation.NonNull TextView tvContent, @annotation.NonNull TextView tvDateLocation,
            @annotation.NonNull TextView tvDel, @annotation.NonNull TextView tvIdentity, @annotation.NonNull TextView tvReject,
            @annotation.NonNull TextView tvReschedule, @annotation.NonNull TextView tvSendMsg, @annotation.NonNull TextView tvUserCompany,
            @annotation.NonNull TextView tvUserName, @annotation.NonNull TextView tvUserPosition) {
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
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root go unused and the view
     * is not attached anywhere.
     */
    @annotation.NonNull
    public static AppointmentRequestDialogBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static AppointmentRequestDialogBinding inflate(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the parent only supplies layout params. That keeps the
        // returned root the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.dialog_appointment_request, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static AppointmentRequestDialogBinding bind(@annotation.NonNull View rootView) {
        // Must be assigned before each lookup, so that after a break it holds the id of the view
        // that was missing.
        int id;
        // Lookups run in a fixed order and stop at the first missing view. Only that one is
        // reported, and later ids are never checked.
        missingId: {

          id = R.ViewIds.ivClose;
          // A view with this id but of another class throws ClassCastException, not the
          // missing-view error.
          ImageView ivClose = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivClose == null) {
            break missingId;
          }

          id = R.ViewIds.ivHead;
          CircleImageView ivHead = (CircleImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivHead == null) {
            break missingId;
          }

          id = R.ViewIds.llOptions;
          LinearLayout llOptions = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (llOptions == null) {
            break missingId;
          }

          id = R.ViewIds.tvAccept;
          TextView tvAccept = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvAccept == null) {
            break missingId;
          }

          id = R.ViewIds.tvCollection;
          TextView tvCollection = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvCollection == null) {
            break missingId;
          }

          id = R.ViewIds.tvContent;
          TextView tvContent = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvContent == null) {
            break missingId;
          }

          id = R.ViewIds.tvDateLocation;
          TextView tvDateLocation = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvDateLocation == null) {
            break missingId;
          }

          id = R.ViewIds.tvDel;
          TextView tvDel = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvDel == null) {
            break missingId;
          }

          id = R.ViewIds.tvIdentity;
          TextView tvIdentity = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvIdentity == null) {
            break missingId;
          }

          id = R.ViewIds.tvReject;
          TextView tvReject = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvReject == null) {
            break missingId;
          }

          id = R.ViewIds.tvReschedule;
          TextView tvReschedule = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvReschedule == null) {
            break missingId;
          }

          id = R.ViewIds.tvSendMsg;
          TextView tvSendMsg = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvSendMsg == null) {
            break missingId;
          }

          id = R.ViewIds.tvUserCompany;
          TextView tvUserCompany = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvUserCompany == null) {
            break missingId;
          }

          id = R.ViewIds.tvUserName;
          TextView tvUserName = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvUserName == null) {
            break missingId;
          }

          id = R.ViewIds.tvUserPosition;
          TextView tvUserPosition = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvUserPosition == null) {
            break missingId;
          }

          // Reached only when all fifteen lookups succeeded. This cast throws ClassCastException
          // if the layout's root is not a LinearLayout.
          return new AppointmentRequestDialogBinding((LinearLayout) rootView, ivClose, ivHead, llOptions,
              tvAccept, tvCollection, tvContent, tvDateLocation, tvDel, tvIdentity, tvReject, tvReschedule,
              tvSendMsg, tvUserCompany, tvUserName, tvUserPosition);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the app's
        // resources, which replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
