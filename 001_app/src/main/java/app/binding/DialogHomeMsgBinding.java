/*
 * Gives typed access to the dialog_home_msg layout: a LinearLayout root holding a close image, a
 * RecyclerView and a finish text. inflate passes a null parent to inflateInto, which inflates the
 * layout, optionally adds it to the parent, and calls bind. bind resolves the three children in
 * the order ivClose, rvNotRead, tvFinish and stops at the first one it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogHomeMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvNotRead;

    @NonNull
    public final TextView tvFinish;

    public DialogHomeMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvNotRead, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvNotRead = rvNotRead;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DialogHomeMsgBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned root as
        // the inflated layout itself, which bind needs to cast to LinearLayout; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeMsgBinding bind(@NonNull View rootView) {
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rvNotRead;
            RecyclerView rvNotRead = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotRead != null) {
                id = R.id.tvFinish;
                TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFinish != null) {
                    return new DialogHomeMsgBinding((LinearLayout) rootView, ivClose, rvNotRead, tvFinish);
                }
            }
        }
        // If rvNotRead is missing, id is still R.id.rvNotRead, tvFinish is never looked up, and
        // the NullPointerException message ends in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
