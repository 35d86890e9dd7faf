/*
 * Holds typed references to the views of the act_theme_change layout. Both inflate overloads end
 * in bind, which looks up eight children by id in a fixed order. The instance is built only if
 * every one of them is found and the root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActThemeChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final ImageView ivFollowSystem;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llFollowSystem;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final TitleView vTitle;

  public ActThemeChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDark,
      @NonNull ImageView ivFollowSystem, @NonNull ImageView ivLight, @NonNull View line,
      @NonNull LinearLayout llDark, @NonNull LinearLayout llFollowSystem,
      @NonNull LinearLayout llLight, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.ivDark = ivDark;
    this.ivFollowSystem = ivFollowSystem;
    this.ivLight = ivLight;
    this.line = line;
    this.llDark = llDark;
    this.llFollowSystem = llFollowSystem;
    this.llLight = llLight;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActThemeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false lets the inflater take layout params from parent without attaching; the
    // attach, if asked for, happens below. A true flag with a null parent throws from addView.
    View view = inflater.inflate(R.layout.act_theme_change, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActThemeChangeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first absent view: if
    // ivDark and ivFollowSystem exist but ivLight does not, id stays R.id.ivLight.
    missingId: {
      id = R.id.ivDark;
      ImageView ivDark = ViewBindings.findChildViewById(rootView, R.id.ivDark);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.ivFollowSystem;
      ImageView ivFollowSystem = ViewBindings.findChildViewById(rootView, R.id.ivFollowSystem);
      if (ivFollowSystem == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, R.id.ivLight);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, R.id.llDark);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llFollowSystem;
      LinearLayout llFollowSystem = ViewBindings.findChildViewById(rootView, R.id.llFollowSystem);
      if (llFollowSystem == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, R.id.llLight);
      if (llLight == null) {
        break missingId;
      }

      // The field is vTitle but the layout id is v_title, so renaming one does not rename the
      // other.
      id = R.id.v_title;
      TitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActThemeChangeBinding((LinearLayout) rootView, ivDark, ivFollowSystem, ivLight,
          line, llDark, llFollowSystem, llLight, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
