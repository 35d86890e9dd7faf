package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;

/**
 * Holds the views of the item_events_state layout. Each field is assigned once in the constructor
 * and never reassigned.
 */
public final class ItemEventsStateBinding implements RootViewProvider {
  @annotation.NonNull
  public final LinearLayout rootField;

  @annotation.NonNull
  public final ImageView ivChangeStyle;

  @annotation.NonNull
  public final View line3;

  @annotation.NonNull
  public final TextView tvType;

  public ItemEventsStateBinding(@annotation.NonNull LinearLayout root,
      @annotation.NonNull ImageView ivChangeStyle, @annotation.NonNull View line3, @annotation.NonNull TextView tvType) {
    this.rootField = root;
    this.ivChangeStyle = ivChangeStyle;
    this.line3 = line3;
    this.tvType = tvType;
  }

  @Override
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @annotation.NonNull
  public static ItemEventsStateBinding bind(@annotation.NonNull View view) {
    // id always holds the id of the lookup about to run. Any null result breaks out of the labeled
    // block, so the exception names the first missing view.
    int id;
    missingId:
    {
      id = R.ViewIds.ivChangeStyle;
      ImageView ivChangeStyle = ViewFinder.findViewByIdRecursive(view, R.ViewIds.ivChangeStyle);
      if (ivChangeStyle != null) {
        id = R.ViewIds.line3;
        View line3 = ViewFinder.findViewByIdRecursive(view, R.ViewIds.line3);
        if (line3 != null) {
          id = R.ViewIds.tvType;
          TextView tvType = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvType);
          if (tvType != null) {
            // The root is cast without a check. A root that is not a LinearLayout throws
            // ClassCastException here, after all three lookups succeed.
            return new ItemEventsStateBinding((LinearLayout) view, ivChangeStyle, line3, tvType);
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @annotation.NonNull
  public static ItemEventsStateBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ItemEventsStateBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes bind receive the layout root rather than the
    // parent, while parent still supplies layout params. If attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_events_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
