package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import app.viewbinding.b_2;
import app.viewbinding.c_2;
import i.n0_2;
import i.p0_2;

/**
 * Binds the information_main_title layout. The root must be a RelativeLayout and both title text
 * views must exist, or bind throws.
 */
public final class InformationTitleBinding implements b_2 {
  @n0_2
  public final RelativeLayout root;

  @n0_2
  public final TextView tvInformationTitle;

  @n0_2
  public final TextView tvInformationTitleHongdian;

  public InformationTitleBinding(@n0_2 RelativeLayout root,
      @n0_2 TextView tvInformationTitle, @n0_2 TextView tvInformationTitleHongdian) {
    this.root = root;
    this.tvInformationTitle = tvInformationTitle;
    this.tvInformationTitleHongdian = tvInformationTitleHongdian;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @n0_2
  public static InformationTitleBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static InformationTitleBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching. Attaching is done separately below.
    View root = inflater.inflate(R.layout.information_main_title, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static InformationTitleBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_information_title;
      TextView tvInformationTitle = (TextView) c_2.a(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }
      id = R.id.tv_information_title_hongdian;
      TextView tvInformationTitleHongdian = (TextView) c_2.a(rootView, id);
      if (tvInformationTitleHongdian == null) {
        break missingId;
      }
      // The root is cast only after both children are found, so a root of another type fails here
      // with ClassCastException.
      return new InformationTitleBinding((RelativeLayout) rootView, tvInformationTitle,
          tvInformationTitleHongdian);
    }
    // id still holds the lookup that failed, because each step sets it before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
