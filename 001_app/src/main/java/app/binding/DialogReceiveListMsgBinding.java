/*
 * Collects the views of the dialog_receive_list_msg layout into one object. inflate builds the
 * view tree and hands it to bind, which finds the five required children by id, casts the root to
 * ConstraintLayout, and either returns a binding or throws naming the first id it could not find.
 * Every field is public and final and is set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

/**
 * View binding for R.layout.dialog_receive_list_msg
 */
public final class DialogReceiveListMsgBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind gets it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Field names differ from layout ids: closeImage holds R.id.ivClose, notReadList holds
   * R.id.rvNotRead and numText holds R.id.tvNum.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final RecyclerView notReadList;

  @NonNull
  public final TextView numText;

  public DialogReceiveListMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull RecyclerView rvNotRead, @NonNull TextView tvNum) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.lastImage = ivLast;
    this.nextImage = ivNext;
    this.notReadList = rvNotRead;
    this.numText = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReceiveListMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveListMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout parameters apply; attaching
    // happens below only on request.
    View view = inflater.inflate(R.layout.dialog_receive_list_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogReceiveListMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if ivLast and
    // tvNum are both absent, ivLast is reported because it is checked first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, R.id.ivLast);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.ivNext);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rvNotRead;
      RecyclerView rvNotRead = ViewBindings.findChildViewById(rootView, R.id.rvNotRead);
      if (rvNotRead == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tvNum);
      if (tvNum == null) {
        break missingId;
      }

      return new DialogReceiveListMsgBinding((ConstraintLayout) rootView, ivClose, ivLast, ivNext,
          rvNotRead, tvNum);
    }
    // Turns the recorded numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
