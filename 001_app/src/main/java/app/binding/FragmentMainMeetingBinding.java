/*
 * Resolves the thirty required child views of the meeting home layout in a single pass and stores
 * each in a typed final field. bind iterates a fixed id array, stops at the first lookup that
 * returns null and throws with that id's resource name. Otherwise it passes the filled array to
 * the private constructor, which casts slot by slot. inflate inflates the layout detached, lets a
 * given parent supply layout parameters, attaches the root itself only when asked, and then binds
 * it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Holds the views of R.layout.fragment_main_meeting, a meeting's home page.
 */
public final class FragmentMainMeetingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogo2;
    @NonNull
    public final LinearLayout recommendLayout;
    @NonNull
    public final LinearLayout recommendMeetingLayout;
    @NonNull
    public final ImageView recommendNext;
    @NonNull
    public final ImageView recommendPrev;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvFind;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final RecyclerView rvRecommendMeeting;
    @NonNull
    public final RecyclerView rvSupply;
    @NonNull
    public final RecyclerView rvUpcomingUser;
    @NonNull
    public final LinearLayout supplyLayout;
    @NonNull
    public final TextView supplyMore;
    @NonNull
    public final ImageView supplyNext;
    @NonNull
    public final ImageView supplyPrev;
    @NonNull
    public final TextView ticket;
    @NonNull
    public final TextView tvFindingContent;
    @NonNull
    public final TextView tvMeetingName;
    @NonNull
    public final TextView tvMeetingPlace;
    @NonNull
    public final TextView tvMeetingTime;
    @NonNull
    public final TextView tvRecommendIndex;
    @NonNull
    public final TextView tvRecommendMeetingIndex;
    @NonNull
    public final TextView tvSponsorIndex;
    @NonNull
    public final TextView tvSupplyIndex;
    @NonNull
    public final TextView tvUpcomingUserIndex;
    @NonNull
    public final LinearLayout upcomingUserLayout;
    @NonNull
    public final ImageView upcomingUserNext;
    @NonNull
    public final ImageView upcomingUserPrev;
    @NonNull
    public final ViewPager2 vpSponsor;

    /**
     * The thirty casts follow the id array in bind position by position, from ivLogo at 0 to
     * vpSponsor at 29. Inserting a view means adding its id and its cast at the same index. A
     * shift of one would, for example, assign recommendPrev's view to recommendNext, or throw
     * ClassCastException where the types differ.
     */
    private FragmentMainMeetingBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.ivLogo = (ImageView) views[0];
        this.ivLogo2 = (ImageView) views[1];
        this.recommendLayout = (LinearLayout) views[2];
        this.recommendMeetingLayout = (LinearLayout) views[3];
        this.recommendNext = (ImageView) views[4];
        this.recommendPrev = (ImageView) views[5];
        this.refreshLayout = (SwipeRefreshLayout) views[6];
        this.rvFind = (RecyclerView) views[7];
        this.rvRecommend = (RecyclerView) views[8];
        this.rvRecommendMeeting = (RecyclerView) views[9];
        this.rvSupply = (RecyclerView) views[10];
        this.rvUpcomingUser = (RecyclerView) views[11];
        this.supplyLayout = (LinearLayout) views[12];
        this.supplyMore = (TextView) views[13];
        this.supplyNext = (ImageView) views[14];
        this.supplyPrev = (ImageView) views[15];
        this.ticket = (TextView) views[16];
        this.tvFindingContent = (TextView) views[17];
        this.tvMeetingName = (TextView) views[18];
        this.tvMeetingPlace = (TextView) views[19];
        this.tvMeetingTime = (TextView) views[20];
        this.tvRecommendIndex = (TextView) views[21];
        this.tvRecommendMeetingIndex = (TextView) views[22];
        this.tvSponsorIndex = (TextView) views[23];
        this.tvSupplyIndex = (TextView) views[24];
        this.tvUpcomingUserIndex = (TextView) views[25];
        this.upcomingUserLayout = (LinearLayout) views[26];
        this.upcomingUserNext = (ImageView) views[27];
        this.upcomingUserPrev = (ImageView) views[28];
        this.vpSponsor = (ViewPager2) views[29];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even with a parent, so the root is added exactly once, by the
        // branch below.
        View root = inflater.inflate(R.layout.fragment_main_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static FragmentMainMeetingBinding bind(@NonNull View rootView) {
        // Ids are listed alphabetically by field name, which is also the constructor's index
        // order; the first missing one in this sequence is the one reported.
        int[] ids = {R.id.ivLogo, R.id.ivLogo2, R.id.recommendLayout, R.id.recommendMeetingLayout,
                R.id.recommendNext, R.id.recommendPrev, R.id.refreshLayout, R.id.rvFind,
                R.id.rvRecommend, R.id.rvRecommendMeeting, R.id.rvSupply, R.id.rvUpcomingUser,
                R.id.supplyLayout, R.id.supplyMore, R.id.supplyNext, R.id.supplyPrev, R.id.ticket,
                R.id.tvFindingContent, R.id.tvMeetingName, R.id.tvMeetingPlace, R.id.tvMeetingTime,
                R.id.tvRecommendIndex, R.id.tvRecommendMeetingIndex, R.id.tvSponsorIndex,
                R.id.tvSupplyIndex, R.id.tvUpcomingUserIndex, R.id.upcomingUserLayout,
                R.id.upcomingUserNext, R.id.upcomingUserPrev, R.id.vpSponsor};
        // Sized from ids, so the view array and the id list always have the same length; the
        // constructor still expects exactly thirty slots.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of rootView but not rootView itself, so a
            // root carrying one of these ids would not satisfy the lookup.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // getResourceName turns the numeric id into its package:type/name form, so the
                // message names the view rather than an integer.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when all thirty lookups succeed; the root must be a LinearLayout or this
        // cast throws ClassCastException.
        return new FragmentMainMeetingBinding((LinearLayout) rootView, views);
    }
}
