/*
 * Wraps an inflated item_search_newsletter row, whose root is a LinearLayout, in typed final
 * fields. inflate produces the view and hands it to bind. bind looks up seven children in order,
 * then takes llContent from the root itself rather than searching for it. As a result, rootView
 * and llContent refer to one object, so changes made through either field affect the same view. A
 * missing child ends bind with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemSearchNewsletterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb01;

  @NonNull
  public final ImageView ivThumb02;

  @NonNull
  public final ImageView ivThumb03;

  @NonNull
  public final View line1;

  /**
   * This field holds the same object as rootView, as set by bind.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemSearchNewsletterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumb01, @NonNull ImageView ivThumb02, @NonNull ImageView ivThumb03,
      @NonNull View line1, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb01 = ivThumb01;
    this.ivThumb02 = ivThumb02;
    this.ivThumb03 = ivThumb03;
    this.line1 = line1;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsletterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivThumb01;
      ImageView ivThumb01 = ViewBindings.findChildViewById(rootView, R.id.ivThumb01);
      if (ivThumb01 == null) {
        break missingId;
      }

      id = R.id.ivThumb02;
      ImageView ivThumb02 = ViewBindings.findChildViewById(rootView, R.id.ivThumb02);
      if (ivThumb02 == null) {
        break missingId;
      }

      id = R.id.ivThumb03;
      ImageView ivThumb03 = ViewBindings.findChildViewById(rootView, R.id.ivThumb03);
      if (ivThumb03 == null) {
        break missingId;
      }

      // line1 is requested as a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      // llContent is the root view itself.
      LinearLayout llContent = (LinearLayout) rootView;

      // llContent needs no search and no null check because it is the root. The ID-tracked lookups
      // resume here, so a missing tvContent is reported as tvContent, not as llContent.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // llContent is passed twice, once as the root and once as its own field. The cast above has
      // already required the root to be a LinearLayout.
      return new ItemSearchNewsletterBinding(llContent, ivThumb01, ivThumb02,
          ivThumb03, line1, llContent, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSearchNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
