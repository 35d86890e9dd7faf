/*
 * Holds the four required children of the fragment_third_sign layout under a LinearLayout root.
 * inflate creates the views and delegates to bind, which looks up iv_back, tv_bind, tv_create and
 * tv_skip in that order, then casts the root and returns a binding, or throws naming the first id
 * that was not found.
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

/**
 * View binding for R.layout.fragment_third_sign
 */
public final class FragmentThirdSignBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so that view must itself be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Layout ids here use underscores while fields do not; backImage holds R.id.iv_back and skipText
   * holds R.id.tv_skip.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView skipText;

  public FragmentThirdSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvBind, @NonNull TextView tvCreate, @NonNull TextView tvSkip) {
    this.root = rootView;
    this.backImage = ivBack;
    this.bindText = tvBind;
    this.createText = tvCreate;
    this.skipText = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThirdSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point; the explicit addView below does the
    // attaching and needs parent non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_third_sign, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentThirdSignBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception reports the missing view; if tv_bind and
    // tv_skip are both absent, tv_bind is named because it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, R.id.tv_bind);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, R.id.tv_create);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentThirdSignBinding((LinearLayout) rootView, ivBack, tvBind, tvCreate,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
