/*
 * Inflates the act_meeting_follow layout and keeps typed references to its LinearLayout root, a
 * FrameLayout and a TitleView, so callers reach these views without repeated lookups. Both inflate
 * paths end in bind, which resolves each required child and builds the object once with final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class MeetingFollowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final FrameLayout flMeet;

    @NonNull public final TitleView vTitle;

    public MeetingFollowBinding(@NonNull LinearLayout root, @NonNull FrameLayout flMeet,
            @NonNull TitleView vTitle) {
        this.root = root;
        this.flMeet = flMeet;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeetingFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MeetingFollowBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // Passes parent only so the inflater can build layout parameters for the new view.
        // Attaching is left to the explicit step below, so with attach true the parent must be
        // non-null.
        View resultView = inflater.inflate(R.layout.act_meeting_follow, parent, false);
        if (attach) {
            parent.addView(resultView);
        }
        return bind(resultView);
    }

    @NonNull
    public static MeetingFollowBinding bind(@NonNull View rootView) {
        int flMeetId = R.id.flMeet;
        // A missing id stops binding at once with a NullPointerException that names the resource,
        // rather than leaving a null field behind.
        FrameLayout flMeetView = ViewBindings.findChildViewById(rootView, R.id.flMeet);
        if (flMeetView == null) {
            String resourceName = rootView.getResources().getResourceName(flMeetId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int vTitleId = R.id.v_title;
        TitleView vTitleView = ViewBindings.findChildViewById(rootView, R.id.v_title);
        if (vTitleView == null) {
            String resourceName = rootView.getResources().getResourceName(vTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast without a check, so bind only succeeds on a view whose root is a
        // LinearLayout.
        return new MeetingFollowBinding((LinearLayout) rootView, flMeetView, vTitleView);
    }
}
