package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import app.viewbinding.b_2;
import app.viewbinding.c_2;
import i.n0_2;
import i.p0_2;

/**
 * Binds item_news_thump_search. The root must be a ConstraintLayout and five children are
 * required; one binding holds seven references.
 */
public final class ItemNewsThumbSearchBinding implements b_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ConstraintLayout contentLayout;

  @n0_2
  public final ImageView startIcon;

  @n0_2
  public final RadiusImageView thumbImage;

  @n0_2
  public final View divider;

  @n0_2
  public final TextView dateText;

  @n0_2
  public final TextView titleText;

  public ItemNewsThumbSearchBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ConstraintLayout clData, @n0_2 ImageView ivStart,
      @n0_2 RadiusImageView ivThumb, @n0_2 View line3, @n0_2 TextView tvDate,
      @n0_2 TextView tvNewsTitle) {
    this.root = rootView;
    this.contentLayout = clData;
    this.startIcon = ivStart;
    this.thumbImage = ivThumb;
    this.divider = line3;
    this.dateText = tvDate;
    this.titleText = tvNewsTitle;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemNewsThumbSearchBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemNewsThumbSearchBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params even though attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.item_news_thump_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemNewsThumbSearchBinding bind(@n0_2 View rootView) {
    // The root itself doubles as the content layout; each required child is looked up in turn
    // and the first missing one is reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when every child exists.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.ivStart;
      ImageView ivStart = (ImageView) c_2.a(rootView, id);
      if (ivStart == null) {
        break missingId;
      }
      id = R.id.ivThumb;
      RadiusImageView ivThumb = (RadiusImageView) c_2.a(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }
      id = R.id.line3;
      // line3 is kept as a plain View, so the layout may use any view class for it.
      View line3 = c_2.a(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      id = R.id.tvDate;
      TextView tvDate = (TextView) c_2.a(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = (TextView) c_2.a(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }
      // root and contentLayout are the same object, so changes made through either one reach the
      // root.
      return new ItemNewsThumbSearchBinding(rootView_, rootView_, ivStart, ivThumb, line3, tvDate,
          tvNewsTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failed id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
