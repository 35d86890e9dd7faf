/*
 * Binds an exchange-rate list item, rooted at a ConstraintLayout, to references for its data
 * container, divider views and rate text fields. bind reuses the root as the data container and
 * looks up eight children beneath it. It throws on the first one missing. The inflate overloads
 * create the item from R.layout.item_exchange_rate and pass the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ItemExchangeRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * clData is always the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChg;

  @NonNull
  public final TextView tvExchangeId;

  @NonNull
  public final TextView tvLineBottom;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateValue;

  @NonNull
  public final TextView tvUpdateDate;

  public ItemExchangeRateBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clData, @NonNull View line, @NonNull LinearLayout llLine,
      @NonNull TextView tvChange, @NonNull TextView tvChg, @NonNull TextView tvExchangeId,
      @NonNull TextView tvLineBottom, @NonNull TextView tvRate, @NonNull TextView tvRateValue,
      @NonNull TextView tvUpdateDate) {
    this.root = root;
    this.clData = clData;
    this.line = line;
    this.llLine = llLine;
    this.tvChange = tvChange;
    this.tvChg = tvChg;
    this.tvExchangeId = tvExchangeId;
    this.tvLineBottom = tvLineBottom;
    this.tvRate = tvRate;
    this.tvRateValue = tvRateValue;
    this.tvUpdateDate = tvUpdateDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExchangeRateBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself serves as clData, so it is taken by a cast. findChildViewById searches
      // only the root's descendants and would not return the root. A non-ConstraintLayout root
      // throws ClassCastException before any lookup.
      ConstraintLayout clData = (ConstraintLayout) view;

      // Assigning id before each lookup lets the code after the block report whichever child
      // failed. No id is recorded for clData because it cannot fail this way.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(view, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(view, R.id.llLine);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(view, R.id.tvChange);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChg;
      TextView tvChg = ViewBindings.findChildViewById(view, R.id.tvChg);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tvExchangeId;
      TextView tvExchangeId = ViewBindings.findChildViewById(view, R.id.tvExchangeId);
      if (tvExchangeId == null) {
        break missingId;
      }

      id = R.id.tvLineBottom;
      TextView tvLineBottom = ViewBindings.findChildViewById(view, R.id.tvLineBottom);
      if (tvLineBottom == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(view, R.id.tvRate);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateValue;
      TextView tvRateValue = ViewBindings.findChildViewById(view, R.id.tvRateValue);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tvUpdateDate;
      TextView tvUpdateDate = ViewBindings.findChildViewById(view, R.id.tvUpdateDate);
      if (tvUpdateDate == null) {
        break missingId;
      }

      // root and clData receive the same reference. Styling or listeners set through one therefore
      // apply to the other.
      return new ItemExchangeRateBinding((ConstraintLayout) view, clData, line, llLine, tvChange,
          tvChg, tvExchangeId, tvLineBottom, tvRate, tvRateValue, tvUpdateDate);
    }
    // With line present but llLine absent, id is R.id.llLine when the block is left. The message
    // then names llLine, and the seven text view lookups are skipped.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that bind receives the item root. Attaching through
    // inflate would hand back the parent, and bind would then try to cast the parent.
    View root = inflater.inflate(R.layout.item_exchange_rate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
