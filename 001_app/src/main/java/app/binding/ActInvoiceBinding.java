/*
 * Wraps the invoice screen's view tree in typed references to its children. bind finds each
 * required child under a given root and fails on the first one missing. The inflate overloads
 * build the tree from R.layout.act_invoice and then pass it to bind. The fields are final, so
 * getRoot and the child references stay fixed for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etBillAddress;

  @NonNull
  public final EditText etBillName;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TitleView vTitle;

  /**
   * The constructor only stores its arguments. bind is the path that proves each child exists, so
   * callers using the constructor directly carry that check themselves.
   */
  public ActInvoiceBinding(@NonNull LinearLayout root, @NonNull EditText etBillAddress,
      @NonNull EditText etBillName, @NonNull EditText etEmailAddress, @NonNull View line,
      @NonNull TextView tvEmailError, @NonNull TextView tvSubmit, @NonNull TitleView vTitle) {
    this.root = root;
    this.etBillAddress = etBillAddress;
    this.etBillName = etBillName;
    this.etEmailAddress = etEmailAddress;
    this.line = line;
    this.tvEmailError = tvEmailError;
    this.tvSubmit = tvSubmit;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActInvoiceBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etBillAddress;
      EditText etBillAddress = ViewBindings.findChildViewById(view, R.id.etBillAddress);
      if (etBillAddress == null) {
        break missingId;
      }

      id = R.id.etBillName;
      EditText etBillName = ViewBindings.findChildViewById(view, R.id.etBillName);
      if (etBillName == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      EditText etEmailAddress = ViewBindings.findChildViewById(view, R.id.etEmailAddress);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(view, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(view, R.id.tvEmailError);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = ViewBindings.findChildViewById(view, R.id.v_title);
      if (vTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type raises
      // ClassCastException here, not the missing-view error.
      return new ActInvoiceBinding((LinearLayout) view, etBillAddress, etBillName, etEmailAddress,
          line, tvEmailError, tvSubmit, vTitle);
    }
    // id still holds the last id tried. If etBillAddress was found but etBillName was not, the
    // message ends with etBillName's full resource name in package:type/entry form, and the later
    // lookups never run.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false and the attach happens below. Attaching inside inflate would
    // return the parent instead of the new root, and bind needs the root itself. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.act_invoice, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
