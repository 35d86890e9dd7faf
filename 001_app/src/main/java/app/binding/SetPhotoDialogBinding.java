/*
 * Provides typed handles to the three TextViews of R.layout.dialog_setpohto, a layout rooted in a
 * LinearLayout, whose IDs end in cancel, delete and update. inflate creates the layout without
 * attaching it and then optionally adds it to parent. bind resolves tv_dialog_setphoto_cancel,
 * _delete and _update in that order and constructs the binding, or throws naming the absent ID.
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

public final class SetPhotoDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogSetphotoCancel;

    @NonNull
    public final TextView tvDialogSetphotoDelete;

    @NonNull
    public final TextView tvDialogSetphotoUpdate;

    public SetPhotoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDialogSetphotoCancel, @NonNull TextView tvDialogSetphotoDelete,
            @NonNull TextView tvDialogSetphotoUpdate) {
        this.rootView = rootView;
        this.tvDialogSetphotoCancel = tvDialogSetphotoCancel;
        this.tvDialogSetphotoDelete = tvDialogSetphotoDelete;
        this.tvDialogSetphotoUpdate = tvDialogSetphotoUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which is the view
        // bind needs. Attaching is done afterwards by addView, and only when asked.
        View root = inflater.inflate(R.layout.dialog_setpohto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetPhotoDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // id is updated before each lookup. When a lookup returns null and breaks out, id
            // still names that view for the message built after the block.
            id = R.id.tv_dialog_setphoto_cancel;
            TextView tvDialogSetphotoCancel = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_setphoto_cancel);
            if (tvDialogSetphotoCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_setphoto_delete;
            TextView tvDialogSetphotoDelete = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_setphoto_delete);
            if (tvDialogSetphotoDelete == null) {
                break missingId;
            }

            id = R.id.tv_dialog_setphoto_update;
            TextView tvDialogSetphotoUpdate = ViewBindings.findChildViewById(rootView, R.id.tv_dialog_setphoto_update);
            if (tvDialogSetphotoUpdate == null) {
                break missingId;
            }

            return new SetPhotoDialogBinding((LinearLayout) rootView, tvDialogSetphotoCancel, tvDialogSetphotoDelete, tvDialogSetphotoUpdate);
        }
        // getResourceName gives the full package:type/entry form, so the message for a missing
        // cancel view ends in id/tv_dialog_setphoto_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
