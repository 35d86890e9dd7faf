/*
 * Resolves the contact form's nine child views through one shared lookup helper and keeps them in
 * final fields, with the root private behind getRoot. inflate always inflates detached from any
 * parent, so the caller attaches the returned root itself. bind resolves views in declaration
 * order, so a failure reports the earliest missing id in that order, and it casts the root to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import cn.lanlenix.en.view.other.TitleView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Binds the contact_us layout (the contact form). Every view is required: bind throws naming the first one missing.
 */
public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView btnSubmit;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etEmail, @NonNull EditText etCompany, @NonNull TextView tvTopic, @NonNull EditText etMessage, @NonNull TextView tvCount, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etEmail = etEmail;
    this.etCompany = etCompany;
    this.tvTopic = tvTopic;
    this.etMessage = etMessage;
    this.tvCount = tvCount;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so its own
    // layout_width and layout_height take effect only once it is added to a container.
    return bind(inflater.inflate(R.layout.contact_us, null, false));
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    TitleView titleView = required(rootView, R.id.titleView);
    EditText etFirstName = required(rootView, R.id.etFirstName);
    EditText etLastName = required(rootView, R.id.etLastName);
    EditText etEmail = required(rootView, R.id.etEmail);
    EditText etCompany = required(rootView, R.id.etCompany);
    TextView tvTopic = required(rootView, R.id.tvTopic);
    EditText etMessage = required(rootView, R.id.etMessage);
    TextView tvCount = required(rootView, R.id.tvCount);
    TextView btnSubmit = required(rootView, R.id.btnSubmit);
    return new ContactUsBinding((LinearLayout) rootView, titleView, etFirstName, etLastName, etEmail, etCompany, tvTopic, etMessage, tvCount, btnSubmit);
  }

  /**
   * T is inferred from the assignment at each call in bind, so a view of the wrong class fails
   * with ClassCastException at that call rather than inside this method.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the package:type/name form, so the message names the view instead of
      // a bare integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
