/*
 * Wraps the item_metal_base layout, whose LinearLayout root must contain a tvMenuName TextView.
 * inflate feeds its result to bind, which returns a holder of both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMetalBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootField;

  @NonNull
  public final TextView tvMenuName;

  public ItemMetalBaseBinding(@NonNull LinearLayout root, @NonNull TextView tvMenuName) {
    this.rootField = root;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @NonNull
  public static ItemMetalBaseBinding bind(@NonNull View view) {
    // With a single child there is no labeled block: a null result throws at once, naming
    // tvMenuName's resource in the message.
    TextView tvMenuName = ViewBindings.findChildViewById(view, R.id.tvMenuName);
    if (tvMenuName == null) {
      String missingId = view.getResources().getResourceName(R.id.tvMenuName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemMetalBaseBinding((LinearLayout) view, tvMenuName);
  }

  @NonNull
  public static ItemMetalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view it returns is the item itself. Attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_metal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
