/*
 * A centered dialog announcing a new version that shows the version label and scrollable release
 * notes. The update button only forwards to the callback given to setUpdateButton and leaves the
 * dialog open, while the close icon dismisses it. lockDialog removes both the outside tap and the
 * close icon as ways to close it.
 */
package app.dialog;

import app.util2.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;

public class UpdateDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener updateListener;
	private TextView versionView,updateButton;
	private TextView contentView;
	private ImageView closeView;

	public UpdateDialog(Context context, String version, String content) {
		super(context,R.style.AlertDialog);
		setContentView(R.layout.update_dialog);
		bindViews();

		Window window = getWindow();
		int width = ScreenUtils.getScreenWidth();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		params.alpha = 0.95f;
		window.setAttributes(params);

		setCanceledOnTouchOutside(true);
		bindViews();
		// Lets long release notes scroll inside the text view.
		contentView.setMovementMethod(new ScrollingMovementMethod());
		contentView.setText(content);
		versionView.setText("V" + version);
	}

	public void lockDialog() {
		setCanceledOnTouchOutside(false);
		closeView.setVisibility(View.GONE);
	}

	private void bindViews() {
		updateButton = findViewById(R.id.tv_update);
		contentView = findViewById(R.id.update_content);
		versionView = findViewById(R.id.tv_version);
		closeView = findViewById(R.id.iv_close);
		closeView.setOnClickListener(this);
		updateButton.setOnClickListener(this);
	}

	/**
	 * An empty or null title keeps the layout's button text; the listener is stored either way.
	 */
	public void setUpdateButton(CharSequence title, View.OnClickListener l) {
		updateListener = l;
		if (!TextUtils.isEmpty(title)) {
			updateButton.setText(title);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Reports the event as handled only when it is the back key with action up. Every other key
	 * event returns false and is not passed to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_UP;
	}

	@Override
	public void onClick(View v) {
		if (v == updateButton) {
			if (updateListener != null) {
				updateListener.onClick(v);
			}
		}
		// Clicks on the update button do not reach this branch, so only the close icon dismisses
		// the dialog.
		if (v == closeView){
			this.dismiss();
		}

	}

}
