/*
 * Binds the item_metals_label layout, whose root is itself the only bound view: a TextView exposed
 * both as root and as tvLabel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

/**
 * View Binding for R.layout.item_metals_label
 */
public final class MetalsLabelBinding implements ViewBinding {
  @NonNull public final TextView root;

  /**
   * This is always the same TextView as root, since bind passes the one view to both constructor
   * parameters.
   */
  @NonNull public final TextView tvLabel;

  public MetalsLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.root = rootView;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static MetalsLabelBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so bind can fail only here, with NullPointerException for a null
    // view, or at the cast with ClassCastException for a non-TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvLabel = (TextView) rootView;
    return new MetalsLabelBinding((TextView) rootView, tvLabel);
  }

  @NonNull
  public static MetalsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetalsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the add is done by addView.
    View root = inflater.inflate(R.layout.item_metals_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
