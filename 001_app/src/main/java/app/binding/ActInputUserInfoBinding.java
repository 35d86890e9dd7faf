package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.ScrollableEditText;
import cn.lanlenix.en.view.clipview.RadiusImageView;

/**
 * Binding for act_input_user_info with fifteen required children, all looked up from the root
 * passed to bind. The root must be a LinearLayout.
 */
public final class ActInputUserInfoBinding implements RootViewProvider {
  @annotation.NonNull
  public final LinearLayout rootField;

  @annotation.NonNull
  public final ConstraintLayout clIntroduction;

  @annotation.NonNull
  public final ConstraintLayout clTitle;

  @annotation.NonNull
  public final ScrollableEditText etMessage;

  @annotation.NonNull
  public final EditText etMobile;

  @annotation.NonNull
  public final EditText etName;

  @annotation.NonNull
  public final ImageView ivBack;

  @annotation.NonNull
  public final RadiusImageView ivClear;

  @annotation.NonNull
  public final View line;

  @annotation.NonNull
  public final LinearLayout llName;

  @annotation.NonNull
  public final LinearLayout llPhone;

  @annotation.NonNull
  public final TextView tvId;

  @annotation.NonNull
  public final TextView tvIntroductionNum;

  @annotation.NonNull
  public final TextView tvSave;

  @annotation.NonNull
  public final TextView tvTitle;

  @annotation.NonNull
  public final TextView tvTopTitle;

  /**
   * The constructor assigns its arguments unchecked. The non-null guarantee for each field comes
   * only from bind.
   */
  public ActInputUserInfoBinding(@annotation.NonNull LinearLayout root,
      @annotation.NonNull ConstraintLayout clIntroduction, @annotation.NonNull ConstraintLayout clTitle,
      @annotation.NonNull ScrollableEditText etMessage, @annotation.NonNull EditText etMobile,
      @annotation.NonNull EditText etName, @annotation.NonNull ImageView ivBack, @annotation.NonNull RadiusImageView ivClear,
      @annotation.NonNull View line, @annotation.NonNull LinearLayout llName, @annotation.NonNull LinearLayout llPhone,
      @annotation.NonNull TextView tvId, @annotation.NonNull TextView tvIntroductionNum, @annotation.NonNull TextView tvSave,
      @annotation.NonNull TextView tvTitle, @annotation.NonNull TextView tvTopTitle) {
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
  @annotation.NonNull
  public LinearLayout getRoot() {
    return rootField;
  }

  @annotation.NonNull
  public static ActInputUserInfoBinding bind(@annotation.NonNull View view) {
    // id is set before every lookup. Any null result leaves the labeled block, and the exception
    // then names that view. Only the first missing view in this order is reported.
    int id;
    missingId:
    {
      id = R.ViewIds.clIntroduction;
      ConstraintLayout clIntroduction = ViewFinder.findViewByIdRecursive(view, R.ViewIds.clIntroduction);
      if (clIntroduction != null) {
        // The resource id is cl_title while the field is clTitle. The message uses the resource
        // name.
        id = R.ViewIds.cl_title;
        ConstraintLayout clTitle = ViewFinder.findViewByIdRecursive(view, R.ViewIds.cl_title);
        if (clTitle != null) {
          id = R.ViewIds.etMessage;
          // etMessage must be a ScrollableEditText and ivClear a RadiusImageView, not just the
          // base widget types.
          ScrollableEditText etMessage = ViewFinder.findViewByIdRecursive(view, R.ViewIds.etMessage);
          if (etMessage != null) {
            id = R.ViewIds.etMobile;
            EditText etMobile = ViewFinder.findViewByIdRecursive(view, R.ViewIds.etMobile);
            if (etMobile != null) {
              id = R.ViewIds.etName;
              EditText etName = ViewFinder.findViewByIdRecursive(view, R.ViewIds.etName);
              if (etName != null) {
                id = R.ViewIds.ivBack;
                ImageView ivBack = ViewFinder.findViewByIdRecursive(view, R.ViewIds.ivBack);
                if (ivBack != null) {
                  id = R.ViewIds.ivClear;
                  RadiusImageView ivClear = ViewFinder.findViewByIdRecursive(view, R.ViewIds.ivClear);
                  if (ivClear != null) {
                    id = R.ViewIds.line;
                    View line = ViewFinder.findViewByIdRecursive(view, R.ViewIds.line);
                    if (line != null) {
                      id = R.ViewIds.llName;
                      LinearLayout llName = ViewFinder.findViewByIdRecursive(view, R.ViewIds.llName);
                      if (llName != null) {
                        id = R.ViewIds.llPhone;
                        LinearLayout llPhone = ViewFinder.findViewByIdRecursive(view, R.ViewIds.llPhone);
                        if (llPhone != null) {
                          id = R.ViewIds.tvId;
                          TextView tvId = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvId);
                          if (tvId != null) {
                            id = R.ViewIds.tvIntroductionNum;
                            TextView tvIntroductionNum = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvIntroductionNum);
                            if (tvIntroductionNum != null) {
                              id = R.ViewIds.tvSave;
                              TextView tvSave = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvSave);
                              if (tvSave != null) {
                                id = R.ViewIds.tvTitle;
                                TextView tvTitle = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvTitle);
                                if (tvTitle != null) {
                                  id = R.ViewIds.tvTopTitle;
                                  TextView tvTopTitle = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvTopTitle);
                                  if (tvTopTitle != null) {
                                    // The unchecked cast throws ClassCastException for a
                                    // non-LinearLayout root, but only after all fifteen lookups
                                    // pass.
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
    // Only breaks reach this point, so id always names the failed lookup. getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @annotation.NonNull
  public static ActInputUserInfoBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ActInputUserInfoBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then optionally added, so the returned binding wraps the inflated root. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_input_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
