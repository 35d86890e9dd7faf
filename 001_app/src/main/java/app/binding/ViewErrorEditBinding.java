/*
 * Wraps one inflated view_error_edit layout, exposing an EditText, a plain View and three
 * TextViews on a LinearLayout root. Instances come from inflate, inflateAndAttach or bind. bind
 * resolves each child id in order and throws on the first that is absent, so a returned binding
 * has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ViewErrorEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView text;

  /**
   * Several fields are renamed from their ids: divider comes from R.id.line, hint from tvHint and
   * text from tvText, while etText and tvErrorTips keep their names. Three of the arguments are
   * TextViews, so swapping them in a call would compile but bind the wrong views.
   */
  public ViewErrorEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull View line, @NonNull TextView tvErrorTips, @NonNull TextView tvHint,
      @NonNull TextView tvText) {
    this.root = rootView;
    this.etText = etText;
    this.divider = line;
    this.tvErrorTips = tvErrorTips;
    this.hint = tvHint;
    this.text = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewErrorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ViewErrorEditBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.view_error_edit, parent, false);
    if (attachToParent) {
        parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ViewErrorEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If etText and line are found but tvErrorTips is not, id holds R.id.tvErrorTips at the
      // break and tvHint and tvText are never looked up.
      id = R.id.etText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView errorTips = ViewBindings.findChildViewById(rootView, id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of another type fails at the cast with
      // ClassCastException.
      return new ViewErrorEditBinding((LinearLayout) rootView, editText, divider, errorTips, hint,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
