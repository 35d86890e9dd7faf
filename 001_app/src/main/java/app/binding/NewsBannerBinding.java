/*
 * Holds typed references to the views of the head_news_banner layout, built through inflate,
 * inflateAttached or bind. bind looks up ten children in a fixed order, stops at the first one
 * missing, and throws with that view's resource name. The root itself also fills llNewsContent, so
 * getRoot and llNewsContent return the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

public final class NewsBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivThumb;

  @NonNull
  public final View line;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and rootView refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout llNewsContent;

  @NonNull
  public final LinearLayout llNewsHead;

  @NonNull
  public final RadiusLinearLayout llNewsTitle;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final RecyclerView rvTabNews;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  public NewsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivThumb, @NonNull View line,
      @NonNull LinearLayout llNewsContent, @NonNull LinearLayout llNewsHead,
      @NonNull RadiusLinearLayout llNewsTitle, @NonNull RelativeLayout rlThumb,
      @NonNull RecyclerView rvTabNews, @NonNull TextView tvDate,
      @NonNull TextView tvNewsDesc, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.line = line;
    this.llNewsContent = llNewsContent;
    this.llNewsHead = llNewsHead;
    this.llNewsTitle = llNewsTitle;
    this.rlThumb = rlThumb;
    this.rvTabNews = rvTabNews;
    this.tvDate = tvDate;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static NewsBannerBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the inflated root rather than the
    // parent. attachToParent set to true then needs a non-null parent, since addView is called on
    // it.
    View view = inflater.inflate(cn.lanlenix.en.R.layout.head_news_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static NewsBannerBinding bind(@NonNull View rootView) {
    int id = R.id.ivThumb;
    RadiusImageView ivThumb = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
    if (ivThumb != null) {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line != null) {
        // Taken from the root by a cast, with no null check and no change to id. If the root is
        // not a LinearLayout, this throws ClassCastException before the remaining lookups run.
        LinearLayout llNewsContent = (LinearLayout)rootView;
        id = R.id.llNewsHead;
        LinearLayout llNewsHead = ViewBindings.findChildViewById(rootView, R.id.llNewsHead);
        if (llNewsHead != null) {
          id = R.id.llNewsTitle;
          RadiusLinearLayout llNewsTitle = ViewBindings.findChildViewById(rootView, R.id.llNewsTitle);
          if (llNewsTitle != null) {
            id = R.id.rlThumb;
            RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, R.id.rlThumb);
            if (rlThumb != null) {
              id = R.id.rvTabNews;
              RecyclerView rvTabNews = ViewBindings.findChildViewById(rootView, R.id.rvTabNews);
              if (rvTabNews != null) {
                id = R.id.tvDate;
                TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
                if (tvDate != null) {
                  id = R.id.tvNewsDesc;
                  TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, R.id.tvNewsDesc);
                  if (tvNewsDesc != null) {
                    id = R.id.tvNewsTitle;
                    TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, R.id.tvNewsTitle);
                    if (tvNewsTitle != null) {
                      id = R.id.tvRecommendTitle;
                      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, R.id.tvRecommendTitle);
                      if (tvRecommendTitle != null) {
                        // Reached only when all ten lookups succeeded. The root is passed twice,
                        // once as rootView and once as llNewsContent.
                        return new NewsBannerBinding((LinearLayout) rootView, ivThumb, line, llNewsContent, llNewsHead, llNewsTitle, rlThumb, rvTabNews, tvDate, tvNewsDesc, tvNewsTitle, tvRecommendTitle);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id holds the lookup that failed. Example: with ivThumb and line found but llNewsHead
    // missing, id is R.id.llNewsHead, and the message names that resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
