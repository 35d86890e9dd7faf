/*
 * Drives the password-reset screen: the user enters an email, asks for a reset code, then submits
 * that code together with a new password. Text-change streams from the three inputs keep the
 * submit button's enabled state and the send-code colour in step with what has been typed. Sending
 * a code starts a countdown that rewrites the send-code label and, when it runs out, makes the
 * label clickable again as "Resend". Submitting shows a loading dialog that cancels the pending
 * request when dismissed, and a successful reset stores the returned token and finishes with
 * RESULT_OK.
 */
package cn.lanlenix.en.me.activity;

import app.api.UserCenterApi;
import app.date.EmailValidator;
import app.util2.CryptoUtils;
import app.date.StringUtils;
import app.dialog.LoadingDialog;
import app.util.EventTracker;
import app.util.RxHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.TokenResult;
import cn.lanlenix.en.view.other.TitleView;

import com.google.android.material.textfield.TextInputEditText;

import rx.Subscription;

import androidx.annotation.Nullable;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;

public class MeForgetPwdActivity extends BaseActivity implements View.OnClickListener {
	public TitleView titleView;
	public TextInputEditText emailInput;
	public TextInputEditText passwordInput;
	public TextInputEditText codeInput;
	public TextView sendCodeView;
	public TextView signUpView;

	public int enabledColor;
	public int disabledColor;

	/**
	 * Created on the first submit and reused after that; it is hidden on each result or error and
	 * dismissed in onDestroy.
	 */
	public LoadingDialog loadingDialog;
	/**
	 * Holds the pending reset request so that cancelling the loading dialog can unsubscribe it;
	 * each submit overwrites it.
	 */
	public Subscription subscription;

	/**
	 * Each of RxTextView's textChanges emits the field's current text on subscribe, so
	 * combineLatest sets the button state as soon as the screen opens. Each email change also
	 * recolours the send-code label through updateSendColor.
	 */
	private void initViews() {
		titleView = (TitleView) findViewById(R.id.title);

		emailInput = (TextInputEditText) findViewById(R.id.et_sign_up_name);
		passwordInput = (TextInputEditText) findViewById(R.id.et_sign_up_pwd);
		codeInput = (TextInputEditText) findViewById(R.id.et_sign_code);

		sendCodeView = (TextView) findViewById(R.id.tv_sign_sendmsg);
		sendCodeView.setOnClickListener(this);

		signUpView = (TextView) findViewById(R.id.tv_sign_signup);
		signUpView.setOnClickListener(this);

		enabledColor = getResources().getColor(R.color.s_323232);
		disabledColor = getResources().getColor(R.color.s_909090);

		// The reset button is enabled only for a valid email, a code and a password of at least 6 characters
		addSubscription(Observable.combineLatest(RxTextView.textChanges(emailInput).doOnNext(this::updateSendColor),
				RxTextView.textChanges(codeInput),
				RxTextView.textChanges(passwordInput),
				(userName, verifyCode, password) -> EmailValidator.isValid(userName) &&
						StringUtils.isNotEmpty(verifyCode) &&
						StringUtils.isNotEmpty(password) &&
						password.length() >= 6
		).subscribe(signUpView::setEnabled, e -> {}));
	}

	private void initTitle() {
		titleView.setTitle("Reset Your Password").setListener(new TitleView.OnTitleButtonClickListener() {
			@Override
			public void onLeftClick(View vi) {
				finish();
			}

			@Override
			public void onRightClick(View vi) {

			}
		});
	}

	public static void start(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, MeForgetPwdActivity.class), requestCode);
	}

	/**
	 * An empty email is ignored without a message, while a malformed one puts an error on the
	 * field and focuses it. The send only reaches the server past both checks.
	 */
	public final void sendEmailCode() {
		String email = emailInput.getText().toString();
		if (StringUtils.isEmpty(email)) {
			return;
		}
		if (!EmailValidator.isValid(email)) {
			emailInput.requestFocus();
			emailInput.setError("Please enter a valid email address");
			return;
		}

		// The label reads "  Resend  " only after updateCountdown has reached zero, so this tells
		// a first send from a repeat send for the tracking event.
		String resend = "";
		if(sendCodeView.getText().equals("  Resend  ")){
			resend = "forgotten password resend";
		}else {
			resend = "forgotten password send";
		}
		EventTracker.of("email_code发送")
				.putParam("找回密码", resend)
				.send();
		addSubscription(UserCenterApi.sendEmailCode(email,"reset_account").subscribe(this::handleSendCodeResult, e -> ToastUtils.showShortToast("Send email fail")));
	}


	/**
	 * A positive value shows as the seconds left, for example 42 becomes "   42s  ". Zero or below
	 * sets the Resend label and turns clicks back on.
	 */
	public final void updateCountdown(Integer secondsLeft) {
		if (secondsLeft > 0) {
			sendCodeView.setText("   " + secondsLeft + "s  ");
		} else {
			sendCodeView.setText("  Resend  ");
			sendCodeView.setClickable(true);
		}
	}

	public final void handleSendCodeResult(BaseModel baseModel) {
		if (baseModel.code == 0) {
			// Blocks further taps while the countdown runs; updateCountdown turns clicks back on
			// when the count reaches zero.
			sendCodeView.setClickable(false);
			// 60 second countdown before the code can be sent again
			addSubscription(RxHelper.countdown(60).compose(RxHelper.applyIoSchedulers()).subscribe(RxHelper.observerOf(this::updateCountdown)));
		} else {
			ToastUtils.showShortToast(baseModel.msg);
		}
	}

	/**
	 * Only the colour changes here; whether the label can be clicked is set by the send and
	 * countdown flow.
	 */
	public final void updateSendColor(CharSequence text) {
		sendCodeView.setTextColor(StringUtils.isNotEmpty(text) ? enabledColor : disabledColor);
	}

	public final void onLoadingCancel(DialogInterface dialogInterface) {
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	/**
	 * Success needs code 0, non-null data and a non-empty token together. A failure with an empty
	 * message gives the user no feedback and leaves the screen open.
	 */
	public final void handleResetResult(TokenResult result) {
		loadingDialog.hide();

		if (result.code == 0 && result.data != null && StringUtils.isNotEmpty(result.data.token)) {
			ToastUtils.showShortToast("Reset password success");
			// Stores the new token in the user session before finishing, so the activity that
			// started this one with a request code sees a logged-in state when it gets RESULT_OK.
			UserSession.getInstance().putString("smm_token", result.data.token);
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			if (StringUtils.isNotEmpty(result.msg)) {
				EventTracker.of("找回密码")
						.putParam("找回密码失败", result.msg)
						.send();
				ToastUtils.showShortToast(result.msg);
			}
		}
	}

	public final void handleResetError(Throwable e) {
		loadingDialog.hide();
		ToastUtils.showShortToast("Reset password error");
	}

	/**
	 * Repeats the checks that enable the button (non-empty fields, password of 6 or more
	 * characters) and returns silently if they fail. Unlike that stream, it does not check the
	 * email format.
	 */
	public final void submitReset() {
		String email = emailInput.getText().toString();
		if (StringUtils.isEmpty(email)) {
			return;
		}
		String code = codeInput.getText().toString();
		if (StringUtils.isEmpty(code)) {
			return;
		}
		String password = passwordInput.getText().toString();
		if (StringUtils.isEmpty(password)) {
			return;
		}
		if(password.length() < 6){
			return;
		}

		if(loadingDialog == null){
			loadingDialog = new LoadingDialog(this,"Please wait");
			loadingDialog.setOnCancelListener(this::onLoadingCancel);
		}
		loadingDialog.show();
		// Only the MD5 hex digest of the password is sent. The subscription is also kept in a
		// field so that onLoadingCancel can stop this request.
		addSubscription(subscription = UserCenterApi.resetPasswordByToken(email, code, CryptoUtils.md5Hex(password)).subscribe(this::handleResetResult, this::handleResetError));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_sign_sendmsg:
				sendEmailCode();
				break;
			case R.id.tv_sign_signup:
				submitReset();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initViews();
		initTitle();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only dismisses a dialog that was created by at least one submit.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

}
