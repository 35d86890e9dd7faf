/*
 * Binds the fragment_posting layout, a NestedScrollView root with twelve required children. These
 * include the app's RadiusLinearLayout and two TagTextView tags next to plain icons, layouts and
 * text views. Inflation always goes through bind. bind resolves every child by id in a fixed order
 * and refuses to build a binding unless all twelve are present. It throws naming the first absent
 * id, so no field of a returned binding is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

import com.view.text.view.TagTextView;

public final class PostingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView deleteSupplyIcon;

    @NonNull
    public final ImageView editSupplyIcon;

    @NonNull
    public final RadiusLinearLayout contactLayout;

    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final LinearLayout otherLayout;

    @NonNull
    public final LinearLayout supplyInfoLayout;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final TextView pubTimeText;

    @NonNull
    public final TextView publishText;

    @NonNull
    public final TagTextView purchaseTag;

    @NonNull
    public final TagTextView salesTag;

    @NonNull
    public final TextView supplyText;

    /**
     * Assigns each argument unchanged. The constructor does not check that the views belong to
     * rootView; only bind guarantees that.
     */
    public PostingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivDelSupply,
            @NonNull ImageView ivEditSupply, @NonNull RadiusLinearLayout llContact,
            @NonNull LinearLayout llNoData, @NonNull LinearLayout llOther,
            @NonNull LinearLayout llSupplyInfo, @NonNull TextView tvOther,
            @NonNull TextView tvPubTime, @NonNull TextView tvPublish, @NonNull TagTextView tvPurchase,
            @NonNull TagTextView tvSales, @NonNull TextView tvSupply) {
        this.root = rootView;
        this.deleteSupplyIcon = ivDelSupply;
        this.editSupplyIcon = ivEditSupply;
        this.contactLayout = llContact;
        this.noDataLayout = llNoData;
        this.otherLayout = llOther;
        this.supplyInfoLayout = llSupplyInfo;
        this.otherText = tvOther;
        this.pubTimeText = tvPubTime;
        this.publishText = tvPublish;
        this.purchaseTag = tvPurchase;
        this.salesTag = tvSales;
        this.supplyText = tvSupply;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PostingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of lookups decides which id is reported. For example, if llNoData is absent,
        // id is R.id.llNoData when the block is left, even if later views such as tvSupply are
        // also absent. Those later views are simply not searched.
        missingId: {
            id = R.id.ivDelSupply;
            ImageView ivDelSupply = ViewBindings.findChildViewById(rootView, R.id.ivDelSupply);
            if (ivDelSupply == null) {
                break missingId;
            }

            id = R.id.ivEditSupply;
            ImageView ivEditSupply = ViewBindings.findChildViewById(rootView, R.id.ivEditSupply);
            if (ivEditSupply == null) {
                break missingId;
            }

            id = R.id.llContact;
            // The generic result is cast to RadiusLinearLayout at this assignment. If a view with
            // this id has a different class, this line throws ClassCastException rather than
            // taking the missing-view path.
            RadiusLinearLayout llContact = ViewBindings.findChildViewById(rootView, R.id.llContact);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, R.id.llNoData);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llOther;
            LinearLayout llOther = ViewBindings.findChildViewById(rootView, R.id.llOther);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.llSupplyInfo;
            LinearLayout llSupplyInfo = ViewBindings.findChildViewById(rootView, R.id.llSupplyInfo);
            if (llSupplyInfo == null) {
                break missingId;
            }

            id = R.id.tvOther;
            TextView tvOther = ViewBindings.findChildViewById(rootView, R.id.tvOther);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tvPubTime;
            TextView tvPubTime = ViewBindings.findChildViewById(rootView, R.id.tvPubTime);
            if (tvPubTime == null) {
                break missingId;
            }

            id = R.id.tvPublish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, R.id.tvPublish);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            // Like llContact, tvPurchase and tvSales must really be TagTextView instances. A plain
            // TextView with the same id fails at this assignment.
            TagTextView tvPurchase = ViewBindings.findChildViewById(rootView, R.id.tvPurchase);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tvSales;
            TagTextView tvSales = ViewBindings.findChildViewById(rootView, R.id.tvSales);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.tvSupply;
            TextView tvSupply = ViewBindings.findChildViewById(rootView, R.id.tvSupply);
            if (tvSupply == null) {
                break missingId;
            }

            // Reached only after all twelve lookups are non-null. The root must be a
            // NestedScrollView, or this cast throws ClassCastException.
            return new PostingBinding((NestedScrollView) rootView, ivDelSupply, ivEditSupply,
                    llContact, llNoData, llOther, llSupplyInfo, tvOther, tvPubTime, tvPublish,
                    tvPurchase, tvSales, tvSupply);
        }
        // The numeric id is resolved to its resource name so the exception text identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PostingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without layout params from any container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PostingBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView after inflation instead of by the inflater. A null
        // parent with attachToParent true therefore fails at addView.
        View root = inflater.inflate(R.layout.fragment_posting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
