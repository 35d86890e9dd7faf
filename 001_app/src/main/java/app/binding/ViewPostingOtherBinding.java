package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import app.viewbinding.b_2;
import app.viewbinding.c_2;
import i.n0_2;
import i.p0_2;

/**
 * Binds view_posting_other. The root must be a LinearLayout holding tvKey and tvValue.
 */
public final class ViewPostingOtherBinding implements b_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView keyText;

  @n0_2
  public final TextView valueText;

  public ViewPostingOtherBinding(@n0_2 LinearLayout rootView, @n0_2 TextView tvKey,
      @n0_2 TextView tvValue) {
    this.root = rootView;
    this.keyText = tvKey;
    this.valueText = tvValue;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static ViewPostingOtherBinding inflate(@n0_2 LayoutInflater inflater) {
    // Without a parent, the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ViewPostingOtherBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.view_posting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ViewPostingOtherBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // tvKey is looked up first, so it is the id reported when both are missing.
      id = R.id.tvKey;
      TextView tvKey = (TextView) c_2.a(rootView, id);
      if (tvKey == null) {
        break missingId;
      }
      id = R.id.tvValue;
      TextView tvValue = (TextView) c_2.a(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after both children are found.
      return new ViewPostingOtherBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
