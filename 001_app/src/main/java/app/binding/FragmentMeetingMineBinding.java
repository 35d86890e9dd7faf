/*
 * Binds the fragment_meeting_mine layout: a LinearLayout root holding five text views and a
 * ViewPager2. Both inflate overloads end in bind, which fetches each child by ID and constructs
 * the holder only once all six were found; otherwise it throws NullPointerException carrying the
 * name of the first missing ID. The resulting fields are final, so a holder keeps pointing at the
 * tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentMeetingMineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView tvPoster;
    @NonNull
    public final TextView tvPosting;
    @NonNull
    public final TextView tvProfile;
    @NonNull
    public final ViewPager2 vpMine;

    public FragmentMeetingMineBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tvEdit,
                                      @NonNull TextView tvFavorite,
                                      @NonNull TextView tvPoster,
                                      @NonNull TextView tvPosting,
                                      @NonNull TextView tvProfile,
                                      @NonNull ViewPager2 vpMine) {
        this.root = rootView;
        this.tvEdit = tvEdit;
        this.tvFavorite = tvFavorite;
        this.tvPoster = tvPoster;
        this.tvPosting = tvPosting;
        this.tvProfile = tvProfile;
        this.vpMine = vpMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentMeetingMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, which can never reach the addView
        // branch.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetingMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.fragment_meeting_mine;
        // Passing false keeps the inflater from attaching, so the returned view is the layout's
        // own root; the optional addView below then attaches it, which needs a non-null parent.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMeetingMineBinding bind(@NonNull View view) {
        // Records the ID being looked up so the failure path can report which one was missing.
        int resourceId;
        resourceId = R.id.tvEdit;
        TextView tvEdit = ViewBindings.findChildViewById(view, resourceId);
        if (tvEdit != null) {
            resourceId = R.id.tvFavorite;
            TextView tvFavorite = ViewBindings.findChildViewById(view, resourceId);
            if (tvFavorite != null) {
                resourceId = R.id.tvPoster;
                TextView tvPoster = ViewBindings.findChildViewById(view, resourceId);
                if (tvPoster != null) {
                    resourceId = R.id.tvPosting;
                    TextView tvPosting = ViewBindings.findChildViewById(view, resourceId);
                    if (tvPosting != null) {
                        resourceId = R.id.tvProfile;
                        TextView tvProfile = ViewBindings.findChildViewById(view, resourceId);
                        if (tvProfile != null) {
                            resourceId = R.id.vpMine;
                            // Assigning the generic lookup result to ViewPager2 means a view of
                            // another class under this ID fails with ClassCastException here
                            // rather than with the missing-view message.
                            ViewPager2 vpMine = ViewBindings.findChildViewById(view, resourceId);
                            if (vpMine != null) {
                                // Reached only when tvEdit, tvFavorite, tvPoster, tvPosting,
                                // tvProfile and vpMine were all found, in that order.
                                return new FragmentMeetingMineBinding((LinearLayout) view, tvEdit, tvFavorite, tvPoster, tvPosting, tvProfile, vpMine);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
