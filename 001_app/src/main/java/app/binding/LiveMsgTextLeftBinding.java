/*
 * Binds the live_msg_text_left layout, a LinearLayout root, to three looked-up child views; bind
 * checks chat_content, tv_chat_content and tv_chat_time in that order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveMsgTextLeftBinding implements ViewBinding {

    /**
     * The view handed to bind, which must be a LinearLayout for bind's final cast to succeed.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout chatContent;

    @NonNull
    public final TextView tvChatContent;

    @NonNull
    public final TextView tvChatTime;

    /**
     * Keeps the references unchecked; only bind guarantees they were found in the layout.
     */
    public LiveMsgTextLeftBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout chatContent, @NonNull TextView tvChatContent,
            @NonNull TextView tvChatTime) {
        this.root = rootView;
        this.chatContent = chatContent;
        this.tvChatContent = tvChatContent;
        this.tvChatTime = tvChatTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches it afterwards, which requires a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.live_msg_text_left, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveMsgTextLeftBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id = -1;
        // Because id is set before each lookup, a break leaves it on the view that was missing.
        // For example, if only tv_chat_time is absent, the first two lookups pass and id is
        // R.id.tv_chat_time when the block is left.
        missingId: {
        id = R.id.chat_content;
        RelativeLayout chatContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatContent == null) {
            break missingId;
        }

        id = R.id.tv_chat_content;
        TextView tvChatContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvChatContent == null) {
            break missingId;
        }

        id = R.id.tv_chat_time;
        TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvChatTime == null) {
            break missingId;
        }

        return new LiveMsgTextLeftBinding((LinearLayout) rootView, chatContent, tvChatContent,
                tvChatTime);
        }
        // Only a break reaches here, so id is always a looked-up ID, expanded by getResourceName
        // into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
