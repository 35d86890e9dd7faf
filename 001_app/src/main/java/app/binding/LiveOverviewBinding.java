package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * Binding for fragment_live_overview, whose root is a NestedScrollView holding six required text
 * views.
 */
public final class LiveOverviewBinding implements RootViewProvider {

    @annotation.NeverNull
    public final NestedScrollView root;

    /**
     * Field names drop the tv prefix of their ids: date is tvDate, type is tvType, and so on.
     */
    @annotation.NeverNull
    public final TextView date;

    @annotation.NeverNull
    public final TextView desc;

    @annotation.NeverNull
    public final TextView duration;

    @annotation.NeverNull
    public final TextView payType;

    @annotation.NeverNull
    public final TextView title;

    /**
     * Cast to RadiusTextView. A plain TextView under tvType throws ClassCastException rather than
     * the missing-view error.
     */
    @annotation.NeverNull
    public final RadiusTextView type;

    public LiveOverviewBinding(@annotation.NeverNull NestedScrollView rootView, @annotation.NeverNull TextView date, @annotation.NeverNull TextView desc, @annotation.NeverNull TextView duration, @annotation.NeverNull TextView payType, @annotation.NeverNull TextView title, @annotation.NeverNull RadiusTextView type) {
        this.root = rootView;
        this.date = date;
        this.desc = desc;
        this.duration = duration;
        this.payType = payType;
        this.title = title;
        this.type = type;
    }

    @Override // app.viewbinding.RootViewProvider
    @annotation.NeverNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @annotation.NeverNull
    public static LiveOverviewBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @annotation.NeverNull
    public static LiveOverviewBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater, @annotation.MaybeNull ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the NestedScrollView itself. parent must be
        // non-null whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_live_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NeverNull
    public static LiveOverviewBinding bind(@annotation.NeverNull View root) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.ViewIds.tvDate;
        TextView date = (TextView) ViewFinder.findViewByIdRecursive(root, id);
        if (date != null) {
            id = R.ViewIds.tvDesc;
            TextView desc = (TextView) ViewFinder.findViewByIdRecursive(root, id);
            if (desc != null) {
                id = R.ViewIds.tvDuration;
                TextView duration = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                if (duration != null) {
                    id = R.ViewIds.tvPayType;
                    TextView payType = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                    if (payType != null) {
                        // tvTitle is also bound by ReservationDetailsBinding. Each binding passes
                        // only its own root to the lookup, so the shared id does not mix the two
                        // layouts.
                        id = R.ViewIds.tvTitle;
                        TextView title = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                        if (title != null) {
                            id = R.ViewIds.tvType;
                            RadiusTextView type = (RadiusTextView) ViewFinder.findViewByIdRecursive(root, id);
                            if (type != null) {
                                return new LiveOverviewBinding((NestedScrollView) root, date, desc, duration, payType, title, type);
                            }
                        }
                    }
                }
            }
        }
        // id names the first absent view in the order tvDate, tvDesc, tvDuration, tvPayType,
        // tvTitle, tvType. Any later missing views go unreported.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
