package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;

/**
 * Holds the views of activity_web_smm. Every field is filled by bind, which throws rather than
 * return a binding with a view missing.
 */
public final class ActivityWebBinding implements b_2 {
  @i.n0_2
  public final RelativeLayout rootView;

  @i.n0_2
  public final RelativeLayout activityWebSmm;

  @i.n0_2
  public final ImageView ivBack;

  @i.n0_2
  public final ImageView ivRightBtn;

  @i.n0_2
  public final ProgressBar pbWeb;

  @i.n0_2
  public final RelativeLayout titleBar;

  @i.n0_2
  public final TextView tvClose;

  @i.n0_2
  public final TextView tvTitle;

  @i.n0_2
  public final TextView tvWebTitle;

  @i.n0_2
  public final WebView web;

  public ActivityWebBinding(@i.n0_2 RelativeLayout rootView,
      @i.n0_2 RelativeLayout activityWebSmm, @i.n0_2 ImageView ivBack,
      @i.n0_2 ImageView ivRightBtn, @i.n0_2 ProgressBar pbWeb,
      @i.n0_2 RelativeLayout titleBar, @i.n0_2 TextView tvClose, @i.n0_2 TextView tvTitle,
      @i.n0_2 TextView tvWebTitle, @i.n0_2 WebView web) {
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

  @i.n0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static ActivityWebBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root only when attachToParent is
   * true. Passing true with a null parent fails at addView.
   */
  @i.n0_2
  public static ActivityWebBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the attach
    // step under this method's control.
    View root = inflater.inflate(R.layout.activity_web_smm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.n0_2
  public static ActivityWebBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // activityWebSmm is the root itself, so both fields hold the same object. A root that is not
      // a RelativeLayout fails here with ClassCastException, before any lookup.
      RelativeLayout activityWebSmm = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first null, so only the first missing view is
      // named.
      id = R.ViewIds.iv_back;
      ImageView ivBack = c_2.a(rootView, R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right_btn;
      ImageView ivRightBtn = c_2.a(rootView, R.ViewIds.iv_right_btn);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.ViewIds.pb_web;
      ProgressBar pbWeb = c_2.a(rootView, R.ViewIds.pb_web);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      RelativeLayout titleBar = c_2.a(rootView, R.ViewIds.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_close;
      TextView tvClose = c_2.a(rootView, R.ViewIds.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = c_2.a(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_web_title;
      TextView tvWebTitle = c_2.a(rootView, R.ViewIds.tv_web_title);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.ViewIds.web;
      WebView web = c_2.a(rootView, R.ViewIds.web);
      if (web == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, activityWebSmm, ivBack, ivRightBtn,
          pbWeb, titleBar, tvClose, tvTitle, tvWebTitle, web);
    }
    // If id is not a known resource, getResourceName throws its own not-found exception instead of
    // the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
