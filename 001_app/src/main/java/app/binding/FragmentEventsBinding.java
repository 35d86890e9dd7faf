/*
 * Binds the fragment_events layout. Its RelativeLayout root holds a draggable extended FAB, filter
 * and search icons, event and webinar text views with matching line views, an empty-state text and
 * a NoScrollViewPager. inflate produces the tree from that layout and always ends in bind, which
 * requires all ten listed children to exist under the root. bind checks them in a fixed order and
 * throws a NullPointerException naming the first absent one, so a returned binding holds ten
 * non-null child references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.DraggableExtendedFAB;
import cn.lanlenix.en.view.other.NoScrollViewPager;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts rootView to that class.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DraggableExtendedFAB extendedFab;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvEventsLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebinar;

  @NonNull
  public final TextView tvWebinarLine;

  @NonNull
  public final NoScrollViewPager vpEvents;

  /**
   * Assigns fields only; bind is the path that checks for nulls before calling this.
   */
  public FragmentEventsBinding(@NonNull RelativeLayout root,
      @NonNull DraggableExtendedFAB extendedFab, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull TextView tvEmpty, @NonNull TextView tvEvents,
      @NonNull TextView tvEventsLine, @NonNull TextView tvTitle, @NonNull TextView tvWebinar,
      @NonNull TextView tvWebinarLine, @NonNull NoScrollViewPager vpEvents) {
    this.root = root;
    this.extendedFab = extendedFab;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.tvEmpty = tvEmpty;
    this.tvEvents = tvEvents;
    this.tvEventsLine = tvEventsLine;
    this.tvTitle = tvTitle;
    this.tvWebinar = tvWebinar;
    this.tvWebinarLine = tvWebinarLine;
    this.vpEvents = vpEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so nothing is attached and the root's layout attributes are not turned
      // into parent LayoutParams.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded: inflating with false returns the layout's own root, whereas true
    // would make the inflater return parent instead, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the resource-name lookup
    // and throw only on a missing child.
    missingId: {
      id = R.id.extendedFab;
      // The result is cast to DraggableExtendedFAB through the generic return type; a view with
      // this id of another class would fail here with ClassCastException.
      DraggableExtendedFAB extendedFab = ViewBindings.findChildViewById(rootView, R.id.extendedFab);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.ivFilter);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      TextView tvEvents = ViewBindings.findChildViewById(rootView, R.id.tvEvents);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvEventsLine;
      TextView tvEventsLine = ViewBindings.findChildViewById(rootView, R.id.tvEventsLine);
      if (tvEventsLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWebinar;
      TextView tvWebinar = ViewBindings.findChildViewById(rootView, R.id.tvWebinar);
      if (tvWebinar == null) {
        break missingId;
      }

      id = R.id.tvWebinarLine;
      TextView tvWebinarLine = ViewBindings.findChildViewById(rootView, R.id.tvWebinarLine);
      if (tvWebinarLine == null) {
        break missingId;
      }

      id = R.id.vpEvents;
      NoScrollViewPager vpEvents = ViewBindings.findChildViewById(rootView, R.id.vpEvents);
      if (vpEvents == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root must be a RelativeLayout
      // for the cast.
      return new FragmentEventsBinding((RelativeLayout) rootView, extendedFab, ivFilter, ivSearch,
          tvEmpty, tvEvents, tvEventsLine, tvTitle, tvWebinar, tvWebinarLine, vpEvents);
    }
    // Example: with vpEvents missing, id equals R.id.vpEvents, and the message is the fixed prefix
    // followed by that id's package:id/vpEvents name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
