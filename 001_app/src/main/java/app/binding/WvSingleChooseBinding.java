/*
 * Binds the wv_single_choose layout, a LinearLayout with an EditText, an ImageView, an inner
 * LinearLayout, two TextViews and a WheelView, to typed fields. bind looks up each child ID
 * beneath the given root and throws NullPointerException naming the first missing one, while
 * viewChoose is not looked up at all but taken from the root itself. The inflate methods inflate
 * the layout and hand its root to bind, so root and viewChoose end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.wheel.WheelView;

public final class WvSingleChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final LinearLayout llSearch;
  @NonNull
  public final TextView tvSelect;
  @NonNull
  public final TextView tvSelectTitle;
  /**
   * Always the same object as root when built through bind; a change made through one is seen
   * through the other.
   */
  @NonNull
  public final LinearLayout viewChoose;
  @NonNull
  public final WheelView wv;
  /**
   * Does no lookups or checks; a direct caller can pass a viewChoose other than rootView, which
   * bind never does.
   */
  public WvSingleChooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSearch, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectTitle, @NonNull LinearLayout viewChoose,
      @NonNull WheelView wv) {
      this.root = rootView;
      this.etSearch = etSearch;
      this.ivClose = ivClose;
      this.llSearch = llSearch;
      this.tvSelect = tvSelect;
      this.tvSelectTitle = tvSelectTitle;
      this.viewChoose = viewChoose;
      this.wv = wv;
  }

  /**
   * findChildViewById only searches the root's descendants and never matches the root itself,
   * which is why viewChoose comes from a cast of rootView rather than a lookup. That cast and the
   * one in the return both throw ClassCastException if the root is not a LinearLayout; the first
   * runs between the tvSelectTitle and wv lookups, so a wrong root type is reported before a
   * missing wv.
   */
  @NonNull
  public static WvSingleChooseBinding bind(@NonNull View rootView) {
    int viewId_id;
    EditText etSearch_EditText;
    viewId_id = R.id.etSearch;
    etSearch_EditText =  ViewBindings.findChildViewById(rootView, R.id.etSearch);
    if (etSearch_EditText == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    ImageView ivClose_ImageView;
    viewId_id = R.id.ivClose;
    ivClose_ImageView =  ViewBindings.findChildViewById(rootView, R.id.ivClose);
    if (ivClose_ImageView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llSearch_LinearLayout;
    viewId_id = R.id.llSearch;
    llSearch_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llSearch);
    if (llSearch_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvSelect_TextView;
    viewId_id = R.id.tvSelect;
    tvSelect_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvSelect);
    if (tvSelect_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvSelectTitle_TextView;
    viewId_id = R.id.tvSelectTitle;
    tvSelectTitle_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvSelectTitle);
    if (tvSelectTitle_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    // The root layout itself serves as viewChoose.
    LinearLayout viewChoose_LinearLayout = (LinearLayout) rootView;
    WheelView wv_WheelView;
    viewId_id = R.id.wv;
    // The WheelView type comes from the app; a view of another class under wv makes this
    // assignment throw ClassCastException.
    wv_WheelView =  ViewBindings.findChildViewById(rootView, R.id.wv);
    if (wv_WheelView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    return new WvSingleChooseBinding((LinearLayout) rootView, etSearch_EditText, ivClose_ImageView, llSearch_LinearLayout, tvSelect_TextView, tvSelectTitle_TextView, viewChoose_LinearLayout, wv_WheelView);
  }

  @NonNull
  public static WvSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WvSingleChooseBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView below runs on it.
    View root = inflater.inflate(R.layout.wv_single_choose,  parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WvSingleChooseBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
