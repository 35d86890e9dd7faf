/*
 * Binds the item_events_state layout. The inflate overloads inflate it and hand the root to bind,
 * which finds ivChangeStyle, line3 and tvType by ID and wraps them with the LinearLayout root in a
 * holder whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemEventsStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootField;

  @NonNull
  public final ImageView ivChangeStyle;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvType;

  public ItemEventsStateBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivChangeStyle, @NonNull View line3, @NonNull TextView tvType) {
    this.rootField = root;
    this.ivChangeStyle = ivChangeStyle;
    this.line3 = line3;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  /**
   * Checks the three children in order, setting id before each lookup so that a null result
   * reports that child. For example, with ivChangeStyle present and line3 absent, the message
   * names line3 and tvType is never looked up.
   */
  @NonNull
  public static ItemEventsStateBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.ivChangeStyle;
      ImageView ivChangeStyle = ViewBindings.findChildViewById(view, R.id.ivChangeStyle);
      if (ivChangeStyle != null) {
        id = R.id.line3;
        View line3 = ViewBindings.findChildViewById(view, R.id.line3);
        if (line3 != null) {
          id = R.id.tvType;
          TextView tvType = ViewBindings.findChildViewById(view, R.id.tvType);
          if (tvType != null) {
            // The cast requires the layout's top element to be a LinearLayout and throws
            // ClassCastException otherwise.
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

  @NonNull
  public static ItemEventsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_events_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
