/*
 * Gives typed access to the five children of a news list row. bind checks each one under the row's
 * root, and the inflate overloads build the row from R.layout.adapter_news and then bind it. The
 * parent and attach flag let callers such as list adapters inflate against a container without
 * attaching right away.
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

public final class AdapterNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivNewsLock;

  @NonNull
  public final ImageView ivNewsLv;

  @NonNull
  public final TextView tvFutures;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  public AdapterNewsBinding(@NonNull LinearLayout root, @NonNull ImageView ivNewsLock,
      @NonNull ImageView ivNewsLv, @NonNull TextView tvFutures, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.root = root;
    this.ivNewsLock = ivNewsLock;
    this.ivNewsLv = ivNewsLv;
    this.tvFutures = tvFutures;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterNewsBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The two image views are resolved first, then the three text views. A missing one ends the
    // search at that point.
    missingId: {
      id = R.id.iv_news_lock;
      ImageView ivNewsLock = ViewBindings.findChildViewById(view, R.id.iv_news_lock);
      if (ivNewsLock == null) {
        break missingId;
      }

      id = R.id.iv_news_lv;
      ImageView ivNewsLv = ViewBindings.findChildViewById(view, R.id.iv_news_lv);
      if (ivNewsLv == null) {
        break missingId;
      }

      id = R.id.tv_futures;
      TextView tvFutures = ViewBindings.findChildViewById(view, R.id.tv_futures);
      if (tvFutures == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(view, R.id.tv_news_time);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(view, R.id.tv_news_title);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AdapterNewsBinding((LinearLayout) view, ivNewsLock, ivNewsLv, tvFutures,
          tvNewsTime, tvNewsTitle);
    }
    // If only tv_news_time is missing, id equals R.id.tv_news_time here. The exception text then
    // holds that name, because tv_news_title was never reached.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root rather than the parent. The parent argument
    // only sizes layout params, and adding happens below only when asked for.
    View root = inflater.inflate(R.layout.adapter_news, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
