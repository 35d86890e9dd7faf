/*
 * Wraps the fragment_meet_schedule layout, exposing its LinearLayout root and nine children: two
 * ImageViews, a SwipeRefreshLayout, six TextViews and a ViewPager2. inflate supplies no parent,
 * while inflateWithParent inflates against an optional parent and attaches only on request; both
 * feed the view to bind. bind looks up the nine ids one after another and builds the binding only
 * if all are found. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MeetScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivScheduleHistory;

    /**
     * Looked up by the id iv_title_left, unlike most fields here whose id matches the field name.
     */
    @NonNull
    public final ImageView ivTitleLeft;

    /**
     * The view found under swipeRef must be a SwipeRefreshLayout or subclass; otherwise the cast
     * in bind throws ClassCastException, which the null checks do not catch.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRef;

    @NonNull
    public final TextView tvMySchedule;

    @NonNull
    public final TextView tvMyScheduleLine;

    @NonNull
    public final TextView tvPastSchedule;

    @NonNull
    public final TextView tvPastScheduleLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 vpSchedule;

    public MeetScheduleBinding(
        @NonNull LinearLayout root,
        @NonNull ImageView ivScheduleHistory,
        @NonNull ImageView ivTitleLeft,
        @NonNull SwipeRefreshLayout swipeRef,
        @NonNull TextView tvMySchedule,
        @NonNull TextView tvMyScheduleLine,
        @NonNull TextView tvPastSchedule,
        @NonNull TextView tvPastScheduleLine,
        @NonNull TextView tvTitle,
        @NonNull ViewPager2 vpSchedule
    ) {
        this.root = root;
        this.ivScheduleHistory = ivScheduleHistory;
        this.ivTitleLeft = ivTitleLeft;
        this.swipeRef = swipeRef;
        this.tvMySchedule = tvMySchedule;
        this.tvMyScheduleLine = tvMyScheduleLine;
        this.tvPastSchedule = tvPastSchedule;
        this.tvPastScheduleLine = tvPastScheduleLine;
        this.tvTitle = tvTitle;
        this.vpSchedule = vpSchedule;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeetScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MeetScheduleBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but false for attaching. Attaching, if
        // requested, is done afterward with addView, which needs a non-null parent.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.fragment_meet_schedule, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static MeetScheduleBinding bind(@NonNull View root) {
        int missingId;

        // The labeled block gives each lookup an early exit: a null result records the id in
        // missingId and breaks to the throw below, skipping the constructor.
        missingId: {
        ImageView ivScheduleHistory = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.ivScheduleHistory);
        if (ivScheduleHistory == null) {
            missingId = cn.lanlenix.en.R.id.ivScheduleHistory;
            break missingId;
        }

        ImageView ivTitleLeft = (ImageView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.iv_title_left);
        if (ivTitleLeft == null) {
            missingId = cn.lanlenix.en.R.id.iv_title_left;
            break missingId;
        }

        SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.swipeRef);
        if (swipeRef == null) {
            missingId = cn.lanlenix.en.R.id.swipeRef;
            break missingId;
        }

        TextView tvMySchedule = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvMySchedule);
        if (tvMySchedule == null) {
            missingId = cn.lanlenix.en.R.id.tvMySchedule;
            break missingId;
        }

        TextView tvMyScheduleLine = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvMyScheduleLine);
        if (tvMyScheduleLine == null) {
            missingId = cn.lanlenix.en.R.id.tvMyScheduleLine;
            break missingId;
        }

        TextView tvPastSchedule = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvPastSchedule);
        if (tvPastSchedule == null) {
            missingId = cn.lanlenix.en.R.id.tvPastSchedule;
            break missingId;
        }

        TextView tvPastScheduleLine = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvPastScheduleLine);
        if (tvPastScheduleLine == null) {
            missingId = cn.lanlenix.en.R.id.tvPastScheduleLine;
            break missingId;
        }

        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.id.tvTitle;
            break missingId;
        }

        // Last lookup; if only vpSchedule is missing, all eight earlier views have been found and
        // discarded before the throw.
        ViewPager2 vpSchedule = (ViewPager2) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.vpSchedule);
        if (vpSchedule == null) {
            missingId = cn.lanlenix.en.R.id.vpSchedule;
            break missingId;
        }

        // All nine children are resolved before root is cast, so a root that is not a LinearLayout
        // fails only after the lookups succeed.
        return new MeetScheduleBinding((LinearLayout) root, ivScheduleHistory, ivTitleLeft, swipeRef, tvMySchedule, tvMyScheduleLine, tvPastSchedule, tvPastScheduleLine, tvTitle, vpSchedule);
        }

        // getResourceName gives the package:type/entry name of missingId. For example, a layout
        // lacking tvPastSchedule but holding the five earlier ids produces "Missing required view
        // with ID: " followed by that name.
        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
