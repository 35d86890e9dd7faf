/*
 * Gives typed access to the views of the alert_dialog_this layout. inflate turns the layout into a
 * view tree and hands it to bind, which looks up eight child views by ID and packs them with the
 * root into one immutable holder. Callers that already have an inflated view can call bind
 * directly. Every lookup must succeed, and the first ID that cannot be found stops binding with a
 * NullPointerException naming that ID, so a layout edit that drops or renames a view fails here
 * rather than later at a field access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout llAlertDialog;
    @NonNull
    public final LinearLayout llAlertDialogSd;
    @NonNull
    public final TextView tvAlertDialogCancle;
    @NonNull
    public final TextView tvAlertDialogMsg;
    @NonNull
    public final TextView tvAlertDialogSd;
    @NonNull
    public final TextView tvAlertDialogSdTel;
    @NonNull
    public final TextView tvAlertDialogSure;
    @NonNull
    public final TextView tvAlertDialogTitle;

    /**
     * Stores the given views without checking them; bind is the path that makes sure each one is
     * non-null before calling this.
     */
    public AlertDialogBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout llAlertDialog,
                              @NonNull LinearLayout llAlertDialogSd,
                              @NonNull TextView tvAlertDialogCancle,
                              @NonNull TextView tvAlertDialogMsg,
                              @NonNull TextView tvAlertDialogSd,
                              @NonNull TextView tvAlertDialogSdTel,
                              @NonNull TextView tvAlertDialogSure,
                              @NonNull TextView tvAlertDialogTitle) {
        this.root = rootView;
        this.llAlertDialog = llAlertDialog;
        this.llAlertDialogSd = llAlertDialogSd;
        this.tvAlertDialogCancle = tvAlertDialogCancle;
        this.tvAlertDialogMsg = tvAlertDialogMsg;
        this.tvAlertDialogSd = tvAlertDialogSd;
        this.tvAlertDialogSdTel = tvAlertDialogSdTel;
        this.tvAlertDialogSure = tvAlertDialogSure;
        this.tvAlertDialogTitle = tvAlertDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree, because with a null parent and no attaching there is no
        // container for the root's layout parameters to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.alert_dialog_this;
        // Inflates with attachToParent always false and adds the view afterwards, so the parent
        // still shapes the layout parameters but bind receives the layout's own root rather than
        // the parent; when attachToParent is true, parent must not be null or addView throws.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up, so that on failure it still names the missing
        // view, which the error message below relies on.
        int resourceId;
        resourceId = R.id.ll_alertDialog;
        LinearLayout llAlertDialog = ViewBindings.findChildViewById(view, resourceId);
        if (llAlertDialog != null) {
            resourceId = R.id.ll_alertDialog_sd;
            LinearLayout llAlertDialogSd = ViewBindings.findChildViewById(view, resourceId);
            if (llAlertDialogSd != null) {
                resourceId = R.id.tv_alertDialog_cancle;
                TextView tvAlertDialogCancle = ViewBindings.findChildViewById(view, resourceId);
                if (tvAlertDialogCancle != null) {
                    resourceId = R.id.tv_alertDialog_msg;
                    TextView tvAlertDialogMsg = ViewBindings.findChildViewById(view, resourceId);
                    if (tvAlertDialogMsg != null) {
                        resourceId = R.id.tv_alertDialog_sd;
                        TextView tvAlertDialogSd = ViewBindings.findChildViewById(view, resourceId);
                        if (tvAlertDialogSd != null) {
                            resourceId = R.id.tv_alertDialog_sd_tel;
                            TextView tvAlertDialogSdTel = ViewBindings.findChildViewById(view, resourceId);
                            if (tvAlertDialogSdTel != null) {
                                resourceId = R.id.tv_alertDialog_sure;
                                TextView tvAlertDialogSure = ViewBindings.findChildViewById(view, resourceId);
                                if (tvAlertDialogSure != null) {
                                    resourceId = R.id.tv_alertDialog_title;
                                    TextView tvAlertDialogTitle = ViewBindings.findChildViewById(view, resourceId);
                                    if (tvAlertDialogTitle != null) {
                                        // Casting the root to LinearLayout throws
                                        // ClassCastException if the layout's root element is of a
                                        // different type.
                                        return new AlertDialogBinding((LinearLayout) view, llAlertDialog, llAlertDialogSd, tvAlertDialogCancle, tvAlertDialogMsg, tvAlertDialogSd, tvAlertDialogSdTel, tvAlertDialogSure, tvAlertDialogTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tv_alertDialog_msg is absent
        // the chain stops there, the later lookups are never tried, and the message names that ID.
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
