/*
 * Binds the item_search_announcements layout to typed fields. bind looks up four child IDs and
 * reuses the root LinearLayout itself as llContent. The inflate methods create the tree without
 * attaching it through the inflater and delegate to bind, which throws on the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAnnouncementItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Typed as plain View, so bind applies no cast and only checks that a view with ID line1
     * exists.
     */
    @NonNull
    public final View line1;

    /**
     * Holds the same object as root, since bind assigns the root view to both fields; changes made
     * through either one affect a single view.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RadiusTextView tvType;

    public SearchAnnouncementItemBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull LinearLayout llContent, @NonNull TextView tvDate, @NonNull TextView tvName,
            @NonNull RadiusTextView tvType) {
        this.root = rootView;
        this.line1 = line1;
        this.llContent = llContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent forced to false; addView attaches afterwards, which
        // requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_search_announcements, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchAnnouncementItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id = -1;
        missingId: {
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            break missingId;
        }

        // Not looked up by ID: the root is cast and reused, so llContent can never be the view
        // reported missing, and id keeps R.id.line1 across this step.
        LinearLayout llContent = (LinearLayout) rootView;

        id = R.id.tvDate;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            break missingId;
        }

        id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tvType;
        RadiusTextView tvType = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvType == null) {
            break missingId;
        }

        // rootView is passed twice, once as root and once as llContent, so both fields point to
        // one LinearLayout.
        return new SearchAnnouncementItemBinding((LinearLayout) rootView, line1, llContent, tvDate, tvName, tvType);
        }
        // Only a break reaches this line, so id names the lookup that returned null, and
        // getResourceName expands it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
