/*
 * Binds the views of the activity_web_smm layout to typed fields, so callers reach the web view,
 * progress bar, title bar, buttons and labels without doing their own lookups. Either inflate
 * method builds the view tree and passes its root to bind. bind resolves each child by id in a
 * fixed order and stops at the first one absent, throwing with that id's resource name. The
 * resulting object holds view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, because bind takes it by casting the
   * root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityWebSmm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView web;

  public ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebSmm, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightBtn, @NonNull ProgressBar pbWeb,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull TextView tvWebTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.activityWebSmm = activityWebSmm;
    this.ivBack = ivBack;
    this.ivRightBtn = ivRightBtn;
    this.pbWeb = pbWeb;
    this.titleBar = titleBar;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvWebTitle = tvWebTitle;
    this.web = web;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params for the root. Attaching is done by
    // addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_smm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-id message.
      RelativeLayout activityWebSmm = (RelativeLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, R.id.iv_right_btn);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, R.id.pb_web);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, R.id.tv_web_title);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, R.id.web);
      if (web == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, activityWebSmm, ivBack, ivRightBtn,
          pbWeb, titleBar, tvClose, tvTitle, tvWebTitle, web);
    }
    // Reached only by a break, so id holds the first lookup that came back null. For example, if
    // iv_back exists but iv_right_btn does not, the message names iv_right_btn and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
