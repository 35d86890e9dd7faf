/*
 * Wraps the root of the act_splash layout; no child views are bound, so the root LinearLayout is
 * the only field. inflate and inflateAndAttach inflate the layout and hand the root to bind, which
 * checks it and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActSplashBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so this null check is the only validation. A root of another
    // type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActSplashBinding((LinearLayout) rootView);
  }
}
