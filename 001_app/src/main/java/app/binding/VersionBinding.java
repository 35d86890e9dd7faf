/*
 * Gives typed access to the title bar, version text, content text and update button of the version
 * layout, whose root is a LinearLayout. bind fetches each view through the required helper, which
 * throws on a missing id, and passes the views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.lanlenix.en.view.other.TitleView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Binds the version layout (the version screen). Every view is required: bind throws naming the first one missing.
 */
public final class VersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnUpdate;

  private VersionBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvVersion, @NonNull TextView tvContent, @NonNull TextView btnUpdate) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not turned into layout params
    // here.
    return bind(inflater.inflate(R.layout.version, null, false));
  }

  @NonNull
  public static VersionBinding bind(@NonNull View rootView) {
    // The calls run top to bottom, so titleView is checked first and is the one reported if
    // several views are missing.
    TitleView titleView = required(rootView, R.id.titleView);
    TextView tvVersion = required(rootView, R.id.tvVersion);
    TextView tvContent = required(rootView, R.id.tvContent);
    TextView btnUpdate = required(rootView, R.id.btnUpdate);
    return new VersionBinding((LinearLayout) rootView, titleView, tvVersion, tvContent, btnUpdate);
  }

  /**
   * T is inferred from the assigned variable, so the cast is unchecked; a view of the wrong class
   * fails with ClassCastException at that assignment in bind, not here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
