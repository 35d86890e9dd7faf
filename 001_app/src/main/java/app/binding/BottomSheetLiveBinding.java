/*
 * Holds the bottom_sheet_live layout's views as final fields, with the LinearLayout root stored
 * twice, as root and as bottomSheetContainer. The inflate methods produce the root and pass it to
 * bind. bind casts the root first, then looks up six children, and builds the binding only when
 * all are found; otherwise it throws, naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class BottomSheetLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Always the same object as root when built by bind, since bind passes the cast rootView for
   * both.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llReNow;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final ViewPager2 vpBottom;

  /**
   * Nothing here ties bottomSheetContainer to rootView; they are the same view only for bindings
   * made by bind.
   */
  public BottomSheetLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull ImageView ivLive, @NonNull View line,
      @NonNull LinearLayout llReNow, @NonNull TextView tvComment, @NonNull TextView tvReplay,
      @NonNull ViewPager2 vpBottom) {
    this.root = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.ivLive = ivLive;
    this.line = line;
    this.llReNow = llReNow;
    this.tvComment = tvComment;
    this.tvReplay = tvReplay;
    this.vpBottom = vpBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, if asked for, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the bottom sheet container.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      id = R.id.ivLive;
      ImageView ivLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llReNow;
      LinearLayout llReNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReNow == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.vpBottom;
      // The ViewPager2 cast throws ClassCastException if the view under vpBottom is of another
      // class.
      ViewPager2 vpBottom = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpBottom == null) {
        break missingId;
      }

      return new BottomSheetLiveBinding((LinearLayout) rootView, bottomSheetContainer, ivLive, line,
          llReNow, tvComment, tvReplay, vpBottom);
    }
    // Only the first failing lookup is reported. For example, with tvComment missing, the message
    // names it in the form package:id/tvComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
