/*
 * Holds the act_reservation_details view tree: a RelativeLayout root and 38 required descendant
 * views, each exposed as a final field. inflate builds the tree from the layout and passes it to
 * bind; bind can also be called on a tree built elsewhere. bind fetches the views one by one in a
 * fixed order, stops at the first it cannot find, and throws naming that view, so an instance is
 * only created with every view present. The constructor just stores what bind found, in the same
 * positional order.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ReservationDetailsBinding implements ViewBinding {

    /**
     * The top view of act_reservation_details as handed to bind and cast to RelativeLayout;
     * getRoot returns this same instance.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * The ConstraintLayout under R.id.clUserInfo. It is looked up first, so a tree missing it is
     * reported before any other missing view.
     */
    @NonNull
    public final ConstraintLayout userInfo;

    /**
     * Bound from R.id.ivHead. bind casts the found view to CircleImageView, so a different view
     * class under that id fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final CircleImageView head;

    /**
     * Bound from R.id.ivMeet. The Meet suffix is shared by three separate ids: this one,
     * R.id.llMeet for meetLayout and R.id.tvMeet for meetText.
     */
    @NonNull
    public final ImageView meetIcon;

    /**
     * Bound from R.id.iv_title_left, the only id in this binding spelled with underscores.
     */
    @NonNull
    public final ImageView titleLeftIcon;

    /**
     * Bound from R.id.llChat and cast to RadiusLinearLayout, as are contact and meetLayout; the
     * other ll ids are cast to plain LinearLayout.
     */
    @NonNull
    public final RadiusLinearLayout chat;

    /**
     * Bound from R.id.llCompanyInfo. companyInfoDetails, lineCompanyInfo and companyInfoLabel come
     * from the separate ids llCompanyInfoDetails, vLineCompanyInfo and vTvCompanyInfo.
     */
    @NonNull
    public final LinearLayout companyInfo;

    /**
     * Bound from R.id.llCompanyInfoDetails, looked up right after llCompanyInfo.
     */
    @NonNull
    public final LinearLayout companyInfoDetails;

    /**
     * Bound from R.id.llContact and cast to RadiusLinearLayout.
     */
    @NonNull
    public final RadiusLinearLayout contact;

    /**
     * Bound from R.id.llInfo, the ninth lookup; a tree lacking it is reported only after the eight
     * views before it were found.
     */
    @NonNull
    public final LinearLayout info;

    /**
     * Bound from R.id.llMeet, not from R.id.ivMeet or R.id.tvMeet, which feed meetIcon and
     * meetText.
     */
    @NonNull
    public final RadiusLinearLayout meetLayout;

    /**
     * Bound from R.id.llSupply. supplyDetails and supplyInfo come from llSupplyDetails and
     * llSupplyInfo; the related line and label come from vLineSupply and vTvSupply.
     */
    @NonNull
    public final LinearLayout supply;

    /**
     * Bound from R.id.llSupplyDetails and cast to plain LinearLayout.
     */
    @NonNull
    public final LinearLayout supplyDetails;

    /**
     * Bound from R.id.llSupplyInfo, the last of the ll lookups.
     */
    @NonNull
    public final LinearLayout supplyInfo;

    /**
     * Bound from R.id.rlTitle and cast to RelativeLayout, the same class as the root but looked up
     * as a separate descendant.
     */
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Bound from R.id.rvIndustry. bind only finds and casts this RecyclerView and sets no adapter
     * or layout manager on it.
     */
    @NonNull
    public final RecyclerView industryList;

    /**
     * Bound from R.id.tvCompany; companyTop comes from the separate id tvCompanyTop.
     */
    @NonNull
    public final TextView company;

    /**
     * Bound from R.id.tvCompanyTop, a separate view from company.
     */
    @NonNull
    public final TextView companyTop;

    /**
     * Bound from R.id.tvFollow and cast to RadiusTextView rather than TextView.
     */
    @NonNull
    public final RadiusTextView follow;

    /**
     * Bound from R.id.tvIdentity, the second id cast to RadiusTextView.
     */
    @NonNull
    public final RadiusTextView identity;

    /**
     * Bound from R.id.tvIndustryTop. No tvIndustry field exists; the matching industry view is the
     * RecyclerView industryList under rvIndustry.
     */
    @NonNull
    public final TextView industryTop;

    /**
     * Bound from R.id.tvIntroduction; introductionTop comes from tvIntroductionTop.
     */
    @NonNull
    public final TextView introduction;

    @NonNull
    public final TextView introductionTop;

    /**
     * Bound from R.id.tvJobTitle; jobTitleTop comes from tvJobTitleTop, and neither is related to
     * title or titleBar.
     */
    @NonNull
    public final TextView jobTitle;

    @NonNull
    public final TextView jobTitleTop;

    @NonNull
    public final TextView meetText;

    /**
     * Bound from R.id.tvNoData. It is required like every other field, so bind fails if the layout
     * lacks it.
     */
    @NonNull
    public final TextView noData;

    /**
     * Bound from R.id.tvPubTime and held as a plain TextView.
     */
    @NonNull
    public final TextView pubTime;

    /**
     * Bound from R.id.tvPurchase and cast to TagTextView; sales, from R.id.tvSales, uses the same
     * class.
     */
    @NonNull
    public final TagTextView purchase;

    @NonNull
    public final TagTextView sales;

    /**
     * Bound from R.id.tvTitle. titleBar and titleLeftIcon come from the different ids rlTitle and
     * iv_title_left.
     */
    @NonNull
    public final TextView title;

    /**
     * Bound from R.id.tvUpcoming.
     */
    @NonNull
    public final TextView upcoming;

    /**
     * Bound from R.id.tvUserCompany, separate from company under tvCompany.
     */
    @NonNull
    public final TextView userCompany;

    @NonNull
    public final TextView userName;

    /**
     * Bound from R.id.tvUserPosition, the last TextView before the two plain-View lookups;
     * userCompany and userName come from tvUserCompany and tvUserName.
     */
    @NonNull
    public final TextView userPosition;

    /**
     * Bound from R.id.vLineCompanyInfo with no cast, so any View subclass under that id is
     * accepted.
     */
    @NonNull
    public final View lineCompanyInfo;

    /**
     * Bound from R.id.vLineSupply and also kept as a plain View without a cast.
     */
    @NonNull
    public final View lineSupply;

    /**
     * Bound from R.id.vTvCompanyInfo. The constructor receives it through a parameter named
     * vTvCompanyInfo, whose name differs from this field.
     */
    @NonNull
    public final TextView companyInfoLabel;

    /**
     * Bound from R.id.vTvSupply, the last view bind looks up; the constructor's parameter for it
     * is named vTvSupply.
     */
    @NonNull
    public final TextView supplyLabel;

    public ReservationDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout userInfo, @NonNull CircleImageView head, @NonNull ImageView meetIcon, @NonNull ImageView titleLeftIcon, @NonNull RadiusLinearLayout chat, @NonNull LinearLayout companyInfo, @NonNull LinearLayout companyInfoDetails, @NonNull RadiusLinearLayout contact, @NonNull LinearLayout info, @NonNull RadiusLinearLayout meetLayout, @NonNull LinearLayout supply, @NonNull LinearLayout supplyDetails, @NonNull LinearLayout supplyInfo, @NonNull RelativeLayout titleBar, @NonNull RecyclerView industryList, @NonNull TextView company, @NonNull TextView companyTop, @NonNull RadiusTextView follow, @NonNull RadiusTextView identity, @NonNull TextView industryTop, @NonNull TextView introduction, @NonNull TextView introductionTop, @NonNull TextView jobTitle, @NonNull TextView jobTitleTop, @NonNull TextView meetText, @NonNull TextView noData, @NonNull TextView pubTime, @NonNull TagTextView purchase, @NonNull TagTextView sales, @NonNull TextView title, @NonNull TextView upcoming, @NonNull TextView userCompany, @NonNull TextView userName, @NonNull TextView userPosition, @NonNull View lineCompanyInfo, @NonNull View lineSupply, @NonNull TextView vTvCompanyInfo, @NonNull TextView vTvSupply) {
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
        this.companyInfoLabel = vTvCompanyInfo;
        this.supplyLabel = vTvSupply;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, so callers get the root's
     * layout class without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ReservationDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout parameters are not derived from any container and
        // the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReservationDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root; with true the inflater would
        // return parent, which bind could not treat as this layout. parent is still passed so its
        // layout params apply to root.
        View root = layoutInflater.inflate(R.layout.act_reservation_details, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException. Attaching
        // happens before bind, so the tree stays attached to parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReservationDetailsBinding bind(@NonNull View root) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.clUserInfo;
        // Each lookup searches root's descendants, not root itself, and returns null when no view
        // carries the id. Every success nests the next lookup, so the ids are tried in this order
        // and the search stops at the first null.
        ConstraintLayout userInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (userInfo != null) {
            id = R.id.ivHead;
            CircleImageView head = (CircleImageView) ViewBindings.findChildViewById(root, id);
            if (head != null) {
                id = R.id.ivMeet;
                ImageView meetIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (meetIcon != null) {
                    id = R.id.iv_title_left;
                    ImageView titleLeftIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (titleLeftIcon != null) {
                        id = R.id.llChat;
                        RadiusLinearLayout chat = (RadiusLinearLayout) ViewBindings.findChildViewById(root, id);
                        if (chat != null) {
                            id = R.id.llCompanyInfo;
                            LinearLayout companyInfo = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (companyInfo != null) {
                                id = R.id.llCompanyInfoDetails;
                                LinearLayout companyInfoDetails = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (companyInfoDetails != null) {
                                    id = R.id.llContact;
                                    RadiusLinearLayout contact = (RadiusLinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (contact != null) {
                                        id = R.id.llInfo;
                                        LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (info != null) {
                                            id = R.id.llMeet;
                                            RadiusLinearLayout meetLayout = (RadiusLinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (meetLayout != null) {
                                                id = R.id.llSupply;
                                                LinearLayout supply = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if (supply != null) {
                                                    id = R.id.llSupplyDetails;
                                                    LinearLayout supplyDetails = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if (supplyDetails != null) {
                                                        id = R.id.llSupplyInfo;
                                                        LinearLayout supplyInfo = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (supplyInfo != null) {
                                                            id = R.id.rlTitle;
                                                            // A view under rlTitle that is not a RelativeLayout
                                                            // fails this cast with ClassCastException before any
                                                            // later id is checked.
                                                            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                            if (titleBar != null) {
                                                                id = R.id.rvIndustry;
                                                                RecyclerView industryList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                if (industryList != null) {
                                                                    id = R.id.tvCompany;
                                                                    TextView company = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (company != null) {
                                                                        id = R.id.tvCompanyTop;
                                                                        TextView companyTop = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (companyTop != null) {
                                                                            id = R.id.tvFollow;
                                                                            RadiusTextView follow = (RadiusTextView) ViewBindings.findChildViewById(root, id);
                                                                            if (follow != null) {
                                                                                id = R.id.tvIdentity;
                                                                                RadiusTextView identity = (RadiusTextView) ViewBindings.findChildViewById(root, id);
                                                                                if (identity != null) {
                                                                                    id = R.id.tvIndustryTop;
                                                                                    TextView industryTop = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (industryTop != null) {
                                                                                        id = R.id.tvIntroduction;
                                                                                        TextView introduction = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (introduction != null) {
                                                                                            id = R.id.tvIntroductionTop;
                                                                                            TextView introductionTop = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                            if (introductionTop != null) {
                                                                                                id = R.id.tvJobTitle;
                                                                                                TextView jobTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (jobTitle != null) {
                                                                                                    id = R.id.tvJobTitleTop;
                                                                                                    TextView jobTitleTop = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (jobTitleTop != null) {
                                                                                                        id = R.id.tvMeet;
                                                                                                        TextView meetText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                        if (meetText != null) {
                                                                                                            id = R.id.tvNoData;
                                                                                                            TextView noData = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                            if (noData != null) {
                                                                                                                id = R.id.tvPubTime;
                                                                                                                TextView pubTime = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (pubTime != null) {
                                                                                                                    id = R.id.tvPurchase;
                                                                                                                    // If the view under tvPurchase has another class,
                                                                                                                    // this cast throws ClassCastException instead of
                                                                                                                    // reaching the missing-view error.
                                                                                                                    TagTextView purchase = (TagTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (purchase != null) {
                                                                                                                        id = R.id.tvSales;
                                                                                                                        TagTextView sales = (TagTextView) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (sales != null) {
                                                                                                                            id = R.id.tvTitle;
                                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (title != null) {
                                                                                                                                id = R.id.tvUpcoming;
                                                                                                                                TextView upcoming = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (upcoming != null) {
                                                                                                                                    id = R.id.tvUserCompany;
                                                                                                                                    TextView userCompany = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                    if (userCompany != null) {
                                                                                                                                        id = R.id.tvUserName;
                                                                                                                                        TextView userName = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                        if (userName != null) {
                                                                                                                                            id = R.id.tvUserPosition;
                                                                                                                                            TextView userPosition = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                            if (userPosition != null) {
                                                                                                                                                id = R.id.vLineCompanyInfo;
                                                                                                                                                // No cast here, so a view of any class satisfies
                                                                                                                                                // this check and the next one.
                                                                                                                                                View vLineCompanyInfo = ViewBindings.findChildViewById(root, id);
                                                                                                                                                if (vLineCompanyInfo != null) {
                                                                                                                                                    id = R.id.vLineSupply;
                                                                                                                                                    View vLineSupply = ViewBindings.findChildViewById(root, id);
                                                                                                                                                    if (vLineSupply != null) {
                                                                                                                                                        id = R.id.vTvCompanyInfo;
                                                                                                                                                        TextView companyInfoLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                        if (companyInfoLabel != null) {
                                                                                                                                                            id = R.id.vTvSupply;
                                                                                                                                                            TextView supplyLabel = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                                            if (supplyLabel != null) {
                                                                                                                                                                // Reached only when all 38 lookups succeed. root is
                                                                                                                                                                // cast to RelativeLayout only here, so a tree whose
                                                                                                                                                                // top has another class fails after every lookup has
                                                                                                                                                                // passed. Arguments follow the constructor's order
                                                                                                                                                                // exactly.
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
        // Example: clUserInfo through llContact are found and llInfo is missing, so id is
        // R.id.llInfo and the message ends in llInfo's full resource name, whether or not later
        // views are also absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
