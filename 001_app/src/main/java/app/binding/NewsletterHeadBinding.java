/*
 * Gives typed access to the one required date TextView inside R.layout.head_newsletter. inflate
 * creates the view and delegates to bind. bind finds tvDate by ID under a LinearLayout root and
 * either builds the binding or throws naming the absent ID.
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

public final class NewsletterHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    public NewsletterHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsletterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsletterHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, with parent used only
        // for layout parameters; attaching happens in the next step. With true the inflater would
        // return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.head_newsletter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsletterHeadBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its resource name.
        int id;
        missingId:
        {
            // id is set before the lookup so that after the break it still names the view that was
            // not found.
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                break missingId;
            }

            return new NewsletterHeadBinding((LinearLayout) rootView, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
