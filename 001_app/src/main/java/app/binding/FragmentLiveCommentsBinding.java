/*
 * Maps the views of the fragment_live_comments layout onto typed fields: an EditText, a
 * RecyclerView, two LinearLayouts, an inner ConstraintLayout and several text views. Inflating
 * builds the tree and passes its root to bind, which looks up ten children by id in field order. A
 * binding is returned only when all ten are found. The root is cast to ConstraintLayout only in
 * the final constructor call, after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentLiveCommentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * Declared as a plain View, so any view with the id line binds, whatever its widget class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNoComment;

  @NonNull
  public final LinearLayout llNoRegister;

  /**
   * A ConstraintLayout found by id inside the root; it is a separate view from rootView, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final RadiusTextView tvNewNewsletter;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSendComment;

  public FragmentLiveCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull View line, @NonNull LinearLayout llNoComment,
      @NonNull LinearLayout llNoRegister, @NonNull ConstraintLayout rlBottom,
      @NonNull RecyclerView rvComment, @NonNull TextView tvLength,
      @NonNull RadiusTextView tvNewNewsletter, @NonNull TextView tvRefresh,
      @NonNull TextView tvSendComment) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.line = line;
    this.llNoComment = llNoComment;
    this.llNoRegister = llNoRegister;
    this.rlBottom = rlBottom;
    this.rvComment = rvComment;
    this.tvLength = tvLength;
    this.tvNewNewsletter = tvNewNewsletter;
    this.tvRefresh = tvRefresh;
    this.tvSendComment = tvSendComment;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first null ends the labelled block, so any views after it are not searched.
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, R.id.etComment);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.llNoComment;
      LinearLayout llNoComment = ViewBindings.findChildViewById(rootView, R.id.llNoComment);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.llNoRegister;
      LinearLayout llNoRegister = ViewBindings.findChildViewById(rootView, R.id.llNoRegister);
      if (llNoRegister == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, R.id.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, R.id.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, R.id.tvLength);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvNewNewsletter;
      // The generic lookup result is cast at this assignment. A view with this id of another class
      // therefore throws ClassCastException rather than taking the missing-id path.
      RadiusTextView tvNewNewsletter = ViewBindings.findChildViewById(rootView, R.id.tvNewNewsletter);
      if (tvNewNewsletter == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, R.id.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = ViewBindings.findChildViewById(rootView, R.id.tvSendComment);
      if (tvSendComment == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after all ten ids are found.
      return new FragmentLiveCommentsBinding((ConstraintLayout) rootView, etComment, line,
          llNoComment, llNoRegister, rlBottom, rvComment, tvLength, tvNewNewsletter, tvRefresh,
          tvSendComment);
    }
    // With etComment and line present but llNoComment absent, id holds llNoComment here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
