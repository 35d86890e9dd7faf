/*
 * Holds typed references to the views of the act_input_user_info layout, so callers reach each
 * child through a final field instead of repeated lookups. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds all fifteen children by resource ID, fails on the
 * first one absent, and otherwise builds the instance through the constructor. The root must be a
 * LinearLayout because bind casts it, and since every field is final, one instance stays tied to
 * one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.ScrollableEditText;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActInputUserInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; it is also the view under which every
   * other field was searched.
   */
  @NonNull
  public final LinearLayout rootField;

  @NonNull
  public final ConstraintLayout clIntroduction;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ScrollableEditText etMessage;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadiusImageView ivClear;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroductionNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  public ActInputUserInfoBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clIntroduction, @NonNull ConstraintLayout clTitle,
      @NonNull ScrollableEditText etMessage, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull RadiusImageView ivClear,
      @NonNull View line, @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull TextView tvId, @NonNull TextView tvIntroductionNum, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
    this.rootField = root;
    this.clIntroduction = clIntroduction;
    this.clTitle = clTitle;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.line = line;
    this.llName = llName;
    this.llPhone = llPhone;
    this.tvId = tvId;
    this.tvIntroductionNum = tvIntroductionNum;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  /**
   * Before each lookup, id is set to that child's resource ID, so a null result breaks out with id
   * naming the failed view. For example, if clIntroduction through etMobile are found but etName
   * is not, id holds R.id.etName and the message names it. No later child is checked after the
   * first miss.
   */
  @NonNull
  public static ActInputUserInfoBinding bind(@NonNull View view) {
    int id;
    // The label and the String declared below share a name without clashing, since Java keeps
    // labels in their own namespace. Every break lands on the error path after the block.
    missingId:
    {
      id = R.id.clIntroduction;
      ConstraintLayout clIntroduction = ViewBindings.findChildViewById(view, R.id.clIntroduction);
      if (clIntroduction != null) {
        // The resource entry is cl_title while the field is clTitle, so an error for this view
        // shows cl_title.
        id = R.id.cl_title;
        ConstraintLayout clTitle = ViewBindings.findChildViewById(view, R.id.cl_title);
        if (clTitle != null) {
          id = R.id.etMessage;
          ScrollableEditText etMessage = ViewBindings.findChildViewById(view, R.id.etMessage);
          if (etMessage != null) {
            id = R.id.etMobile;
            EditText etMobile = ViewBindings.findChildViewById(view, R.id.etMobile);
            if (etMobile != null) {
              id = R.id.etName;
              EditText etName = ViewBindings.findChildViewById(view, R.id.etName);
              if (etName != null) {
                id = R.id.ivBack;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                  id = R.id.ivClear;
                  RadiusImageView ivClear = ViewBindings.findChildViewById(view, R.id.ivClear);
                  if (ivClear != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(view, R.id.line);
                    if (line != null) {
                      id = R.id.llName;
                      LinearLayout llName = ViewBindings.findChildViewById(view, R.id.llName);
                      if (llName != null) {
                        id = R.id.llPhone;
                        LinearLayout llPhone = ViewBindings.findChildViewById(view, R.id.llPhone);
                        if (llPhone != null) {
                          id = R.id.tvId;
                          TextView tvId = ViewBindings.findChildViewById(view, R.id.tvId);
                          if (tvId != null) {
                            id = R.id.tvIntroductionNum;
                            TextView tvIntroductionNum = ViewBindings.findChildViewById(view, R.id.tvIntroductionNum);
                            if (tvIntroductionNum != null) {
                              id = R.id.tvSave;
                              TextView tvSave = ViewBindings.findChildViewById(view, R.id.tvSave);
                              if (tvSave != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                  id = R.id.tvTopTitle;
                                  TextView tvTopTitle = ViewBindings.findChildViewById(view, R.id.tvTopTitle);
                                  if (tvTopTitle != null) {
                                    // Reached only when all fifteen lookups succeed. The cast
                                    // throws ClassCastException if the root passed in is not a
                                    // LinearLayout.
                                    return new ActInputUserInfoBinding((LinearLayout) view, clIntroduction, clTitle,
                                        etMessage, etMobile, etName, ivBack, ivClear, line, llName, llPhone,
                                        tvId, tvIntroductionNum, tvSave, tvTitle, tvTopTitle);
                                  }
                                  break missingId;
                                }
                                break missingId;
                              }
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // by name rather than by a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so layout parameters on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActInputUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so the inflater returns the layout's own root
    // rather than the parent; a given parent still supplies layout parameters. Attaching is done
    // by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_input_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
