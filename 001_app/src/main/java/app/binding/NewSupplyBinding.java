/*
 * Binds the act_new_supply layout to public final fields: a RelativeLayout root holding a
 * TitleView, a publish TextView, four plain EditText inputs and six ErrorEditText inputs. inflate
 * and inflateAttach inflate the layout and pass its root to bind, and bind can also be called
 * directly on an existing view of that layout. Lookups run in a fixed order and the first failed
 * one ends the search. The thrown message therefore names exactly one view, even when several are
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.ErrorEditText;
import cn.lanlenix.en.view.other.TitleView;

public final class NewSupplyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText contactPerson;

  @NonNull
  public final ErrorEditText deviceSuppliers;

  @NonNull
  public final ErrorEditText downstream;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText jobTitle;

  @NonNull
  public final ErrorEditText other;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ErrorEditText purchase;

  @NonNull
  public final ErrorEditText sales;

  @NonNull
  public final ErrorEditText suppliers;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TitleView title;

  /**
   * All thirteen references are stored as passed. The four EditText and six ErrorEditText
   * parameters are interleaved, so a swapped pair of the same type compiles silently; change the
   * parameter order here and the argument order in bind together.
   */
  public NewSupplyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContactPerson,
      @NonNull ErrorEditText etDeviceSuppliers, @NonNull ErrorEditText etDownstream,
      @NonNull EditText etEmail, @NonNull EditText etJobTitle, @NonNull ErrorEditText etOther,
      @NonNull EditText etPhone, @NonNull ErrorEditText etPurchase, @NonNull ErrorEditText etSales,
      @NonNull ErrorEditText etSuppliers, @NonNull TextView tvPublish, @NonNull TitleView vTitle) {
    this.root = rootView;
    this.contactPerson = etContactPerson;
    this.deviceSuppliers = etDeviceSuppliers;
    this.downstream = etDownstream;
    this.email = etEmail;
    this.jobTitle = etJobTitle;
    this.other = etOther;
    this.phone = etPhone;
    this.purchase = etPurchase;
    this.sales = etSales;
    this.suppliers = etSuppliers;
    this.publish = tvPublish;
    this.title = vTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static NewSupplyBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the result is always the layout root. With
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.act_new_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSupplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the field order: the inputs by id, then tvPublish and finally v_title. A null
    // at any step breaks out with id already naming that view.
    missingId: {
      id = R.id.etContactPerson;
      EditText contactPerson = ViewBindings.findChildViewById(rootView, R.id.etContactPerson);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.etDeviceSuppliers;
      // findChildViewById is generic, so the declared type sets the cast. If the view with this id
      // is of another class, the assignment throws ClassCastException instead of the missing-view
      // error.
      ErrorEditText deviceSuppliers = ViewBindings.findChildViewById(rootView, R.id.etDeviceSuppliers);
      if (deviceSuppliers == null) {
        break missingId;
      }

      id = R.id.etDownstream;
      ErrorEditText downstream = ViewBindings.findChildViewById(rootView, R.id.etDownstream);
      if (downstream == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText email = ViewBindings.findChildViewById(rootView, R.id.etEmail);
      if (email == null) {
        break missingId;
      }

      id = R.id.etJobTitle;
      EditText jobTitle = ViewBindings.findChildViewById(rootView, R.id.etJobTitle);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.etOther;
      ErrorEditText other = ViewBindings.findChildViewById(rootView, R.id.etOther);
      if (other == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phone = ViewBindings.findChildViewById(rootView, R.id.etPhone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.etPurchase;
      ErrorEditText purchase = ViewBindings.findChildViewById(rootView, R.id.etPurchase);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.etSales;
      ErrorEditText sales = ViewBindings.findChildViewById(rootView, R.id.etSales);
      if (sales == null) {
        break missingId;
      }

      id = R.id.etSuppliers;
      ErrorEditText suppliers = ViewBindings.findChildViewById(rootView, R.id.etSuppliers);
      if (suppliers == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView publish = ViewBindings.findChildViewById(rootView, R.id.tvPublish);
      if (publish == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView title = ViewBindings.findChildViewById(rootView, R.id.v_title);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout relies on the layout's root type, and any other root throws
      // ClassCastException here.
      return new NewSupplyBinding((RelativeLayout) rootView, contactPerson, deviceSuppliers,
          downstream, email, jobTitle, other, phone, purchase, sales, suppliers, publish, title);
    }
    // Reached only through a break. The name comes from the app resources for the last id
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
