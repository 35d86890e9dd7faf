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

/**
 * Holds the views of dialog_tips: two icons and three texts. All are required, and bind throws if
 * any one is missing.
 */
public final class DialogTipsBinding implements RootViewProvider {
    @annotation.NonNull
    public final LinearLayout root;

    @annotation.NonNull
    public final ImageView ivClose;

    @annotation.NonNull
    public final ImageView ivWarning;

    @annotation.NonNull
    public final TextView tvContent;

    @annotation.NonNull
    public final TextView tvFinish;

    @annotation.NonNull
    public final TextView tvTitle;

    public DialogTipsBinding(
        @annotation.NonNull LinearLayout rootView,
        @annotation.NonNull ImageView ivClose,
        @annotation.NonNull ImageView ivWarning,
        @annotation.NonNull TextView tvContent,
        @annotation.NonNull TextView tvFinish,
        @annotation.NonNull TextView tvTitle
    ) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.ivWarning = ivWarning;
        this.tvContent = tvContent;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static DialogTipsBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static DialogTipsBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Adding to it happens in the next step,
        // when asked.
        View view = inflater.inflate(R.layout.dialog_tips, parent, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @annotation.NonNull
    public static DialogTipsBinding bind(@annotation.NonNull View rootView) {
        int id;
        // Lookups stop at the first view not found, and id then names that view for the message
        // below.
        missingId: {
        id = R.ViewIds.ivClose;
        ImageView ivClose = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivClose);
        if (ivClose == null) {
            break missingId;
        }
        id = R.ViewIds.ivWarning;
        ImageView ivWarning = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.ivWarning);
        if (ivWarning == null) {
            break missingId;
        }
        id = R.ViewIds.tvContent;
        TextView tvContent = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvContent);
        if (tvContent == null) {
            break missingId;
        }
        id = R.ViewIds.tvFinish;
        TextView tvFinish = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvFinish);
        if (tvFinish == null) {
            break missingId;
        }
        id = R.ViewIds.tvTitle;
        TextView tvTitle = ViewFinder.findViewByIdRecursive(rootView, R.ViewIds.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }

        // The root cast throws ClassCastException if the root is not a LinearLayout.
        return new DialogTipsBinding((LinearLayout) rootView, ivClose, ivWarning, tvContent, tvFinish,
            tvTitle);
        }
        // Reached only by a break. For example, a missing tvFinish gives "Missing required view
        // with ID: " followed by a name ending in id/tvFinish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
