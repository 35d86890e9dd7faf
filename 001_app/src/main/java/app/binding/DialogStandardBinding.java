/*
 * Binds a dialog layout rooted in a LinearLayout that holds a close image, two text views and a
 * RecyclerView. Both inflate methods end in bind, which looks the four children up in order and
 * either constructs the binding or throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStandardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView line;

    @NonNull
    public final RecyclerView standardList;

    @NonNull
    public final TextView text;

    public DialogStandardBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivClose,
        @NonNull final TextView line,
        @NonNull final RecyclerView rvStandard,
        @NonNull final TextView tv
    ) {
        this.root = rootView;
        this.close = ivClose;
        this.line = line;
        this.standardList = rvStandard;
        this.text = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogStandardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStandardBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Kept unattached so bind receives the layout root; attachToParent true needs a non-null
        // parent for the addView below.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.dialog_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStandardBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be reported
        int id;
        // Order decides what is reported: if iv_close and tv are both absent, only iv_close is
        // named, because the search stops at the first null.
        missingId: {
            id = cn.lanlenix.en.R.id.iv_close;
            final ImageView ivClose = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.iv_close);
            if (ivClose != null) {
                id = cn.lanlenix.en.R.id.line;
                final TextView line = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.line);
                if (line != null) {
                    id = cn.lanlenix.en.R.id.rvStandard;
                    final RecyclerView rvStandard = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.rvStandard);
                    if (rvStandard != null) {
                        id = cn.lanlenix.en.R.id.tv;
                        final TextView tv = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.tv);
                        if (tv != null) {
                            // The root is cast only after all four children are found, so a root
                            // of the wrong type with missing children reports the missing id
                            // rather than a ClassCastException.
                            return new DialogStandardBinding((LinearLayout) rootView, ivClose, line, rvStandard, tv);
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the block was left, which is the one whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
