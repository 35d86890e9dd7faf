/*
 * Binds the item_author_header layout to public final fields: a LinearLayout root holding a
 * CircleImageView avatar, a nested LinearLayout card and four TextViews. inflate and inflateAttach
 * both end in bind, which checks the six children in a fixed order and stops at the first one it
 * cannot find. The exception carries that view's resource name, so each failure reports only one
 * absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class AuthorHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout authorCard;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorProfile;

  @NonNull
  public final TextView latestNews;

  @NonNull
  public final TextView otherAuthors;

  /**
   * Four arguments share the TextView type, so swapping two of them still compiles but wires the
   * wrong view to a field. Keep this order the same as the call in bind.
   */
  public AuthorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAuthorAvatar, @NonNull LinearLayout llAuthorCard,
      @NonNull TextView tvAuthorName, @NonNull TextView tvAuthorProfile,
      @NonNull TextView tvLatestNews, @NonNull TextView tvOtherAuthors) {
    this.root = rootView;
    this.avatar = ivAuthorAvatar;
    this.authorCard = llAuthorCard;
    this.authorName = tvAuthorName;
    this.authorProfile = tvAuthorProfile;
    this.latestNews = tvLatestNews;
    this.otherAuthors = tvOtherAuthors;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied. Use inflateAttach with a
    // container when its sizing matters.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static AuthorHeaderBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_author_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivAuthorAvatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.ivAuthorAvatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llAuthorCard;
      LinearLayout authorCard = ViewBindings.findChildViewById(rootView, R.id.llAuthorCard);
      if (authorCard == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, R.id.tvAuthorName);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tvAuthorProfile;
      TextView authorProfile = ViewBindings.findChildViewById(rootView, R.id.tvAuthorProfile);
      if (authorProfile == null) {
        break missingId;
      }

      id = R.id.tvLatestNews;
      TextView latestNews = ViewBindings.findChildViewById(rootView, R.id.tvLatestNews);
      if (latestNews == null) {
        break missingId;
      }

      id = R.id.tvOtherAuthors;
      TextView otherAuthors = ViewBindings.findChildViewById(rootView, R.id.tvOtherAuthors);
      if (otherAuthors == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout.
      return new AuthorHeaderBinding((LinearLayout) rootView, avatar, authorCard, authorName,
          authorProfile, latestNews, otherAuthors);
    }
    // getResourceName turns the saved id back into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
