/*
 * Binds the view_posting_other layout: a LinearLayout root holding a key text view (ID tvKey) and
 * a value text view (ID tvValue). Inflating builds the layout and passes the root to bind. Bind
 * looks up both children and returns the binding, or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPostingOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView valueText;

  public ViewPostingOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.root = rootView;
    this.keyText = tvKey;
    this.valueText = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPostingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root instead of parent; attaching, if asked for,
    // follows, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_posting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostingOtherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // TvKey is checked before tvValue, so if both are absent only tvKey appears in the message.
    missingId: {
      id = R.id.tvKey;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }
      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      // Casting to LinearLayout throws ClassCastException if the layout root is another type.
      return new ViewPostingOtherBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
