/*
 * Gives typed access to the views of the item_smm_index_no_login layout: an index label, a price,
 * change values, an update date, a location row and line decorations. The layout's root is also
 * exposed as clData, so two fields point at one ConstraintLayout. Callers either inflate through
 * inflate, passing the parent for layout params, or wrap an existing tree with bind. bind fills
 * every field or throws at the first missing child, so a returned binding has no null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemSmmIndexNoLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Always the same object as root, because bind passes the cast rootView for both parameters.
   * Changing one field's view changes the other.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChg;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndexPrice;

  @NonNull
  public final TextView tvLineBottom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSmmIndexId;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final View vLocation;

  /**
   * References are stored as passed, with no null or type checks; bind is the path that guarantees
   * them.
   */
  public ItemSmmIndexNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ImageView ivLocation, @NonNull View line,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llLocation, @NonNull TextView tvChange,
      @NonNull TextView tvChg, @NonNull TextView tvIndex, @NonNull TextView tvIndexPrice,
      @NonNull TextView tvLineBottom, @NonNull TextView tvLocation, @NonNull TextView tvSmmIndexId,
      @NonNull TextView tvUpdateDate, @NonNull View vLocation) {
    this.root = rootView;
    this.clData = clData;
    this.ivLocation = ivLocation;
    this.line = line;
    this.llLine = llLine;
    this.llLocation = llLocation;
    this.tvChange = tvChange;
    this.tvChg = tvChg;
    this.tvIndex = tvIndex;
    this.tvIndexPrice = tvIndexPrice;
    this.tvLineBottom = tvLineBottom;
    this.tvLocation = tvLocation;
    this.tvSmmIndexId = tvSmmIndexId;
    this.tvUpdateDate = tvUpdateDate;
    this.vLocation = vLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSmmIndexNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmmIndexNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the item root itself. bind needs that root,
    // since clData is taken directly from it.
    View root = inflater.inflate(R.layout.item_smm_index_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the checks in bind apply to both entry points.
    return bind(root);
  }

  @NonNull
  public static ItemSmmIndexNoLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Thirteen children are looked up in the order they are declared as fields. Only the first
    // missing one is reported. For example, if tvChg and tvIndex were both absent, the message
    // would name tvChg, because the block is left at that point.
    missingId: {
      // clData is not searched for by id. The root is cast before any lookup, so a root that is
      // not a ConstraintLayout throws ClassCastException before any missing child can be reported.
      ConstraintLayout clData = (ConstraintLayout) rootView;

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // tvChange and tvChg are separate TextViews with separate ids. Each must exist on its own,
      // and each field gets only the view with its own id.
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIndexPrice;
      TextView tvIndexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrice == null) {
        break missingId;
      }

      id = R.id.tvLineBottom;
      TextView tvLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBottom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSmmIndexId;
      TextView tvSmmIndexId = ViewBindings.findChildViewById(rootView, id);
      if (tvSmmIndexId == null) {
        break missingId;
      }

      id = R.id.tvUpdateDate;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      // vLocation is typed only as View, so any kind of view with this id is accepted.
      id = R.id.vLocation;
      View vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It is the same cast as for clData, so
      // it cannot fail once the block reaches this point.
      return new ItemSmmIndexNoLoginBinding((ConstraintLayout) rootView, clData, ivLocation, line,
          llLine, llLocation, tvChange, tvChg, tvIndex, tvIndexPrice, tvLineBottom, tvLocation,
          tvSmmIndexId, tvUpdateDate, vLocation);
    }
    // getResourceName maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
