/*
 * Wraps one inflated layout_share_fast_news layout, exposing an ImageView, three TextViews and an
 * inner LinearLayout on a LinearLayout root. inflate and inflateAndAttach inflate it and pass the
 * root to bind. bind resolves the five child ids in a fixed order and either returns a binding
 * with every field set or throws, naming the first missing id.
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

public final class LayoutShareFastNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vImgContainer;

  /**
   * The ids mix naming styles: tvTitle is camelCase, while iv_content, tv_content, tv_date and
   * v_img_container use underscores. The R.id names in bind therefore do not all match the field
   * names.
   */
  public LayoutShareFastNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull LinearLayout vImgContainer) {
    this.root = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vImgContainer = vImgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShareFastNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFastNewsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.layout_share_fast_news, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static LayoutShareFastNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With iv_content, tv_content and tv_date found but tvTitle absent, id is R.id.tvTitle at
      // the break and v_img_container is not looked up.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_img_container;
      LinearLayout vImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (vImgContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new LayoutShareFastNewsBinding((LinearLayout) rootView, ivContent, tvContent, tvDate,
          tvTitle, vImgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
