package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

/**
 * Typed handles to every bound view of the act_reservation_details layout, found once by bind so
 * callers need no lookups of their own. Every field is final and set only by the constructor, so
 * one binding never mixes views from two inflations. Where a field name does not plainly follow
 * from its id, the comment above the field names the id that bind looks up.
 */
public final class ReservationDetailsBinding implements RootViewProvider {

    /**
     * The inflated layout's root. bind casts it to RelativeLayout, so changing the root element's
     * type in act_reservation_details means changing this field, the constructor and getRoot
     * together.
     */
    @annotation.NeverNull
    public final RelativeLayout root;

    /**
     * Looked up under clUserInfo.
     */
    @annotation.NeverNull
    public final ConstraintLayout userInfo;

    @annotation.NeverNull
    public final CircleImageView head;

    @annotation.NeverNull
    public final ImageView meetIcon;

    /**
     * Looked up under iv_title_left, the only id in this layout spelled with underscores.
     */
    @annotation.NeverNull
    public final ImageView titleLeftIcon;

    @annotation.NeverNull
    public final RadiusLinearLayout chat;

    @annotation.NeverNull
    public final LinearLayout companyInfo;

    @annotation.NeverNull
    public final LinearLayout companyInfoDetails;

    @annotation.NeverNull
    public final RadiusLinearLayout contact;

    @annotation.NeverNull
    public final LinearLayout info;

    /**
     * Looked up under llMeet; meetIcon comes from ivMeet and meetText from tvMeet.
     */
    @annotation.NeverNull
    public final RadiusLinearLayout meetLayout;

    @annotation.NeverNull
    public final LinearLayout supply;

    @annotation.NeverNull
    public final LinearLayout supplyDetails;

    @annotation.NeverNull
    public final LinearLayout supplyInfo;

    /**
     * Looked up under rlTitle. The field title is a different view, from tvTitle.
     */
    @annotation.NeverNull
    public final RelativeLayout titleBar;

    /**
     * Looked up under rvIndustry. Only the RecyclerView itself is bound; this class sets neither
     * an adapter nor a layout manager.
     */
    @annotation.NeverNull
    public final RecyclerView industryList;

    @annotation.NeverNull
    public final TextView company;

    @annotation.NeverNull
    public final TextView companyTop;

    /**
     * follow and identity are cast to RadiusTextView, and purchase and sales to TagTextView. If
     * the layout declares a plainer TextView under any of these ids, bind fails with
     * ClassCastException rather than the missing-view error.
     */
    @annotation.NeverNull
    public final RadiusTextView follow;

    @annotation.NeverNull
    public final RadiusTextView identity;

    @annotation.NeverNull
    public final TextView industryTop;

    @annotation.NeverNull
    public final TextView introduction;

    @annotation.NeverNull
    public final TextView introductionTop;

    @annotation.NeverNull
    public final TextView jobTitle;

    @annotation.NeverNull
    public final TextView jobTitleTop;

    @annotation.NeverNull
    public final TextView meetText;

    @annotation.NeverNull
    public final TextView noData;

    @annotation.NeverNull
    public final TextView pubTime;

    @annotation.NeverNull
    public final TagTextView purchase;

    @annotation.NeverNull
    public final TagTextView sales;

    @annotation.NeverNull
    public final TextView title;

    @annotation.NeverNull
    public final TextView upcoming;

    @annotation.NeverNull
    public final TextView userCompany;

    @annotation.NeverNull
    public final TextView userName;

    @annotation.NeverNull
    public final TextView userPosition;

    /**
     * Bound from vLineCompanyInfo and vLineSupply without a cast, so these two ids accept any View
     * subclass in the layout.
     */
    @annotation.NeverNull
    public final View lineCompanyInfo;

    @annotation.NeverNull
    public final View lineSupply;

    /**
     * Looked up under vTvCompanyInfo; supplyLabel below comes from vTvSupply.
     */
    @annotation.NeverNull
    public final TextView companyInfoLabel;

    @annotation.NeverNull
    public final TextView supplyLabel;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews still compiles and
     * binds the wrong views. The order here must match the single call in bind. No argument is
     * checked for null, so the non-null guarantee rests on bind having found every view first.
     */
    public ReservationDetailsBinding(@annotation.NeverNull RelativeLayout rootView, @annotation.NeverNull ConstraintLayout userInfo, @annotation.NeverNull CircleImageView head, @annotation.NeverNull ImageView meetIcon, @annotation.NeverNull ImageView titleLeftIcon, @annotation.NeverNull RadiusLinearLayout chat, @annotation.NeverNull LinearLayout companyInfo, @annotation.NeverNull LinearLayout companyInfoDetails, @annotation.NeverNull RadiusLinearLayout contact, @annotation.NeverNull LinearLayout info, @annotation.NeverNull RadiusLinearLayout meetLayout, @annotation.NeverNull LinearLayout supply, @annotation.NeverNull LinearLayout supplyDetails, @annotation.NeverNull LinearLayout supplyInfo, @annotation.NeverNull RelativeLayout titleBar, @annotation.NeverNull RecyclerView industryList, @annotation.NeverNull TextView company, @annotation.NeverNull TextView companyTop, @annotation.NeverNull RadiusTextView follow, @annotation.NeverNull RadiusTextView identity, @annotation.NeverNull TextView industryTop, @annotation.NeverNull TextView introduction, @annotation.NeverNull TextView introductionTop, @annotation.NeverNull TextView jobTitle, @annotation.NeverNull TextView jobTitleTop, @annotation.NeverNull TextView meetText, @annotation.NeverNull TextView noData, @annotation.NeverNull TextView pubTime, @annotation.NeverNull TagTextView purchase, @annotation.NeverNull TagTextView sales, @annotation.NeverNull TextView title, @annotation.NeverNull TextView upcoming, @annotation.NeverNull TextView userCompany, @annotation.NeverNull TextView userName, @annotation.NeverNull TextView userPosition, @annotation.NeverNull View lineCompanyInfo, @annotation.NeverNull View lineSupply, @annotation.NeverNull TextView vTvCompanyInfo, @annotation.NeverNull TextView vTvSupply) {
        this.root = rootView;
        this.userInfo = userInfo;
        this.head = head;
        this.meetIcon = meetIcon;
        this.titleLeftIcon = titleLeftIcon;
        this.chat = chat;
        this.companyInfo = companyInfo;
        this.companyInfoDetails = companyInfoDetails;
        this.contact = contact;
        this.info = info;
        this.meetLayout = meetLayout;
        this.supply = supply;
        this.supplyDetails = supplyDetails;
        this.supplyInfo = supplyInfo;
        this.titleBar = titleBar;
        this.industryList = industryList;
        this.company = company;
        this.companyTop = companyTop;
        this.follow = follow;
        this.identity = identity;
        this.industryTop = industryTop;
        this.introduction = introduction;
        this.introductionTop = introductionTop;
        this.jobTitle = jobTitle;
        this.jobTitleTop = jobTitleTop;
        this.meetText = meetText;
        this.noData = noData;
        this.pubTime = pubTime;
        this.purchase = purchase;
        this.sales = sales;
        this.title = title;
        this.upcoming = upcoming;
        this.userCompany = userCompany;
        this.userName = userName;
        this.userPosition = userPosition;
        this.lineCompanyInfo = lineCompanyInfo;
        this.lineSupply = lineSupply;
        // These two parameters keep their id names while the fields take label names.
        this.companyInfoLabel = vTvCompanyInfo;
        this.supplyLabel = vTvSupply;
    }

    /**
     * Returns the narrowed RelativeLayout type rather than View, so callers need no cast. It is
     * always the same instance passed at construction.
     */
    @Override // app.viewbinding.RootViewProvider
    @annotation.NeverNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and nothing is
     * attached.
     */
    @annotation.NeverNull
    public static ReservationDetailsBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, addView throws NullPointerException after inflation has already run.
     */
    @annotation.NeverNull
    public static ReservationDetailsBinding inflate(@annotation.NeverNull LayoutInflater layoutInflater, @annotation.MaybeNull ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout's own root rather
        // than parent, and bind needs that root. Passing parent still lets the inflater build
        // layout params matching the parent's type.
        View root = layoutInflater.inflate(R.layout.act_reservation_details, parent, false);
        if (attachToParent) {
            // Adding by hand after inflation attaches the view just as the inflater would, while
            // keeping root in hand for bind.
            parent.addView(root);
        }
        // bind runs on every inflate. If a bound id is dropped from this layout while another
        // layout still defines it, the code compiles but throws here at runtime.
        return bind(root);
    }

    /**
     * Binds to a view tree that is already inflated. root must be the RelativeLayout at the top of
     * act_reservation_details. Any other type throws ClassCastException only at the final step,
     * after every lookup has succeeded.
     */
    @annotation.NeverNull
    public static ReservationDetailsBinding bind(@annotation.NeverNull View root) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.ViewIds.clUserInfo;
        // Each lookup runs only if the one before it succeeded, so the first absent id in this
        // order ends the search. When several views are missing, only the earliest one is
        // reported.
        ConstraintLayout userInfo = (ConstraintLayout) ViewFinder.findViewByIdRecursive(root, id);
        if (userInfo != null) {
            id = R.ViewIds.ivHead;
            CircleImageView head = (CircleImageView) ViewFinder.findViewByIdRecursive(root, id);
            if (head != null) {
                id = R.ViewIds.ivMeet;
                ImageView meetIcon = (ImageView) ViewFinder.findViewByIdRecursive(root, id);
                if (meetIcon != null) {
                    id = R.ViewIds.iv_title_left;
                    ImageView titleLeftIcon = (ImageView) ViewFinder.findViewByIdRecursive(root, id);
                    if (titleLeftIcon != null) {
                        id = R.ViewIds.llChat;
                        RadiusLinearLayout chat = (RadiusLinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                        if (chat != null) {
                            id = R.ViewIds.llCompanyInfo;
                            LinearLayout companyInfo = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                            if (companyInfo != null) {
                                id = R.ViewIds.llCompanyInfoDetails;
                                LinearLayout companyInfoDetails = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                if (companyInfoDetails != null) {
                                    id = R.ViewIds.llContact;
                                    RadiusLinearLayout contact = (RadiusLinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                    if (contact != null) {
                                        id = R.ViewIds.llInfo;
                                        LinearLayout info = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                        if (info != null) {
                                            id = R.ViewIds.llMeet;
                                            RadiusLinearLayout meetLayout = (RadiusLinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                            if (meetLayout != null) {
                                                id = R.ViewIds.llSupply;
                                                LinearLayout supply = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                                if (supply != null) {
                                                    id = R.ViewIds.llSupplyDetails;
                                                    LinearLayout supplyDetails = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                                    if (supplyDetails != null) {
                                                        id = R.ViewIds.llSupplyInfo;
                                                        LinearLayout supplyInfo = (LinearLayout) ViewFinder.findViewByIdRecursive(root, id);
                                                        if (supplyInfo != null) {
                                                            id = R.ViewIds.rlTitle;
                                                            RelativeLayout titleBar = (RelativeLayout) ViewFinder.findViewByIdRecursive(root, id);
                                                            if (titleBar != null) {
                                                                id = R.ViewIds.rvIndustry;
                                                                RecyclerView industryList = (RecyclerView) ViewFinder.findViewByIdRecursive(root, id);
                                                                if (industryList != null) {
                                                                    id = R.ViewIds.tvCompany;
                                                                    TextView company = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                    if (company != null) {
                                                                        id = R.ViewIds.tvCompanyTop;
                                                                        TextView companyTop = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                        if (companyTop != null) {
                                                                            id = R.ViewIds.tvFollow;
                                                                            RadiusTextView follow = (RadiusTextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                            if (follow != null) {
                                                                                id = R.ViewIds.tvIdentity;
                                                                                RadiusTextView identity = (RadiusTextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                if (identity != null) {
                                                                                    id = R.ViewIds.tvIndustryTop;
                                                                                    TextView industryTop = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                    if (industryTop != null) {
                                                                                        id = R.ViewIds.tvIntroduction;
                                                                                        TextView introduction = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                        if (introduction != null) {
                                                                                            id = R.ViewIds.tvIntroductionTop;
                                                                                            TextView introductionTop = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                            if (introductionTop != null) {
                                                                                                id = R.ViewIds.tvJobTitle;
                                                                                                TextView jobTitle = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                if (jobTitle != null) {
                                                                                                    id = R.ViewIds.tvJobTitleTop;
                                                                                                    TextView jobTitleTop = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                    if (jobTitleTop != null) {
                                                                                                        id = R.ViewIds.tvMeet;
                                                                                                        TextView meetText = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                        if (meetText != null) {
                                                                                                            id = R.ViewIds.tvNoData;
                                                                                                            TextView noData = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                            if (noData != null) {
                                                                                                                id = R.ViewIds.tvPubTime;
                                                                                                                TextView pubTime = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                if (pubTime != null) {
                                                                                                                    id = R.ViewIds.tvPurchase;
                                                                                                                    TagTextView purchase = (TagTextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                    if (purchase != null) {
                                                                                                                        id = R.ViewIds.tvSales;
                                                                                                                        TagTextView sales = (TagTextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                        if (sales != null) {
                                                                                                                            id = R.ViewIds.tvTitle;
                                                                                                                            TextView title = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                            if (title != null) {
                                                                                                                                id = R.ViewIds.tvUpcoming;
                                                                                                                                TextView upcoming = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                if (upcoming != null) {
                                                                                                                                    id = R.ViewIds.tvUserCompany;
                                                                                                                                    TextView userCompany = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                    if (userCompany != null) {
                                                                                                                                        id = R.ViewIds.tvUserName;
                                                                                                                                        TextView userName = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                        if (userName != null) {
                                                                                                                                            id = R.ViewIds.tvUserPosition;
                                                                                                                                            TextView userPosition = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                            if (userPosition != null) {
                                                                                                                                                id = R.ViewIds.vLineCompanyInfo;
                                                                                                                                                View vLineCompanyInfo = ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                                if (vLineCompanyInfo != null) {
                                                                                                                                                    id = R.ViewIds.vLineSupply;
                                                                                                                                                    View vLineSupply = ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                                    if (vLineSupply != null) {
                                                                                                                                                        id = R.ViewIds.vTvCompanyInfo;
                                                                                                                                                        TextView companyInfoLabel = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                                        if (companyInfoLabel != null) {
                                                                                                                                                            id = R.ViewIds.vTvSupply;
                                                                                                                                                            TextView supplyLabel = (TextView) ViewFinder.findViewByIdRecursive(root, id);
                                                                                                                                                            if (supplyLabel != null) {
                                                                                                                                                                // Reached only when all 38 lookups returned
                                                                                                                                                                // non-null.
                                                                                                                                                                return new ReservationDetailsBinding((RelativeLayout) root, userInfo, head, meetIcon, titleLeftIcon, chat, companyInfo, companyInfoDetails, contact, info, meetLayout, supply, supplyDetails, supplyInfo, titleBar, industryList, company, companyTop, follow, identity, industryTop, introduction, introductionTop, jobTitle, jobTitleTop, meetText, noData, pubTime, purchase, sales, title, upcoming, userCompany, userName, userPosition, vLineCompanyInfo, vLineSupply, companyInfoLabel, supplyLabel);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds that lookup's value, so the
        // message carries its full resource name in package:type/entry form.
        String missingId = root.getResources().getResourceName(id);
        // Throwing instead of returning null means every field of a returned binding can be used
        // without checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
