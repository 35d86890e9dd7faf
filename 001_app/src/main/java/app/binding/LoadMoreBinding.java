/*
 * Holds the view_load_more layout's FrameLayout root and six named children as final fields.
 * inflate creates the root and passes it to bind. bind finds each child under the root in order
 * and builds the binding only when none is missing; otherwise it throws with the missing id's
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout moreLoadEndView;

  @NonNull
  public final FrameLayout moreLoadFailView;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Two TextView and two FrameLayout parameters share a type, so the argument order in bind must
   * match this one.
   */
  public LoadMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull FrameLayout moreLoadEndView, @NonNull FrameLayout moreLoadFailView,
      @NonNull TextView tvPrompt) {
    this.root = rootView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.moreLoadEndView = moreLoadEndView;
    this.moreLoadFailView = moreLoadFailView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_load_more without attaching; the parent, if any, only supplies layout
    // parameters. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource ids here use underscores, so error messages show names such as
      // package:id/load_more_loading_view, while the fields use camel case.
      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // The ProgressBar cast throws ClassCastException if the view under loading_progress is of
      // another class.
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.more_load_end_view;
      FrameLayout moreLoadEndView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLoadEndView == null) {
        break missingId;
      }

      id = R.id.more_load_fail_view;
      FrameLayout moreLoadFailView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLoadFailView == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new LoadMoreBinding((FrameLayout) rootView, loadMoreLoadingView, loadingProgress,
          loadingText, moreLoadEndView, moreLoadFailView, tvPrompt);
    }
    // id is the lookup that failed. If both more_load_end_view and tv_prompt are absent, only
    // more_load_end_view is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
