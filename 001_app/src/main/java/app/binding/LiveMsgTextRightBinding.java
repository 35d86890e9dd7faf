/*
 * Binds the live_msg_text_right layout: a LinearLayout root holding a RelativeLayout chatContent
 * and two text views, tvChatContent and tvChatTime. inflate builds the tree and calls bind, which
 * looks up the three children in that order and throws NullPointerException with the name of the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class LiveMsgTextRightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Bound from R.id.chat_content, whose view must be a RelativeLayout for the assignment in bind
     * to succeed.
     */
    @NonNull
    public final RelativeLayout chatContent;
    @NonNull
    public final TextView tvChatContent;
    @NonNull
    public final TextView tvChatTime;

    public LiveMsgTextRightBinding(@NonNull LinearLayout rootView,
                                   @NonNull RelativeLayout chatContent,
                                   @NonNull TextView tvChatContent,
                                   @NonNull TextView tvChatTime) {
        this.root = rootView;
        this.chatContent = chatContent;
        this.tvChatContent = tvChatContent;
        this.tvChatTime = tvChatTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LiveMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resourceId = R.layout.live_msg_text_right;
        // The inflater is told not to attach, so the tree's own root is returned; the addView
        // below attaches it only when requested, and then a non-null parent is required.
        View view = inflater.inflate(resourceId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LiveMsgTextRightBinding bind(@NonNull View view) {
        // Tracks the ID being resolved so the failure message names the missing view.
        int resourceId;
        resourceId = R.id.chat_content;
        RelativeLayout chatContent = ViewBindings.findChildViewById(view, resourceId);
        if (chatContent != null) {
            resourceId = R.id.tv_chat_content;
            TextView tvChatContent = ViewBindings.findChildViewById(view, resourceId);
            if (tvChatContent != null) {
                resourceId = R.id.tv_chat_time;
                TextView tvChatTime = ViewBindings.findChildViewById(view, resourceId);
                if (tvChatTime != null) {
                    // A root element other than LinearLayout makes this cast throw
                    // ClassCastException.
                    return new LiveMsgTextRightBinding((LinearLayout) view, chatContent, tvChatContent, tvChatTime);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
