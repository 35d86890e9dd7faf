/*
 * A plain confirmation dialog with a title and two buttons, built from one layout and sized to
 * four fifths of the screen width. Chained setters change the text and store click callbacks, and
 * each button runs its callback, if any, before cancelling the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlenix.en.R;

import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultDialog extends Dialog {


    private TextView titleView;

    private TextView cancelView;
    private TextView sureView;

    /**
     * Read only when a button is clicked; null means the button just cancels the dialog.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener sureListener;


    public DefaultDialog setCancelListener(View.OnClickListener l) {
        cancelListener = l;
        return this;
    }

    public DefaultDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public DefaultDialog setSureListener(View.OnClickListener l) {
        sureListener = l;
        return this;
    }


    public DefaultDialog setSureText(String text) {
        sureView.setText(text);

        return this;
    }


    /**
     * Only this constructor inflates the layout and looks up the views; the other constructors
     * leave them null.
     */
    public DefaultDialog(@NonNull Context context) {
        this(context, R.style.AlertDialog);

        setContentView(R.layout.dialog_defauke);
        titleView = findViewById(R.id.tv_defaultDialog_title);
        cancelView = findViewById(R.id.tv_defaultDialog_cancle);
        sureView = findViewById(R.id.tv_defaultDialog_sure);

        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);

            }
            // cancel() also fires any OnCancelListener before the dialog is dismissed.
            cancel();
        });

        sureView.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClick(v);
            }
            cancel();
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 获取屏幕尺寸类
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        // 设置宽度为屏幕的0.8
        layoutParams.width = (int) (d.widthPixels * 0.8f);

        dialogWindow.setAttributes(layoutParams);
    }

    public DefaultDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public DefaultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Does nothing when the title view was not found, as happens with the themed and cancelable
     * constructors.
     */
    public DefaultDialog setDialogTitle(String title) {
        if (titleView != null)
            titleView.setText(title);
        return this;
    }
}
