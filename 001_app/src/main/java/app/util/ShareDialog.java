/*
 * Bottom-sheet dialog that offers share targets. The constructor inflates the layout and sizes the
 * window to the full screen width and a height of 180 dp. onCreate sets the view, pins the window
 * to the bottom and binds a click listener to each target button. A click is mapped through
 * shareTargets from view id to share medium and handed to the ShareListener.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.lanlenix.en.R;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {
    public View contentView;
    public ShareListener shareListener;
    /**
     * Pairs each button's view id with its share medium; only initShareTargets fills it, so it
     * stays null until onCreate runs.
     */
    public List<Pair<Integer, SHARE_MEDIA>> shareTargets;

    public interface ShareListener {
        void onTargetSelected(SHARE_MEDIA media);
    }

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.custom_share_dialog, null);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        final WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = m.getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        lp.width = dm.widthPixels;
        // At density 3.0 the 180 dp height becomes 540 px.
        lp.height = dipToPx(context,180);
        dialogWindow.setAttributes(lp);
    }

    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 1.75 is 17.5, plus
        // 0.5 gives 18 rather than the truncated 17.
        return (int) (dipValue * scale + 0.5f);
    }

    public final void initShareTargets() {
        shareTargets = new ArrayList<>();
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_facebook, SHARE_MEDIA.FACEBOOK));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_fbmessage, SHARE_MEDIA.FACEBOOK_MESSAGER));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_twitter, SHARE_MEDIA.TWITTER));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_whatsapp, SHARE_MEDIA.WHATSAPP));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_Linkedin, SHARE_MEDIA.LINKEDIN));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_email, SHARE_MEDIA.EMAIL));
        shareTargets.add(Pair.create(R.id.umeng_socialize_shareboard_item_more, SHARE_MEDIA.MORE));

        for (Pair<Integer, SHARE_MEDIA> targetId : shareTargets) {
            // Every listed id must exist in the inflated layout, or findViewById returns null and
            // this call throws.
            contentView.findViewById(targetId.first).setOnClickListener(this);
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored.
        if (shareListener == null) {
            return;
        }
        int id = v.getId();
        for (Pair<Integer, SHARE_MEDIA> targetId : shareTargets) {
            // The first matching id wins, and ids outside the list are ignored.
            if (id == targetId.first) {
                shareListener.onTargetSelected(targetId.second);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        setContentView(contentView);
        // Bottom gravity together with the full-width size from the constructor places the sheet
        // along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        initShareTargets();
    }
}
