package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.b_2;
import app.viewbinding.c_2;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

/**
 * Holds the eleven views of fragment_live_comments. No field aliases the root.
 */
public final class FragmentLiveCommentsBinding implements b_2 {
  @i.n0_2
  public final ConstraintLayout rootView;

  @i.n0_2
  public final EditText etComment;

  @i.n0_2
  public final View line;

  @i.n0_2
  public final LinearLayout llNoComment;

  @i.n0_2
  public final LinearLayout llNoRegister;

  @i.n0_2
  public final ConstraintLayout rlBottom;

  @i.n0_2
  public final RecyclerView rvComment;

  @i.n0_2
  public final TextView tvLength;

  @i.n0_2
  public final RadiusTextView tvNewNewsletter;

  @i.n0_2
  public final TextView tvRefresh;

  @i.n0_2
  public final TextView tvSendComment;

  public FragmentLiveCommentsBinding(@i.n0_2 ConstraintLayout rootView,
      @i.n0_2 EditText etComment, @i.n0_2 View line, @i.n0_2 LinearLayout llNoComment,
      @i.n0_2 LinearLayout llNoRegister, @i.n0_2 ConstraintLayout rlBottom,
      @i.n0_2 RecyclerView rvComment, @i.n0_2 TextView tvLength,
      @i.n0_2 RadiusTextView tvNewNewsletter, @i.n0_2 TextView tvRefresh,
      @i.n0_2 TextView tvSendComment) {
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

  @i.n0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @i.n0_2
  public static FragmentLiveCommentsBinding inflate(@i.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.n0_2
  public static FragmentLiveCommentsBinding inflate(@i.n0_2 LayoutInflater inflater,
      @i.p0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below under attachToParent, and a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. It throws NullPointerException naming the missing id
   * rather than return a partly filled binding.
   */
  @i.n0_2
  public static FragmentLiveCommentsBinding bind(@i.n0_2 View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is named, starting with etComment.
      id = R.ViewIds.etComment;
      EditText etComment = c_2.a(rootView, R.ViewIds.etComment);
      if (etComment == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = c_2.a(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.llNoComment;
      LinearLayout llNoComment = c_2.a(rootView, R.ViewIds.llNoComment);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.ViewIds.llNoRegister;
      LinearLayout llNoRegister = c_2.a(rootView, R.ViewIds.llNoRegister);
      if (llNoRegister == null) {
        break missingId;
      }

      id = R.ViewIds.rlBottom;
      ConstraintLayout rlBottom = c_2.a(rootView, R.ViewIds.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.ViewIds.rvComment;
      RecyclerView rvComment = c_2.a(rootView, R.ViewIds.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.ViewIds.tvLength;
      TextView tvLength = c_2.a(rootView, R.ViewIds.tvLength);
      if (tvLength == null) {
        break missingId;
      }

      id = R.ViewIds.tvNewNewsletter;
      RadiusTextView tvNewNewsletter = c_2.a(rootView, R.ViewIds.tvNewNewsletter);
      if (tvNewNewsletter == null) {
        break missingId;
      }

      id = R.ViewIds.tvRefresh;
      TextView tvRefresh = c_2.a(rootView, R.ViewIds.tvRefresh);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.tvSendComment;
      TextView tvSendComment = c_2.a(rootView, R.ViewIds.tvSendComment);
      if (tvSendComment == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type shows up as
      // ClassCastException only when no view is missing. Several arguments share a type, so
      // swapping two of them would compile and silently swap the views.
      return new FragmentLiveCommentsBinding((ConstraintLayout) rootView, etComment, line,
          llNoComment, llNoRegister, rlBottom, rvComment, tvLength, tvNewNewsletter, tvRefresh,
          tvSendComment);
    }
    // If id is unknown to the resources, getResourceName throws its own not-found exception
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
