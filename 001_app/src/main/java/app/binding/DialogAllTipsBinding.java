/*
 * Binds the dialog_all_tips layout. inflate builds the tree and hands the root to bind, which
 * resolves twelve child views by id in a fixed order: one check box, two images, two linear
 * layouts and seven text views. They are stored with the LinearLayout root in final fields. A
 * binding is built only when every lookup succeeds; otherwise bind stops at the first missing id
 * and throws an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class DialogAllTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final LinearLayout agreeLayout;

    @NonNull
    public final LinearLayout payLayout;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView cycleText;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView productNameText;

    /**
     * The constructor stores the references as given and checks nothing at run time, because the
     * NonNull annotations are only hints; bind is the path that ensures every view exists, so code
     * calling this directly must supply real views itself.
     */
    public DialogAllTipsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox,
            @NonNull ImageView closeImage, @NonNull ImageView stateImage,
            @NonNull LinearLayout agreeLayout, @NonNull LinearLayout payLayout,
            @NonNull TextView agreeText, @NonNull TextView cancelText,
            @NonNull TextView contentText, @NonNull TextView cycleText,
            @NonNull TextView headlineText, @NonNull TextView okText,
            @NonNull TextView productNameText) {
        this.root = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.closeImage = closeImage;
        this.stateImage = stateImage;
        this.agreeLayout = agreeLayout;
        this.payLayout = payLayout;
        this.agreeText = agreeText;
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.cycleText = cycleText;
        this.headlineText = headlineText;
        this.okText = okText;
        this.productNameText = productNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAllTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAllTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root get matching layout params,
        // and the explicit addView then appends it after the parent's existing children. That
        // addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_all_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAllTipsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up at that moment, so after a break it names the
        // lookup that failed.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            // Lookups run in this order, starting with cbAgreen, so when several views are missing
            // only the earliest one in this sequence is reported.
            id = R.id.cbAgreen;
            // findChildViewById is generic and its result is cast to the declared type, so a view
            // that has this id but a different class raises ClassCastException rather than the
            // missing-view message.
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, R.id.cbAgreen);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView stateImage = ViewBindings.findChildViewById(rootView, R.id.ivState);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.llAgreen;
            LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, R.id.llAgreen);
            if (agreeLayout == null) {
                break missingId;
            }

            id = R.id.llPay;
            LinearLayout payLayout = ViewBindings.findChildViewById(rootView, R.id.llPay);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.tvAgreen;
            TextView agreeText = ViewBindings.findChildViewById(rootView, R.id.tvAgreen);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvCycle;
            TextView cycleText = ViewBindings.findChildViewById(rootView, R.id.tvCycle);
            if (cycleText == null) {
                break missingId;
            }

            id = R.id.tvHeadline;
            TextView headlineText = ViewBindings.findChildViewById(rootView, R.id.tvHeadline);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView okText = ViewBindings.findChildViewById(rootView, R.id.tvOk);
            if (okText == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView productNameText = ViewBindings.findChildViewById(rootView, R.id.tvProductName);
            if (productNameText == null) {
                break missingId;
            }

            // Every child reference is known to be non-null at this point; only the cast of the
            // root to LinearLayout can still fail.
            return new DialogAllTipsBinding((LinearLayout) rootView, agreeCheckBox, closeImage,
                    stateImage, agreeLayout, payLayout, agreeText, cancelText, contentText,
                    cycleText, headlineText, okText, productNameText);
        }
        // Example: with tvOk and tvProductName both absent, the break happens at tvOk, so id is
        // R.id.tvOk and the message carries its resource name. tvProductName is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
