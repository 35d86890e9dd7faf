/*
 * Binds the msg_del layout, a LinearLayout root holding two text views with IDs tv_chat_del and
 * tv_chat_time. Inflating builds the layout and hands its root to bind. Bind looks both children
 * up and returns the binding, or throws naming the first one it cannot find.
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

public final class MsgDelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView chatDelText;

  @NonNull
  public final TextView chatTimeText;

  /**
   * Stores each view as given with no checks; bind is the path that verifies both views are
   * present.
   */
  public MsgDelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChatDel,
      @NonNull TextView tvChatTime) {
    this.root = rootView;
    this.chatDelText = tvChatDel;
    this.chatTimeText = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False returns the inflated root itself, which bind needs; parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.msg_del, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the ID that failed, which the code after the block turns into a
    // resource name.
    missingId: {
      id = R.id.tv_chat_del;
      TextView tvChatDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatDel == null) {
        break missingId;
      }
      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }
      // Casting to LinearLayout throws ClassCastException if the layout root is another type.
      return new MsgDelBinding((LinearLayout) rootView, tvChatDel, tvChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
