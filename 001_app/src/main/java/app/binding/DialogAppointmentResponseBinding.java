/*
 * Gives typed access to the views of the dialog_appointment_response layout: four icons and eight
 * text views under a LinearLayout root. A caller can inflate the layout through either inflate
 * overload, which ends in bind, or pass an existing tree straight to bind. bind resolves the
 * twelve children in a fixed order and builds an instance only when all of them are found, so
 * every field of a returned binding is set. The fields are final and are never reassigned after
 * construction.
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

import cn.lanlenix.en.R;

public final class DialogAppointmentResponseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ImageView msgIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView locationDescText;
    @NonNull
    public final TextView msgText;
    @NonNull
    public final TextView rescheduleText;
    @NonNull
    public final TextView successText;
    @NonNull
    public final TextView successTipsText;
    public DialogAppointmentResponseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivDate, @NonNull ImageView ivLocation, @NonNull ImageView ivMsg, @NonNull TextView tvDate, @NonNull TextView tvDetails, @NonNull TextView tvLocation, @NonNull TextView tvLocationDesc, @NonNull TextView tvMsg, @NonNull TextView tvReschedule, @NonNull TextView tvSuccess, @NonNull TextView tvSuccessTips) {
        this.root = rootView;
        this.closeIcon = ivClose;
        this.dateIcon = ivDate;
        this.locationIcon = ivLocation;
        this.msgIcon = ivMsg;
        this.dateText = tvDate;
        this.detailsText = tvDetails;
        this.locationText = tvLocation;
        this.locationDescText = tvLocationDesc;
        this.msgText = tvMsg;
        this.rescheduleText = tvReschedule;
        this.successText = tvSuccess;
        this.successTipsText = tvSuccessTips;
    }
    /**
     * Returns the top LinearLayout of the bound tree, the same object that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    /**
     * With no parent, the inflated root gets no LayoutParams from a container.
     */
    @NonNull
    public static DialogAppointmentResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static DialogAppointmentResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent here only supplies matching LayoutParams
        // for the root. The actual attachment happens below through addView.
        View root = inflater.inflate(R.layout.dialog_appointment_response, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached. A layout that lacks any
        // required id fails here with the exception thrown by bind.
        return bind(root);
    }
    /**
     * Checks the twelve required ids one at a time with nested null checks. The first id that is
     * not found ends the walk, and no later id is searched.
     */
    @NonNull
    public static DialogAppointmentResponseBinding bind(@NonNull View rootView) {
        ImageView ivClose;
        // id always holds the id currently being searched, so after a failed lookup it names
        // exactly the missing view. For example, if ivClose and ivDate are found but ivLocation is
        // not, the walk stops at the third lookup with id equal to R.id.ivLocation.
        int id = R.id.ivClose;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null when the id is absent.
        ivClose = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            ImageView ivDate;
            id = R.id.ivDate;
            ivDate = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivDate);
            if (ivDate != null) {
                ImageView ivLocation;
                id = R.id.ivLocation;
                ivLocation = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivLocation);
                if (ivLocation != null) {
                    ImageView ivMsg;
                    id = R.id.ivMsg;
                    ivMsg = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivMsg);
                    if (ivMsg != null) {
                        TextView tvDate;
                        id = R.id.tvDate;
                        tvDate = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvDate);
                        if (tvDate != null) {
                            TextView tvDetails;
                            id = R.id.tvDetails;
                            tvDetails = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvDetails);
                            if (tvDetails != null) {
                                TextView tvLocation;
                                id = R.id.tvLocation;
                                tvLocation = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvLocation);
                                if (tvLocation != null) {
                                    TextView tvLocationDesc;
                                    id = R.id.tvLocationDesc;
                                    tvLocationDesc = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvLocationDesc);
                                    if (tvLocationDesc != null) {
                                        TextView tvMsg;
                                        id = R.id.tvMsg;
                                        tvMsg = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvMsg);
                                        if (tvMsg != null) {
                                            TextView tvReschedule;
                                            id = R.id.tvReschedule;
                                            tvReschedule = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvReschedule);
                                            if (tvReschedule != null) {
                                                TextView tvSuccess;
                                                id = R.id.tvSuccess;
                                                tvSuccess = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvSuccess);
                                                if (tvSuccess != null) {
                                                    TextView tvSuccessTips;
                                                    id = R.id.tvSuccessTips;
                                                    tvSuccessTips = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvSuccessTips);
                                                    if (tvSuccessTips != null) {
                                                        // The cast to LinearLayout is reached only after
                                                        // every lookup succeeded. A root of another type
                                                        // therefore raises ClassCastException instead of the
                                                        // missing-view error.
                                                        return new DialogAppointmentResponseBinding((LinearLayout) rootView, ivClose, ivDate, ivLocation, ivMsg, tvDate, tvDetails, tvLocation, tvLocationDesc, tvMsg, tvReschedule, tvSuccess, tvSuccessTips);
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
        // getResourceName turns the integer id into its full package:type/entry name. In the
        // example above, the message would end in id/ivLocation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
