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
 * Binds msg_del. The root must be a LinearLayout containing tv_chat_del and tv_chat_time.
 */
public final class MsgDelBinding implements b_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView chatDelText;

  @n0_2
  public final TextView chatTimeText;

  public MsgDelBinding(@n0_2 LinearLayout rootView, @n0_2 TextView tvChatDel,
      @n0_2 TextView tvChatTime) {
    this.root = rootView;
    this.chatDelText = tvChatDel;
    this.chatTimeText = tvChatTime;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static MsgDelBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static MsgDelBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the inflater from attaching, so attaching happens at most once, below.
    View root = inflater.inflate(R.layout.msg_del, parent, false);
    // A null parent with attachToParent set throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static MsgDelBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // tv_chat_del is checked first and is the one reported if both are absent.
      id = R.id.tv_chat_del;
      TextView tvChatDel = (TextView) c_2.a(rootView, id);
      if (tvChatDel == null) {
        break missingId;
      }
      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) c_2.a(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }
      // A root of another type throws ClassCastException here.
      return new MsgDelBinding((LinearLayout) rootView, tvChatDel, tvChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
