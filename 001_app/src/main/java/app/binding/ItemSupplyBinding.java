package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.R.ViewIds;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

import annotation.NonNull;
import annotation.Nullable;

/**
 * Holds the views of R.layout.item_supply. bind passes the root for both rootView and clContent,
 * so they are one object.
 */
public final class ItemSupplyBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivSendMsg;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvPubTime;

    @NonNull
    public final TagTextView tvPurchase;

    @NonNull
    public final TagTextView tvSales;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvUserName;

    public ItemSupplyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivSendMsg,
            @NonNull LinearLayout llTop, @NonNull TextView tvPubTime,
            @NonNull TagTextView tvPurchase, @NonNull TagTextView tvSales,
            @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivHead = ivHead;
        this.ivSendMsg = ivSendMsg;
        this.llTop = llTop;
        this.tvPubTime = tvPubTime;
        this.tvPurchase = tvPurchase;
        this.tvSales = tvSales;
        this.tvUserInfo = tvUserInfo;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML produce no layout params
     * until something adds it to a parent.
     */
    @NonNull
    public static ItemSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * Attachment is never left to the inflater. When attachToParent is true, parent must be
     * non-null or addView throws.
     */
    @NonNull
    public static ItemSupplyBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_supply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupplyBinding bind(@NonNull View rootView) {
        // This cast of the root runs before any lookup, so a root of the wrong class fails with
        // ClassCastException rather than the missing-view message.
        final ConstraintLayout clContent = (ConstraintLayout) rootView;
        // The eight lookups run in a fixed order. If tvSales, the sixth, is missing, id stays
        // ViewIds.tvSales, the message names it, and tvUserInfo and tvUserName are never looked
        // up.
        int id = ViewIds.ivHead;
        CircleImageView iv_head = (CircleImageView) ViewFinder.findViewByIdRecursive(rootView, id);
        if (iv_head != null) {
            id = ViewIds.ivSendMsg;
            ImageView iv_send_msg = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
            if (iv_send_msg != null) {
                id = ViewIds.llTop;
                LinearLayout llTop = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
                if (llTop != null) {
                    id = ViewIds.tvPubTime;
                    TextView tvPubTime = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                    if (tvPubTime != null) {
                        id = ViewIds.tvPurchase;
                        // A view found under this ID but of another class throws
                        // ClassCastException instead of the missing-view exception.
                        TagTextView tvPurchase = (TagTextView) ViewFinder.findViewByIdRecursive(rootView, id);
                        if (tvPurchase != null) {
                            id = ViewIds.tvSales;
                            TagTextView tvSales = (TagTextView) ViewFinder.findViewByIdRecursive(rootView, id);
                            if (tvSales != null) {
                                id = ViewIds.tvUserInfo;
                                TextView tvUserInfo = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                if (tvUserInfo != null) {
                                    id = ViewIds.tvUserName;
                                    TextView tvUserName = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
                                    if (tvUserName != null) {
                                        return new ItemSupplyBinding((ConstraintLayout) rootView, clContent, iv_head, iv_send_msg, llTop, tvPubTime, tvPurchase, tvSales, tvUserInfo, tvUserName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
