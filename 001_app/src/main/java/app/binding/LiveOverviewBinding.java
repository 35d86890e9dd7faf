/*
 * Holds the fragment_live_overview view tree: a NestedScrollView root and six required descendant
 * views, five TextViews and one RadiusTextView. inflate builds the tree and passes it to bind,
 * which can also wrap a tree built elsewhere. bind looks the six ids up in a fixed order and
 * throws naming the first one it cannot find, so every instance has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LiveOverviewBinding implements ViewBinding {

    /**
     * The layout's top view, cast to NestedScrollView only after all six lookups succeed; getRoot
     * returns it with that narrower type.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView payType;

    @NonNull
    public final TextView title;

    /**
     * Bound from R.id.tvType and cast to RadiusTextView. The other five fields come from tvDate,
     * tvDesc, tvDuration, tvPayType and tvTitle.
     */
    @NonNull
    public final RadiusTextView type;

    /**
     * Stores its arguments unchecked. All parameters except root and type are TextView, so swapped
     * arguments still compile and cross-wire the fields.
     */
    public LiveOverviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView date, @NonNull TextView desc, @NonNull TextView duration, @NonNull TextView payType, @NonNull TextView title, @NonNull RadiusTextView type) {
        this.root = rootView;
        this.date = date;
        this.desc = desc;
        this.duration = duration;
        this.payType = payType;
        this.title = title;
        this.type = type;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static LiveOverviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind casts; with true the inflater
        // would return parent instead. A true flag then needs a non-null parent for addView.
        View root = layoutInflater.inflate(R.layout.fragment_live_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveOverviewBinding bind(@NonNull View root) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.tvDate;
        // Each lookup searches root's descendants and returns null when the id is absent. Each
        // success nests the next lookup, so later ids are checked only once all earlier ones are
        // found.
        TextView date = (TextView) ViewBindings.findChildViewById(root, id);
        if (date != null) {
            id = R.id.tvDesc;
            TextView desc = (TextView) ViewBindings.findChildViewById(root, id);
            if (desc != null) {
                id = R.id.tvDuration;
                TextView duration = (TextView) ViewBindings.findChildViewById(root, id);
                if (duration != null) {
                    id = R.id.tvPayType;
                    TextView payType = (TextView) ViewBindings.findChildViewById(root, id);
                    if (payType != null) {
                        id = R.id.tvTitle;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            id = R.id.tvType;
                            RadiusTextView type = (RadiusTextView) ViewBindings.findChildViewById(root, id);
                            if (type != null) {
                                return new LiveOverviewBinding((NestedScrollView) root, date, desc, duration, payType, title, type);
                            }
                        }
                    }
                }
            }
        }
        // Example: tvDate is found and tvDesc is missing, so id is R.id.tvDesc here and the
        // message names it, even when tvTitle is missing too.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
