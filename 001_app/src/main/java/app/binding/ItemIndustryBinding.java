package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;
import app.viewbinding.b_2;
import app.viewbinding.c_2;
import i.n0_2;
import i.p0_2;

/**
 * Binds item_industry. The root must be a RelativeLayout holding ivDel and tvIndustry.
 */
public final class ItemIndustryBinding implements b_2 {
  @n0_2
  public final RelativeLayout root;

  @n0_2
  public final ImageView delIcon;

  @n0_2
  public final TextView industryText;

  public ItemIndustryBinding(@n0_2 RelativeLayout rootView, @n0_2 ImageView ivDel,
      @n0_2 TextView tvIndustry) {
    this.root = rootView;
    this.delIcon = ivDel;
    this.industryText = tvIndustry;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemIndustryBinding inflate(@n0_2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemIndustryBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemIndustryBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ivDel is checked first, so when both children are missing only ivDel is named in the
      // exception.
      id = R.id.ivDel;
      ImageView ivDel = (ImageView) c_2.a(rootView, id);
      if (ivDel == null) {
        break missingId;
      }
      id = R.id.tvIndustry;
      TextView industryText = (TextView) c_2.a(rootView, id);
      if (industryText == null) {
        break missingId;
      }
      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new ItemIndustryBinding((RelativeLayout) rootView, ivDel, industryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
