/*
 * Binds the act_check_out layout to typed view fields so checkout screen code reaches each view
 * without its own lookups. A caller either passes an already inflated root to bind, or calls
 * inflate or inflateWithParent, which inflate the layout and then hand its root to bind. bind
 * finds, in a fixed order, each view the constructor takes as a parameter beneath that root, and
 * throws NullPointerException naming the first missing ID. The constructor stores those views and
 * then fetches eleven more IDs itself through requireChild, so construction fails if any of those
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;

public final class ActCheckOutBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final ConstraintLayout clPay;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final ImageView ivAgree;
  @NonNull
  public final TextView line;
  @NonNull
  public final TextView lineCode;
  @NonNull
  public final LinearLayout llCodeStatus;
  @NonNull
  public final LinearLayout llCreditCard;
  @NonNull
  public final LinearLayout llCycle;
  @NonNull
  public final LinearLayout llOurService;
  @NonNull
  public final LinearLayout llPaypal;
  @NonNull
  public final LinearLayout llSubscribe;
  @NonNull
  public final LinearLayout llTerm;
  @NonNull
  public final TextView tName;
  @NonNull
  public final TextView textViewTerms;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tvAddNum;
  /**
   * Declared as the app's RadiusTextView, so the view with ID tvApplyCode must be that class or a
   * subclass; a plain TextView there makes bind throw ClassCastException at the lookup instead of
   * the missing-view NullPointerException.
   */
  @NonNull
  public final RadiusTextView tvApplyCode;
  @NonNull
  public final TextView tvBuyCycle;
  @NonNull
  public final TextView tvBuyPrice;
  @NonNull
  public final TextView tvCodeState;
  @NonNull
  public final TextView tvCodeTips;
  @NonNull
  public final TextView tvCreateOrder;
  @NonNull
  public final TextView tvCycle;
  @NonNull
  public final TextView tvDiscount;
  /**
   * An EditText rather than a TextView, bound from the snake_case ID tv_num, so code reading it
   * gets editable input.
   */
  @NonNull
  public final EditText tvNum;
  @NonNull
  public final TextView tvOffSet;
  @NonNull
  public final TextView tvOldProductPrice;
  @NonNull
  public final TextView tvOurService;
  @NonNull
  public final TextView tvProductName;
  @NonNull
  public final TextView tvProductPrice;
  @NonNull
  public final TextView tvReduceNum;
  @NonNull
  public final TextView tvSelectCycle;
  @NonNull
  public final TextView tvServiceType;
  /**
   * Bound from the camelCase ID vTitle; the order screen's binding fills a field of the same name
   * from v_title, so the two layouts do not share an ID for their TitleView.
   */
  @NonNull
  public final TitleView vTitle;
  // Views of the newer checkout screen, looked up from the same root.
  @NonNull
  public final LinearLayout llCoupon;
  @NonNull
  public final LinearLayout llDescription;
  @NonNull
  public final TextView tvCodeTitle;
  @NonNull
  public final TextView tvCouponPrice;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final TextView tvSalesStrategy;
  @NonNull
  public final TextView tvTerm;
  @NonNull
  public final TextView tvTermSingle;
  @NonNull
  public final TextView tvTermTitle;
  @NonNull
  public final TextView tvTotalPrice;
  @NonNull
  public final TextView tvUnitPrice;
  /**
   * Stores the given views without checking them; bind is the path that verifies them. The newer
   * checkout views are looked up from rootView and throw if missing. Several
   * neighbouring parameters share the TextView type, so a swapped pair of arguments would still
   * compile and bind the wrong views.
   */
  public ActCheckOutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPay, @NonNull EditText etCode, @NonNull ImageView ivAgree,
      @NonNull TextView line, @NonNull TextView lineCode, @NonNull LinearLayout llCodeStatus,
      @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llCycle,
      @NonNull LinearLayout llOurService, @NonNull LinearLayout llPaypal,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llTerm, @NonNull TextView tName,
      @NonNull TextView textViewTerms, @NonNull TextView tv, @NonNull TextView tvAddNum,
      @NonNull RadiusTextView tvApplyCode, @NonNull TextView tvBuyCycle,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvCodeState,
      @NonNull TextView tvCodeTips, @NonNull TextView tvCreateOrder, @NonNull TextView tvCycle,
      @NonNull TextView tvDiscount, @NonNull EditText tvNum, @NonNull TextView tvOffSet,
      @NonNull TextView tvOldProductPrice, @NonNull TextView tvOurService,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvReduceNum, @NonNull TextView tvSelectCycle,
      @NonNull TextView tvServiceType, @NonNull TitleView vTitle) {
      // The passed-in views are stored first, and the requireChild calls below search only
      // rootView's subtree, so a caller that builds this binding directly must supply a root that
      // also holds all eleven extra IDs, not just the views it passes in.
      this.root = rootView;
      this.clPay = clPay;
      this.etCode = etCode;
      this.ivAgree = ivAgree;
      this.line = line;
      this.lineCode = lineCode;
      this.llCodeStatus = llCodeStatus;
      this.llCreditCard = llCreditCard;
      this.llCycle = llCycle;
      this.llOurService = llOurService;
      this.llPaypal = llPaypal;
      this.llSubscribe = llSubscribe;
      this.llTerm = llTerm;
      this.tName = tName;
      this.textViewTerms = textViewTerms;
      this.tv = tv;
      this.tvAddNum = tvAddNum;
      this.tvApplyCode = tvApplyCode;
      this.tvBuyCycle = tvBuyCycle;
      this.tvBuyPrice = tvBuyPrice;
      this.tvCodeState = tvCodeState;
      this.tvCodeTips = tvCodeTips;
      this.tvCreateOrder = tvCreateOrder;
      this.tvCycle = tvCycle;
      this.tvDiscount = tvDiscount;
      this.tvNum = tvNum;
      this.tvOffSet = tvOffSet;
      this.tvOldProductPrice = tvOldProductPrice;
      this.tvOurService = tvOurService;
      this.tvProductName = tvProductName;
      this.tvProductPrice = tvProductPrice;
      this.tvReduceNum = tvReduceNum;
      this.tvSelectCycle = tvSelectCycle;
      this.tvServiceType = tvServiceType;
      this.vTitle = vTitle;
      // An exception from any requireChild call aborts construction, so bind and both inflate
      // methods fail with it too, even after every check inside bind has passed; the lookups run
      // in field order and the first missing ID is the one reported.
      this.llCoupon = requireChild(rootView, R.id.llCoupon);
      this.llDescription = requireChild(rootView, R.id.llDescription);
      this.tvCodeTitle = requireChild(rootView, R.id.tvCodeTitle);
      this.tvCouponPrice = requireChild(rootView, R.id.tvCouponPrice);
      this.tvDescription = requireChild(rootView, R.id.tvDescription);
      this.tvSalesStrategy = requireChild(rootView, R.id.tvSalesStrategy);
      this.tvTerm = requireChild(rootView, R.id.tvTerm);
      this.tvTermSingle = requireChild(rootView, R.id.tvTermSingle);
      this.tvTermTitle = requireChild(rootView, R.id.tvTermTitle);
      this.tvTotalPrice = requireChild(rootView, R.id.tvTotalPrice);
      this.tvUnitPrice = requireChild(rootView, R.id.tvUnitPrice);
  }

  /**
   * Shared lookup for the constructor's extra views. T is inferred from the field being assigned,
   * so the cast to that field's type happens at the call site and a view of the wrong class
   * surfaces there as ClassCastException. When the ID has no match beneath rootView, it is turned
   * into its resource name, in the form package:id/name, and thrown in the same message bind uses,
   * so both paths read alike in a crash log.
   */
  @NonNull
  private static <T extends View> T requireChild(@NonNull View rootView, int id) {
    // Searches the descendants of rootView only, never rootView itself, so an ID placed on the
    // root would count as missing.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String viewId_name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    return view;
  }

  /**
   * Every view the constructor takes as a parameter is looked up and null-checked here, one ID at
   * a time, and the method stops at the first one missing, so the error names only that view even
   * when several are absent. The eleven views the constructor fetches on its own are not checked
   * here; if one of them is missing, the exception comes from the constructor after all of these
   * checks have passed.
   */
  @NonNull
  public static ActCheckOutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; every block sets it before searching so its failure
    // branch resolves the name of the right view.
    int viewId_id;
    ConstraintLayout clPay_ConstraintLayout;
    viewId_id = R.id.clPay;
    // Pattern repeated for each ID below: search beneath the root, test for null, throw with the
    // resource name. The generic result is cast to the local's type on assignment, so a view of
    // another class under clPay would throw ClassCastException on this line.
    clPay_ConstraintLayout =  ViewBindings.findChildViewById(rootView, R.id.clPay);
    if (clPay_ConstraintLayout == null) {
      // getResourceName is called only on this failure path, so successful lookups never touch the
      // resource table for names.
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    EditText etCode_EditText;
    viewId_id = R.id.etCode;
    etCode_EditText =  ViewBindings.findChildViewById(rootView, R.id.etCode);
    if (etCode_EditText == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    ImageView ivAgree_ImageView;
    viewId_id = R.id.ivAgree;
    ivAgree_ImageView =  ViewBindings.findChildViewById(rootView, R.id.ivAgree);
    if (ivAgree_ImageView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView line_TextView;
    viewId_id = R.id.line;
    line_TextView =  ViewBindings.findChildViewById(rootView, R.id.line);
    if (line_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView lineCode_TextView;
    viewId_id = R.id.lineCode;
    lineCode_TextView =  ViewBindings.findChildViewById(rootView, R.id.lineCode);
    if (lineCode_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llCodeStatus_LinearLayout;
    viewId_id = R.id.llCodeStatus;
    llCodeStatus_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llCodeStatus);
    if (llCodeStatus_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llCreditCard_LinearLayout;
    viewId_id = R.id.llCreditCard;
    llCreditCard_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llCreditCard);
    if (llCreditCard_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llCycle_LinearLayout;
    viewId_id = R.id.llCycle;
    llCycle_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llCycle);
    if (llCycle_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llOurService_LinearLayout;
    viewId_id = R.id.llOurService;
    llOurService_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llOurService);
    if (llOurService_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llPaypal_LinearLayout;
    viewId_id = R.id.llPaypal;
    llPaypal_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llPaypal);
    if (llPaypal_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llSubscribe_LinearLayout;
    viewId_id = R.id.llSubscribe;
    llSubscribe_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llSubscribe);
    if (llSubscribe_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    LinearLayout llTerm_LinearLayout;
    viewId_id = R.id.llTerm;
    llTerm_LinearLayout =  ViewBindings.findChildViewById(rootView, R.id.llTerm);
    if (llTerm_LinearLayout == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tName_TextView;
    viewId_id = R.id.tName;
    tName_TextView =  ViewBindings.findChildViewById(rootView, R.id.tName);
    if (tName_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView textViewTerms_TextView;
    viewId_id = R.id.textViewTerms;
    textViewTerms_TextView =  ViewBindings.findChildViewById(rootView, R.id.textViewTerms);
    if (textViewTerms_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tv_TextView;
    viewId_id = R.id.tv;
    tv_TextView =  ViewBindings.findChildViewById(rootView, R.id.tv);
    if (tv_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvAddNum_TextView;
    // The layout ID is tv_add_num while the field is tvAddNum; searching the layout XML for the
    // field name will not find this view.
    viewId_id = R.id.tv_add_num;
    tvAddNum_TextView =  ViewBindings.findChildViewById(rootView, R.id.tv_add_num);
    if (tvAddNum_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    RadiusTextView tvApplyCode_RadiusTextView;
    viewId_id = R.id.tvApplyCode;
    tvApplyCode_RadiusTextView =  ViewBindings.findChildViewById(rootView, R.id.tvApplyCode);
    if (tvApplyCode_RadiusTextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvBuyCycle_TextView;
    viewId_id = R.id.tvBuyCycle;
    tvBuyCycle_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvBuyCycle);
    if (tvBuyCycle_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvBuyPrice_TextView;
    viewId_id = R.id.tvBuyPrice;
    tvBuyPrice_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvBuyPrice);
    if (tvBuyPrice_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvCodeState_TextView;
    viewId_id = R.id.tvCodeState;
    tvCodeState_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvCodeState);
    if (tvCodeState_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvCodeTips_TextView;
    viewId_id = R.id.tvCodeTips;
    tvCodeTips_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvCodeTips);
    if (tvCodeTips_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvCreateOrder_TextView;
    viewId_id = R.id.tvCreateOrder;
    tvCreateOrder_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvCreateOrder);
    if (tvCreateOrder_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvCycle_TextView;
    viewId_id = R.id.tvCycle;
    tvCycle_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvCycle);
    if (tvCycle_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvDiscount_TextView;
    viewId_id = R.id.tvDiscount;
    tvDiscount_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvDiscount);
    if (tvDiscount_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    EditText tvNum_EditText;
    // Another snake_case ID, tv_num, behind the camelCase field tvNum; renaming the ID in the
    // layout changes R.id.tv_num, which this lookup names directly.
    viewId_id = R.id.tv_num;
    tvNum_EditText =  ViewBindings.findChildViewById(rootView, R.id.tv_num);
    if (tvNum_EditText == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvOffSet_TextView;
    viewId_id = R.id.tvOffSet;
    tvOffSet_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvOffSet);
    if (tvOffSet_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvOldProductPrice_TextView;
    viewId_id = R.id.tvOldProductPrice;
    tvOldProductPrice_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvOldProductPrice);
    if (tvOldProductPrice_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvOurService_TextView;
    viewId_id = R.id.tvOurService;
    tvOurService_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvOurService);
    if (tvOurService_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvProductName_TextView;
    viewId_id = R.id.tvProductName;
    tvProductName_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvProductName);
    if (tvProductName_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvProductPrice_TextView;
    viewId_id = R.id.tvProductPrice;
    tvProductPrice_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvProductPrice);
    if (tvProductPrice_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvReduceNum_TextView;
    // tv_reduce_num pairs with tv_add_num above; both use snake_case IDs behind camelCase fields.
    viewId_id = R.id.tv_reduce_num;
    tvReduceNum_TextView =  ViewBindings.findChildViewById(rootView, R.id.tv_reduce_num);
    if (tvReduceNum_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvSelectCycle_TextView;
    viewId_id = R.id.tvSelectCycle;
    tvSelectCycle_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvSelectCycle);
    if (tvSelectCycle_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TextView tvServiceType_TextView;
    viewId_id = R.id.tvServiceType;
    tvServiceType_TextView =  ViewBindings.findChildViewById(rootView, R.id.tvServiceType);
    if (tvServiceType_TextView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    TitleView vTitle_TitleView;
    viewId_id = R.id.vTitle;
    // Last check in the chain; after it every parameter view is known to be non-null.
    vTitle_TitleView =  ViewBindings.findChildViewById(rootView, R.id.vTitle);
    if (vTitle_TitleView == null) {
      String viewId_name = rootView.getResources().getResourceName(viewId_id);
      throw new NullPointerException("Missing required view with ID: " + viewId_name);
    }
    // The root is cast to LinearLayout only here, after every lookup, so a layout missing a view
    // reports the missing ID even if its root is also of the wrong type. The constructor call then
    // runs the eleven requireChild lookups.
    return new ActCheckOutBinding((LinearLayout) rootView, clPay_ConstraintLayout, etCode_EditText, ivAgree_ImageView, line_TextView, lineCode_TextView, llCodeStatus_LinearLayout, llCreditCard_LinearLayout, llCycle_LinearLayout, llOurService_LinearLayout, llPaypal_LinearLayout, llSubscribe_LinearLayout, llTerm_LinearLayout, tName_TextView, textViewTerms_TextView, tv_TextView, tvAddNum_TextView, tvApplyCode_RadiusTextView, tvBuyCycle_TextView, tvBuyPrice_TextView, tvCodeState_TextView, tvCodeTips_TextView, tvCreateOrder_TextView, tvCycle_TextView, tvDiscount_TextView, tvNum_EditText, tvOffSet_TextView, tvOldProductPrice_TextView, tvOurService_TextView, tvProductName_TextView, tvProductPrice_TextView, tvReduceNum_TextView, tvSelectCycle_TextView, tvServiceType_TextView, vTitle_TitleView);
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to build the root's layout params from its
   * layout_ attributes; the root only gains params when a container adds it later.
   */
  @NonNull
  public static ActCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToParent false, so the root's layout params are
   * generated from parent while the inflater returns the layout root rather than parent;
   * attaching, if asked, is then a separate addView call. Passing true with a null parent reaches
   * addView on null and throws NullPointerException.
   */
  @NonNull
  public static ActCheckOutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_check_out,  parent, false);
    if (attachToParent) {
      // addView appends the root as parent's last child and keeps the layout params generated from
      // parent during inflation.
      parent.addView(root);
    }
    // bind always receives the layout root, never parent, so the binding's root is the same object
    // in both branches.
    return ActCheckOutBinding.bind(root);
  }

  /**
   * Returns the LinearLayout stored at construction; after inflateWithParent with attachToParent
   * true, it is already a child of parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
