/*
 * A configurable alert dialog whose views all come from one layout inflated by the single-Context
 * constructor. Chained setters change the title, message, button text, colors and visibility, and
 * store click callbacks. Each button runs its stored callback, if any, and then cancels the
 * dialog. The phone number view is the exception: it dials the number and leaves the dialog open.
 * setSdText swaps between two footers, either the two-button container or a single sd button,
 * never both, and the window is sized to four fifths of the screen width.
 */
package app.dialog;

import app.util.PhoneUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlenix.en.R;

public class CommonAlertDialog extends Dialog {


    private TextView titleView;
    private TextView msgView;
    private TextView cancelView;
    private TextView sureView;
    private TextView sdView;
    private TextView sdTelView;
    private LinearLayout container;
    private LinearLayout sdTelContainer;

    /**
     * These callbacks are read only at click time, so they may be set before or after show(). A
     * null callback means the button just cancels the dialog.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener sureListener;
    private View.OnClickListener sdListener;

    public CommonAlertDialog withCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public CommonAlertDialog setSdListener(View.OnClickListener l) {
        sdListener = l;
        return this;
    }

    public CommonAlertDialog setSdTextColor(int color) {
        sdView.setTextColor(color);
        return this;
    }

    /**
     * Chooses the footer: a non-empty text shows the single sd button and hides the two-button
     * container, and an empty text does the reverse. The argument must not be null, because equals
     * is called on it.
     */
    public CommonAlertDialog setSdText(String sd) {
        if (!sd.equals("")) {
            sdView.setText(sd);
            sdView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        } else {
            sdView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Also forces the message view visible, whatever its state in the layout.
     */
    public CommonAlertDialog setMessage(CharSequence message) {
        msgView.setText(message);
        msgView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonAlertDialog setCancelListener(View.OnClickListener l) {
        cancelListener = l;
        return this;
    }

    public CommonAlertDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public CommonAlertDialog setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    public CommonAlertDialog setSureListener(View.OnClickListener l) {
        sureListener = l;
        return this;
    }

    public CommonAlertDialog setSureTag(Object tag) {
        if (sureView != null) {
            sureView.setTag(tag);
        }

        return this;
    }

    public CommonAlertDialog setSureText(String text) {
        sureView.setText(text);

        return this;
    }

    public CommonAlertDialog setSureTextColor(int color) {
        sureView.setTextColor(color);

        return this;
    }

    private int tag;

    public CommonAlertDialog setTag(int tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Only this constructor inflates the layout and finds the views that the setters write to; the
     * themed and cancelable constructors do neither.
     */
    public CommonAlertDialog(Context context) {
        this(context, R.style.AlertDialog);

        setContentView(R.layout.alert_dialog_this);
        titleView = findViewById(R.id.tv_alertDialog_title);
        msgView = findViewById(R.id.tv_alertDialog_msg);
        cancelView = findViewById(R.id.tv_alertDialog_cancle);
        sureView = findViewById(R.id.tv_alertDialog_sure);
        sdView = findViewById(R.id.tv_alertDialog_sd);
        sdTelView = findViewById(R.id.tv_alertDialog_sd_tel);
        container = findViewById(R.id.ll_alertDialog);
        sdTelContainer = findViewById(R.id.ll_alertDialog_sd);

        // Lets links inside the message text respond to taps.
        msgView.setMovementMethod(LinkMovementMethod.getInstance());

        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);

            }
            // Dialog.cancel() runs after the callback, so any OnCancelListener also fires before
            // the dialog closes.
            cancel();
        });

        sureView.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClick(v);
            }
            cancel();
        });
        sdView.setOnClickListener(v -> {
            if (sdListener != null) {
                sdListener.onClick(v);
            }

            cancel();
        });

        sdTelView.setOnClickListener(v -> {
            // Dials the trimmed text currently shown by the phone view and does not close the
            // dialog.
            PhoneUtils.dialPhone(context, sdTelView.getText().toString().trim());
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // 获取屏幕尺寸类
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        // 设置宽度为屏幕的0.8
        layoutParams.width = (int) (d.widthPixels * 0.8f);

        dialogWindow.setAttributes(layoutParams);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonAlertDialog setDialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Shows the name as the title; concatenating with an empty string turns a null name into the
     * text null. A non-empty phone fills and reveals the phone row, an empty one leaves that row
     * as it was, and a null phone throws from equals.
     */
    public CommonAlertDialog setContact(String name, String phone) {
        titleView.setText(name + "");

        if (!phone.equals("")) {
            sdTelView.setText(phone);
            sdTelContainer.setVisibility(View.VISIBLE);
        }

        return this;
    }
}
