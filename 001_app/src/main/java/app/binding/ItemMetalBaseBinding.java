package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Binding for item_metal_base with a single required child, so no running id variable is needed.
 */
public final class ItemMetalBaseBinding implements RootViewProvider {
  @annotation.NonNull
  public final LinearLayout rootField;

  @annotation.NonNull
  public final TextView tvMenuName;

  public ItemMetalBaseBinding(@annotation.NonNull LinearLayout root, @annotation.NonNull TextView tvMenuName) {
    this.rootField = root;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @annotation.NonNull
  public static ItemMetalBaseBinding bind(@annotation.NonNull View view) {
    TextView tvMenuName = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvMenuName);
    if (tvMenuName == null) {
      // getResourceName turns the numeric id into its "package:type/entry" name for the message.
      // It throws Resources.NotFoundException if the id has no name.
      String missingId = view.getResources().getResourceName(R.ViewIds.tvMenuName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the child is found. A root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemMetalBaseBinding((LinearLayout) view, tvMenuName);
  }

  @annotation.NonNull
  public static ItemMetalBaseBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ItemMetalBaseBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned binding always wraps the inflated root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_metal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
