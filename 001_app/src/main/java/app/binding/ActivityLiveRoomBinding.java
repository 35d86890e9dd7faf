/*
 * Gives typed access to the views of the activity_live_room layout: a bottom bar with a text field
 * and a send label, a ranking tab strip, a view pager and a video container. The video container
 * is the root of a nested layout, so it is wrapped in its own VideoBinding and not exposed as a
 * plain view. Both inflate paths end in bind, which checks every required id in order and throws
 * on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.lanlenix.en.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final EditText etLive;

  @NonNull
  public final TabLayout tabsRanking;

  @NonNull
  public final TextView tvSend;

  /**
   * Holds the nested binding for the container rather than the container view itself. The view is
   * reached through that binding.
   */
  @NonNull
  public final VideoBinding videoContainer;

  @NonNull
  public final ViewPager viewPagerLive;

  public ActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barBottom, @NonNull EditText etLive,
      @NonNull TabLayout tabsRanking, @NonNull TextView tvSend,
      @NonNull VideoBinding videoContainer, @NonNull ViewPager viewPagerLive) {
    this.root = rootView;
    this.barBottom = barBottom;
    this.etLive = etLive;
    this.tabsRanking = tabsRanking;
    this.tvSend = tvSend;
    this.videoContainer = videoContainer;
    this.viewPagerLive = viewPagerLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately, so bind always
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order bottom bar, text field, tabs, send label, video container, pager.
    // The first null leaves the block with id naming that view.
    missingId: {
      id = R.id.bar_bottom;
      LinearLayout barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.et_live;
      EditText etLive = ViewBindings.findChildViewById(rootView, id);
      if (etLive == null) {
        break missingId;
      }

      id = R.id.tabs_ranking;
      TabLayout tabsRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabsRanking == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.video_container;
      // The container is found as a plain View, because only its existence is checked here. Its
      // own children are resolved by VideoBinding.bind on the next step.
      View videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so anything VideoBinding.bind throws
      // surfaces before a missing viewPager_live would be reported.
      VideoBinding binding_videoContainer = VideoBinding.bind(videoContainer);

      id = R.id.viewPager_live;
      ViewPager viewPagerLive = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLive == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups pass.
      return new ActivityLiveRoomBinding((RelativeLayout) rootView, barBottom, etLive,
          tabsRanking, tvSend, binding_videoContainer, viewPagerLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the id stored by the last lookup that was attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
