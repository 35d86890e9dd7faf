/*
 * Binds the item_other_msg_details layout. inflate builds the tree and passes the LinearLayout
 * root to bind. bind resolves one ImageView and five TextViews by id in a fixed order and stores
 * them in final fields. When any lookup returns null, bind stops at that one and throws an
 * exception carrying its resource name, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ItemOtherMsgDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView msgTypeImage;

    @NonNull
    public final TextView msgSendText;

    @NonNull
    public final TextView msgTypeText;

    @NonNull
    public final TextView otherContentText;

    @NonNull
    public final TextView otherTimeText;

    @NonNull
    public final TextView remarkText;

    /**
     * The constructor stores the references as given without checking them at run time; the
     * NonNull annotations are hints only, so direct callers must pass real views, as bind does.
     */
    public ItemOtherMsgDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView msgTypeImage, @NonNull TextView msgSendText,
            @NonNull TextView msgTypeText, @NonNull TextView otherContentText,
            @NonNull TextView otherTimeText, @NonNull TextView remarkText) {
        this.root = rootView;
        this.msgTypeImage = msgTypeImage;
        this.msgSendText = msgSendText;
        this.msgTypeText = msgTypeText;
        this.otherContentText = otherContentText;
        this.otherTimeText = otherTimeText;
        this.remarkText = remarkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOtherMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes are not applied as layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and the addView call below does the
        // attaching. With attachToParent true, a null parent makes that call throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_other_msg_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherMsgDetailsBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it always holds the id that was not
        // found.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.ivMsgType;
            // The lookup order ivMsgType, tvMsgSend, tvMsgType, tvOtherContent, tvOtherTime,
            // tvRemark decides which id is reported when several views are missing.
            ImageView msgTypeImage = ViewBindings.findChildViewById(rootView, R.id.ivMsgType);
            if (msgTypeImage == null) {
                break missingId;
            }

            id = R.id.tvMsgSend;
            TextView msgSendText = ViewBindings.findChildViewById(rootView, R.id.tvMsgSend);
            if (msgSendText == null) {
                break missingId;
            }

            id = R.id.tvMsgType;
            TextView msgTypeText = ViewBindings.findChildViewById(rootView, R.id.tvMsgType);
            if (msgTypeText == null) {
                break missingId;
            }

            id = R.id.tvOtherContent;
            // Because the result is cast to TextView, a view of another class with this id raises
            // ClassCastException instead of the missing-view error.
            TextView otherContentText = ViewBindings.findChildViewById(rootView, R.id.tvOtherContent);
            if (otherContentText == null) {
                break missingId;
            }

            id = R.id.tvOtherTime;
            TextView otherTimeText = ViewBindings.findChildViewById(rootView, R.id.tvOtherTime);
            if (otherTimeText == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, R.id.tvRemark);
            if (remarkText == null) {
                break missingId;
            }

            // All six children are non-null here; the only remaining failure is a root that is not
            // a LinearLayout.
            return new ItemOtherMsgDetailsBinding((LinearLayout) rootView, msgTypeImage, msgSendText,
                    msgTypeText, otherContentText, otherTimeText, remarkText);
        }
        // Example: if tvOtherTime and tvRemark are both absent, the break happens at tvOtherTime,
        // so the message shows that id's resource name and tvRemark is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
