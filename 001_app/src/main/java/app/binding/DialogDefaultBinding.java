/*
 * Binds the dialog_defauke layout: a LinearLayout root holding an inner LinearLayout and three
 * TextViews found by id. Callers inflate through either inflate overload, or call bind on an
 * existing root. bind succeeds only when all four children are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing. The fields are final,
 * so one instance always points at the views of the one hierarchy it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogDefaultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llDefaultDialog;

    @NonNull
    public final TextView tvDefaultDialogCancle;

    @NonNull
    public final TextView tvDefaultDialogSure;

    @NonNull
    public final TextView tvDefaultDialogTitle;

    public DialogDefaultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDefaultDialog, @NonNull TextView tvDefaultDialogCancle,
            @NonNull TextView tvDefaultDialogSure, @NonNull TextView tvDefaultDialogTitle) {
        this.root = rootView;
        this.llDefaultDialog = llDefaultDialog;
        this.tvDefaultDialogCancle = tvDefaultDialogCancle;
        this.tvDefaultDialogSure = tvDefaultDialogSure;
        this.tvDefaultDialogTitle = tvDefaultDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is R.layout.dialog_defauke, a different name from the class, so
        // renaming that resource means editing this line. The layout is not attached during
        // inflation, so the returned view is the layout root.
        View root = inflater.inflate(R.layout.dialog_defauke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookup order is ll_defaultDialog, tv_defaultDialog_cancle, tv_defaultDialog_sure,
        // tv_defaultDialog_title. If only the title is missing, the first three lookups succeed
        // and the error names tv_defaultDialog_title.
        missingId: {
            id = R.id.ll_defaultDialog;
            LinearLayout llDefaultDialog = ViewBindings.findChildViewById(rootView, R.id.ll_defaultDialog);
            if (llDefaultDialog == null) {
                break missingId;
            }

            id = R.id.tv_defaultDialog_cancle;
            TextView tvDefaultDialogCancle = ViewBindings.findChildViewById(rootView, R.id.tv_defaultDialog_cancle);
            if (tvDefaultDialogCancle == null) {
                break missingId;
            }

            id = R.id.tv_defaultDialog_sure;
            TextView tvDefaultDialogSure = ViewBindings.findChildViewById(rootView, R.id.tv_defaultDialog_sure);
            if (tvDefaultDialogSure == null) {
                break missingId;
            }

            id = R.id.tv_defaultDialog_title;
            TextView tvDefaultDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tv_defaultDialog_title);
            if (tvDefaultDialogTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded by this line; the root itself is cast to LinearLayout and
            // stored apart from the inner llDefaultDialog.
            return new DialogDefaultBinding((LinearLayout) rootView, llDefaultDialog,
                    tvDefaultDialogCancle, tvDefaultDialogSure, tvDefaultDialogTitle);
        }
        // The numeric id is resolved back to its resource name so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
