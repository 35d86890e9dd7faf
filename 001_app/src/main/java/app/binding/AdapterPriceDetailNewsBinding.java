/*
 * Wraps one inflated adapter_price_detail_news layout, exposing its two ImageViews and three
 * TextViews beside the ConstraintLayout root as final fields. inflate and inflateAndAttach inflate
 * the layout and route its root through bind. bind resolves each child id and either builds a
 * complete binding or throws, naming the first id it could not find. The parent is used for layout
 * params only during inflation, so the same path serves both a detached view and one added
 * straight to a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class AdapterPriceDetailNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivNewsLock;

  @NonNull
  public final TextView tvNewsFeature;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Field names are the underscored ids in camel case, for example ivInfo from iv_info and
   * tvNewsTitle from tv_news_title.
   */
  public AdapterPriceDetailNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull ImageView ivNewsLock, @NonNull TextView tvNewsFeature,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
    this.root = rootView;
    this.ivInfo = ivInfo;
    this.ivNewsLock = ivNewsLock;
    this.tvNewsFeature = tvNewsFeature;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterPriceDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceDetailNewsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The view is added by hand
    // afterwards, and the parent must then be non-null.
    View rootView = inflater.inflate(R.layout.adapter_price_detail_news, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static AdapterPriceDetailNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order decides which id is reported. With iv_info present and iv_news_lock absent, id holds
      // R.id.iv_news_lock at the break and the three TextViews are never looked up.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_news_lock;
      ImageView ivNewsLock = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLock == null) {
        break missingId;
      }

      id = R.id.tv_news_feature;
      TextView tvNewsFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsFeature == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AdapterPriceDetailNewsBinding((ConstraintLayout) rootView, ivInfo, ivNewsLock,
          tvNewsFeature, tvNewsTime, tvNewsTitle);
    }
    // Runs only after a break; it turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
