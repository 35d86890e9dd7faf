/*
 * Binds a schedule fragment layout rooted in a RelativeLayout with five required child views of
 * mixed types, among them a RecyclerView and a ViewPager2. Callers either inflate it here or hand
 * an existing root to bind. Both paths run the same five ordered lookups, returning the binding
 * only when each one finds its view and otherwise throwing NullPointerException with the first
 * missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

public final class FragmentMyScheduleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout none;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RadiusLinearLayout reminders;

    @NonNull
    public final RecyclerView dates;

    @NonNull
    public final ViewPager2 schedule;

    /**
     * Stores the six views as given; the fields are final, so a binding keeps referring to the
     * views it was built with.
     */
    public FragmentMyScheduleBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final FrameLayout flNone,
        @NonNull final ImageView ivClose,
        @NonNull final RadiusLinearLayout rlSetReminders,
        @NonNull final RecyclerView rvDates,
        @NonNull final ViewPager2 vpSchedule
    ) {
        this.root = rootView;
        this.none = flNone;
        this.close = ivClose;
        this.reminders = rlSetReminders;
        this.dates = rvDates;
        this.schedule = vpSchedule;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyScheduleBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyScheduleBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflates without attaching so the layout root comes back for bind; when attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.fragment_my_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyScheduleBinding bind(@NonNull final View rootView) {
        // id tracks the view being looked up, so a missing one can be reported
        int id;
        // Lookups are nested in the order flNone, ivClose, rlSetReminders, rvDates, vpSchedule; if
        // rvDates is missing, for instance, the block is left with id set to rvDates's id and
        // vpSchedule is never searched.
        missingId: {
            id = cn.lanlenix.en.R.id.flNone;
            final FrameLayout flNone = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.flNone);
            if (flNone != null) {
                id = cn.lanlenix.en.R.id.ivClose;
                final ImageView ivClose = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.ivClose);
                if (ivClose != null) {
                    id = cn.lanlenix.en.R.id.rlSetReminders;
                    final RadiusLinearLayout rlSetReminders = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.rlSetReminders);
                    if (rlSetReminders != null) {
                        id = cn.lanlenix.en.R.id.rvDates;
                        final RecyclerView rvDates = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.rvDates);
                        if (rvDates != null) {
                            id = cn.lanlenix.en.R.id.vpSchedule;
                            // The generic lookup is assigned to ViewPager2, so a view of another
                            // class under this id throws ClassCastException here rather than
                            // yielding null.
                            final ViewPager2 vpSchedule = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.vpSchedule);
                            if (vpSchedule != null) {
                                return new FragmentMyScheduleBinding(
                                    (RelativeLayout) rootView,
                                    flNone,
                                    ivClose,
                                    rlSetReminders,
                                    rvDates,
                                    vpSchedule
                                );
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
