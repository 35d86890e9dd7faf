/*
 * A bottom action sheet offering to save a photo or cancel. The window is sized in the
 * constructor, but the content and views are set up only in onCreate, which runs on first show, so
 * the view fields are null until then.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlenix.en.R;

import app.util2.ScreenUtils;

public class SavePhotoDialog extends Dialog implements View.OnClickListener {

    private TextView saveView, cancelView;
    private OnSaveListener optionListener;


    public SavePhotoDialog(Activity context) {
        super(context, R.style.ShareDialog);

        Window window = getWindow();
        int width = ScreenUtils.getScreenWidth(context);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // Alpha 0.95 makes the whole window slightly translucent.
        params.alpha = 0.95f;
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);
    }

    public void setOptionListener(OnSaveListener l) {
        optionListener = l;
    }


    @Override
    public void onClick(View v) {
        // Save reports the fixed option string save to the listener, if one is set, and cancel
        // reports nothing; both then dismiss the dialog.
        if (v == saveView) {
            if (optionListener != null) {
                optionListener.onSaveSelected("save");
            }
        }
        dismiss();
    }


    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.item_save_photo);
        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_savePhoto);
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }


    public interface OnSaveListener {
        void onSaveSelected(String option);
    }
}
