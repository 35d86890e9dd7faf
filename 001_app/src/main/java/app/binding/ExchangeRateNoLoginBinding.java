/*
 * Binds the item_exchange_rate_no_login layout: a ConstraintLayout root plus a View, a
 * LinearLayout and seven TextViews, all reached through public final fields. The inflate overloads
 * inflate the layout and pass it to bind. bind casts the root, then resolves the nine children by
 * id one after another and stops at the first absent one. The root is exposed twice, as root and
 * as clData, which point at the same ConstraintLayout, so changes made through either field affect
 * one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.item_exchange_rate_no_login
 */
public final class ExchangeRateNoLoginBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is identical to
   * root.
   */
  @NonNull public final ConstraintLayout clData;

  @NonNull public final View line;

  @NonNull public final LinearLayout llLine;

  @NonNull public final TextView tvChange;

  @NonNull public final TextView tvChg;

  @NonNull public final TextView tvExchangeId;

  @NonNull public final TextView tvLineBottom;

  @NonNull public final TextView tvMidRate;

  @NonNull public final TextView tvRate;

  @NonNull public final TextView tvUpdateDate;

  public ExchangeRateNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull View line, @NonNull LinearLayout llLine,
      @NonNull TextView tvChange, @NonNull TextView tvChg, @NonNull TextView tvExchangeId,
      @NonNull TextView tvLineBottom, @NonNull TextView tvMidRate, @NonNull TextView tvRate,
      @NonNull TextView tvUpdateDate) {
    this.root = rootView;
    this.clData = clData;
    this.line = line;
    this.llLine = llLine;
    this.tvChange = tvChange;
    this.tvChg = tvChg;
    this.tvExchangeId = tvExchangeId;
    this.tvLineBottom = tvLineBottom;
    this.tvMidRate = tvMidRate;
    this.tvRate = tvRate;
    this.tvUpdateDate = tvUpdateDate;
  }

  @NonNull
  public static ExchangeRateNoLoginBinding bind(@NonNull View rootView) {
    // clData comes from casting the root rather than from an id lookup. A root that is not a
    // ConstraintLayout therefore throws ClassCastException before any child is searched.
    ConstraintLayout clData = (ConstraintLayout) rootView;
    // Each lookup first stores its id in viewId, and the first null result leaves the nested ifs
    // with viewId still naming that child. For example, if tvMidRate is absent, line through
    // tvLineBottom are found, viewId is set to tvMidRate's id, and the message reports that name.
    int viewId;
    View line;
    viewId = R.id.line;
    line = ViewBindings.findChildViewById(rootView, R.id.line);
    if (line != null) {
      LinearLayout llLine;
      viewId = R.id.llLine;
      llLine = ViewBindings.findChildViewById(rootView, R.id.llLine);
      if (llLine != null) {
        TextView tvChange;
        viewId = R.id.tvChange;
        tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
        if (tvChange != null) {
          TextView tvChg;
          viewId = R.id.tvChg;
          tvChg = ViewBindings.findChildViewById(rootView, R.id.tvChg);
          if (tvChg != null) {
            TextView tvExchangeId;
            viewId = R.id.tvExchangeId;
            tvExchangeId = ViewBindings.findChildViewById(rootView, R.id.tvExchangeId);
            if (tvExchangeId != null) {
              TextView tvLineBottom;
              viewId = R.id.tvLineBottom;
              tvLineBottom = ViewBindings.findChildViewById(rootView, R.id.tvLineBottom);
              if (tvLineBottom != null) {
                TextView tvMidRate;
                viewId = R.id.tvMidRate;
                tvMidRate = ViewBindings.findChildViewById(rootView, R.id.tvMidRate);
                if (tvMidRate != null) {
                  TextView tvRate;
                  viewId = R.id.tvRate;
                  tvRate = ViewBindings.findChildViewById(rootView, R.id.tvRate);
                  if (tvRate != null) {
                    TextView tvUpdateDate;
                    viewId = R.id.tvUpdateDate;
                    tvUpdateDate = ViewBindings.findChildViewById(rootView, R.id.tvUpdateDate);
                    if (tvUpdateDate != null) {
                      return new ExchangeRateNoLoginBinding((ConstraintLayout) rootView, clData,
                          line, llLine, tvChange, tvChg,
                          tvExchangeId, tvLineBottom, tvMidRate,
                          tvRate, tvUpdateDate);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown
    // NullPointerException identifies which required child was not found.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ExchangeRateNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeRateNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachment happens through addView
    // and only when requested, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_exchange_rate_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
