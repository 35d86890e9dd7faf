/*
 * Holds typed references to the views of the fragment_poster layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each required child once
 * and fails fast if any is absent. The binding keeps the views in final fields, so the lookups
 * happen only when the binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class FragmentPosterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final LinearLayout tvDownImg;

  @NonNull
  public final EditText tvPost;

  @NonNull
  public final TextView tvPostMeetingTitle;

  public FragmentPosterBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPoster,
      @NonNull TextView tvCopy, @NonNull LinearLayout tvDownImg, @NonNull EditText tvPost,
      @NonNull TextView tvPostMeetingTitle) {
    this.root = rootView;
    this.ivPoster = ivPoster;
    this.tvCopy = tvCopy;
    this.tvDownImg = tvDownImg;
    this.tvPost = tvPost;
    this.tvPostMeetingTitle = tvPostMeetingTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the returned root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches below instead, so bind sees the inflated layout root
    // rather than the parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_poster, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, R.id.ivPoster);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tvCopy);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDownImg;
      LinearLayout tvDownImg = ViewBindings.findChildViewById(rootView, R.id.tvDownImg);
      if (tvDownImg == null) {
        break missingId;
      }

      id = R.id.tvPost;
      EditText tvPost = ViewBindings.findChildViewById(rootView, R.id.tvPost);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPostMeetingTitle;
      TextView tvPostMeetingTitle = ViewBindings.findChildViewById(rootView, R.id.tvPostMeetingTitle);
      if (tvPostMeetingTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentPosterBinding((NestedScrollView) rootView, ivPoster, tvCopy, tvDownImg,
          tvPost, tvPostMeetingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
