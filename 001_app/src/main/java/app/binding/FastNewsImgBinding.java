/*
 * Wraps the layout_fast_news_img layout, whose root is a single ImageView with no children to look
 * up, so bind only checks and casts the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.layout_fast_news_img
 */
public final class FastNewsImgBinding implements ViewBinding {
  @NonNull public final ImageView root;

  public FastNewsImgBinding(@NonNull ImageView rootView) {
    this.root = rootView;
  }

  @NonNull
  public static FastNewsImgBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView. A non-null view that is
    // not an ImageView instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FastNewsImgBinding((ImageView) rootView);
  }

  @NonNull
  public static FastNewsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastNewsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binders, a true attachToParent needs a non-null parent, because the add is
    // done by addView.
    View root = inflater.inflate(R.layout.layout_fast_news_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }
}
