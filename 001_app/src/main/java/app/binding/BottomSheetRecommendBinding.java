/*
 * Binds the bottom_sheet_recommend layout to typed fields and exposes its root twice, as root and
 * as bottomSheetContainer, which refer to the same LinearLayout. The inflate overloads end in
 * bind, which looks up three children in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class BottomSheetRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tv;

  public BottomSheetRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull View line,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tv) {
    this.root = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.line = line;
    this.rvRecommend = rvRecommend;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the parent's layout params,
    // while the flag alone decides whether the view is attached.
    View view = inflater.inflate(R.layout.bottom_sheet_recommend, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the bottom sheet container.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;
      // The container needs no lookup and so has no id to report. A root that is not a
      // LinearLayout fails at the cast above with ClassCastException, before any id is checked.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, R.id.rvRecommend);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        break missingId;
      }

      return new BottomSheetRecommendBinding((LinearLayout) rootView, bottomSheetContainer, line,
          rvRecommend, tv);
    }
    // If rvRecommend is absent, the break leaves id at R.id.rvRecommend, so the message names that
    // view and not line or tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
