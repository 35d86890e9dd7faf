/*
 * Binds the item_supply layout: a ConstraintLayout row with a circular head image, a send-message
 * image, a top LinearLayout, a publish-time text, two TagTextViews and two user texts. The static
 * inflate and inflateInto methods build the view and delegate to bind, which wraps any view tree
 * of this layout. bind resolves every child before constructing the binding, so a returned object
 * never holds a null field. clContent and rootView end up pointing at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

import com.view.text.view.TagTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemSupplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts its argument once and passes it in both positions.
     */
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

    /**
     * Stores its arguments as given, without null checks; the non-null guarantee comes from
     * calling through bind.
     */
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

    /**
     * Returns the ConstraintLayout that bind received, not a child of it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSupplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params from the root's layout attributes;
        // calling inflateInto with a real parent avoids that.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemSupplyBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row itself. It is attached below only
        // on request, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_supply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupplyBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of another type fails with
        // ClassCastException rather than with a missing-view message.
        final ConstraintLayout clContent = (ConstraintLayout) rootView;
        // The eight lookups run in a fixed order. If tvSales, the sixth, is missing, id stays
        // R.id.tvSales, the message names it, and tvUserInfo and tvUserName are never looked
        // up.
        int id = R.id.ivHead;
        CircleImageView iv_head = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv_head != null) {
            id = R.id.ivSendMsg;
            ImageView iv_send_msg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv_send_msg != null) {
                id = R.id.llTop;
                LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llTop != null) {
                    id = R.id.tvPubTime;
                    TextView tvPubTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPubTime != null) {
                        id = R.id.tvPurchase;
                        TagTextView tvPurchase = (TagTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPurchase != null) {
                            id = R.id.tvSales;
                            TagTextView tvSales = (TagTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvSales != null) {
                                id = R.id.tvUserInfo;
                                TextView tvUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvUserInfo != null) {
                                    id = R.id.tvUserName;
                                    TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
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
        // getResourceName turns the stored id into a name of the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
