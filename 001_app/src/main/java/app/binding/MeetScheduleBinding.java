package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class MeetScheduleBinding implements e7.b_2 {
    @i.n0_2
    public final LinearLayout root;

    @i.n0_2
    public final ImageView ivScheduleHistory;

    @i.n0_2
    public final ImageView ivTitleLeft;

    @i.n0_2
    public final SwipeRefreshLayout swipeRef;

    @i.n0_2
    public final TextView tvMySchedule;

    @i.n0_2
    public final TextView tvMyScheduleLine;

    @i.n0_2
    public final TextView tvPastSchedule;

    @i.n0_2
    public final TextView tvPastScheduleLine;

    @i.n0_2
    public final TextView tvTitle;

    @i.n0_2
    public final ViewPager2 vpSchedule;

    public MeetScheduleBinding(
        @i.n0_2 LinearLayout root,
        @i.n0_2 ImageView ivScheduleHistory,
        @i.n0_2 ImageView ivTitleLeft,
        @i.n0_2 SwipeRefreshLayout swipeRef,
        @i.n0_2 TextView tvMySchedule,
        @i.n0_2 TextView tvMyScheduleLine,
        @i.n0_2 TextView tvPastSchedule,
        @i.n0_2 TextView tvPastScheduleLine,
        @i.n0_2 TextView tvTitle,
        @i.n0_2 ViewPager2 vpSchedule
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

    @i.n0_2
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static MeetScheduleBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static MeetScheduleBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.fragment_meet_schedule, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static MeetScheduleBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        ImageView ivScheduleHistory = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.ivScheduleHistory);
        if (ivScheduleHistory == null) {
            missingId = cn.lanlenix.en.R.ViewIds.ivScheduleHistory;
            break missingId;
        }

        ImageView ivTitleLeft = (ImageView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.iv_title_left);
        if (ivTitleLeft == null) {
            missingId = cn.lanlenix.en.R.ViewIds.iv_title_left;
            break missingId;
        }

        SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.swipeRef);
        if (swipeRef == null) {
            missingId = cn.lanlenix.en.R.ViewIds.swipeRef;
            break missingId;
        }

        TextView tvMySchedule = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvMySchedule);
        if (tvMySchedule == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvMySchedule;
            break missingId;
        }

        TextView tvMyScheduleLine = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvMyScheduleLine);
        if (tvMyScheduleLine == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvMyScheduleLine;
            break missingId;
        }

        TextView tvPastSchedule = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvPastSchedule);
        if (tvPastSchedule == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvPastSchedule;
            break missingId;
        }

        TextView tvPastScheduleLine = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvPastScheduleLine);
        if (tvPastScheduleLine == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvPastScheduleLine;
            break missingId;
        }

        TextView tvTitle = (TextView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.tvTitle);
        if (tvTitle == null) {
            missingId = cn.lanlenix.en.R.ViewIds.tvTitle;
            break missingId;
        }

        ViewPager2 vpSchedule = (ViewPager2) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.vpSchedule);
        if (vpSchedule == null) {
            missingId = cn.lanlenix.en.R.ViewIds.vpSchedule;
            break missingId;
        }

        return new MeetScheduleBinding((LinearLayout) root, ivScheduleHistory, ivTitleLeft, swipeRef, tvMySchedule, tvMyScheduleLine, tvPastSchedule, tvPastScheduleLine, tvTitle, vpSchedule);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
