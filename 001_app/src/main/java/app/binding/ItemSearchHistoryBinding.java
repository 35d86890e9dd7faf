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
 * Binds item_search_history. The root must be a RelativeLayout with ivDel and tvKeyword inside.
 */
public final class ItemSearchHistoryBinding implements b_2 {
  @n0_2
  public final RelativeLayout root;

  @n0_2
  public final ImageView delIcon;

  @n0_2
  public final TextView keywordText;

  public ItemSearchHistoryBinding(@n0_2 RelativeLayout rootView, @n0_2 ImageView ivDel,
      @n0_2 TextView tvKeyword) {
    this.root = rootView;
    this.delIcon = ivDel;
    this.keywordText = tvKeyword;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemSearchHistoryBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemSearchHistoryBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent when one is passed; adding to it happens only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemSearchHistoryBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several children are missing.
      id = R.id.ivDel;
      ImageView ivDel = (ImageView) c_2.a(rootView, id);
      if (ivDel == null) {
        break missingId;
      }
      id = R.id.tvKeyword;
      TextView tvKeyword = (TextView) c_2.a(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }
      // The root type is checked only here, after both children are found.
      return new ItemSearchHistoryBinding((RelativeLayout) rootView, ivDel, tvKeyword);
    }
    // id names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
