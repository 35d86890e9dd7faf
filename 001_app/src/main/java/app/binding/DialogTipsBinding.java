/*
 * Holds the views of R.layout.dialog_tips, a LinearLayout root with two ImageViews and three
 * TextViews. The inflate overloads build the tree and delegate to bind, which resolves ivClose,
 * ivWarning, tvContent, tvFinish and tvTitle in that order. bind either returns the holder or
 * throws a NullPointerException that names the first absent id. The constructor only stores what
 * it is given.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWarning;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    public DialogTipsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivClose,
        @NonNull ImageView ivWarning,
        @NonNull TextView tvContent,
        @NonNull TextView tvFinish,
        @NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.ivWarning = ivWarning;
        this.tvContent = tvContent;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the returned root has no parent and is left for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_tips, parent, false);
        // The inflater was told not to attach, so attaching happens only here; parent must be
        // non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress; after a break it identifies the view
        // that returned null.
        int id;
        missingId: {
        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose == null) {
            break missingId;
        }
        id = R.id.ivWarning;
        ImageView ivWarning = ViewBindings.findChildViewById(rootView, R.id.ivWarning);
        if (ivWarning == null) {
            break missingId;
        }
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent == null) {
            break missingId;
        }
        id = R.id.tvFinish;
        TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tvFinish);
        if (tvFinish == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }

        return new DialogTipsBinding((LinearLayout) rootView, ivClose, ivWarning, tvContent, tvFinish,
            tvTitle);
        }
        // Builds the message from the resource name rather than the raw integer, so a missing
        // tvFinish is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
