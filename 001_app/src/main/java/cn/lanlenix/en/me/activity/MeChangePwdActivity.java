/*
 * Runs the screen where a signed-in user changes their password or, when launched with the
 * set-password flag, sets one without entering an old password. onCreate reads that flag, then
 * starts reactive watchers on the three inputs that enable or dim the submit button, then wires
 * the click and focus listeners. Pressing submit re-checks the new password's length, format and
 * confirmation, shows a cancellable loading dialog, MD5-hashes the passwords and calls the
 * user-center API. A success response logs the session out and opens the sign-in screen, while a
 * failure shows a toast.
 */
package cn.lanlenix.en.me.activity;

import app.util.EventTracker;
import app.util.ScreenTracker;
import app.util.ToastUtils;
import app.util.UserSession;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.model.BaseModel;

import app.api.UserCenterApi;

import app.dialog.LoadingDialog;

import rx.Subscription;

import androidx.annotation.Nullable;

import app.util2.CryptoUtils;
import app.date.StringUtils;

import app.binding.ChangePwdBinding;

import rx.Observable;

import com.jakewharton.rxbinding.widget.RxTextView;

public class MeChangePwdActivity extends BaseActivity {
    /**
     * Intent extra key; when true, the old-password row is hidden and an empty string is sent in
     * place of the old password's hash.
     */
    public static final String NEED_SET_PASSWORD_EXTRA = "need_set_password";

    public ChangePwdBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * Holds the latest password-change request so that cancelling the loading dialog can
     * unsubscribe it; each submit overwrites it.
     */
    public Subscription subscription;
    /**
     * Read once in onCreate and false when the extra is absent, which means normal change mode.
     */
    public boolean needSetPassword;

    /**
     * Opens the screen in change mode, which asks for the old password.
     */
    public static void start(Context context) {
        launch(context, false);
    }

    public static void launch(Context context, boolean needSetPassword) {
        Intent intent = new Intent(context, MeChangePwdActivity.class);
        intent.putExtra(NEED_SET_PASSWORD_EXTRA, needSetPassword);
        context.startActivity(intent);
    }

    private void setupFormValidation() {
        // In set-password mode the old-password row is hidden, so isFormValid also stops requiring
        // it.
        binding.llOld.setVisibility(needSetPassword ? View.GONE : View.VISIBLE);
        binding.tvOldPwdError.setVisibility(View.GONE);
        // combineLatest emits only once every field has emitted at least once;
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // right away and then re-evaluated on every keystroke. Errors are swallowed so the stream
        // never crashes the screen.
        Subscription subscriptionv2 = Observable.combineLatest(
                        RxTextView.textChanges(binding.etSecurityOld),
                        RxTextView.textChanges(binding.etSecurityNew),
                        RxTextView.textChanges(binding.etSecurityRetype),
                        (oldPwd, newPwd, confirmPwd) -> isFormValid(oldPwd, newPwd, confirmPwd)
                )
                .subscribe(this::updateSubmitButton, e -> {});
        // Seeds the masked state that the toggle methods read through getTag().equals, so this
        // must run before any toggle click; onCreate calls this method before bindListeners.
        binding.etSecurityOld.setTag("close");
        binding.etSecurityNew.setTag("close");
        binding.etSecurityRetype.setTag("close");
        addSubscription(subscriptionv2);
        Subscription subscription = Observable.combineLatest(
                        RxTextView.textChanges(binding.etSecurityNew),
                        RxTextView.textChanges(binding.etSecurityRetype),
                        (oldPwd, newPwd) -> new CharSequence[] { oldPwd, newPwd }
                )
                .subscribe(inputs -> {
                    CharSequence newPassword = inputs[0];
                    CharSequence confirmPassword = inputs[1];
                    if (newPassword != null) {
                        newPassword.length();
                    }
                    if (confirmPassword == null) {
                        return;
                    }
                    confirmPassword.length();
                }, e -> {});
        addSubscription(subscription);
    }

    /**
     * Checks run in order and stop at the first failure: length, then letter-and-digit format,
     * then confirmation match. The old password is not checked here beyond the non-empty rule that
     * enables the button.
     */
    public final void attemptChangePassword() {
        resetErrorStates();
        String oldPwd = binding.etSecurityOld.getText().toString();
        String newPwd = binding.etSecurityNew.getText().toString();
        // Allowed length is 8 to 20 characters inclusive; for example "abcdefg" (7) and a
        // 21-character entry are both rejected with the length message.
        if (newPwd.length() < 8 || newPwd.length() > 20) {
            binding.llNewPwd.setBackgroundResource(R.drawable.shape_red_2);
            binding.tvNewPwdError.setText(getString(R.string.pass_error_len_rule));
            binding.tvNewPwdError.setVisibility(View.VISIBLE);
            return;
        } else if (!StringUtils.hasLetterAndDigit(newPwd)) {
            // 格式错误
            binding.tvNewPwdError.setText(getString(R.string.pass_error_format_rule));
            binding.tvNewPwdError.setVisibility(View.VISIBLE);
            return;
        }

        String confirmPwd = binding.etSecurityRetype.getText().toString();
        // Exact, case-sensitive comparison with no trimming, so "Abc12345" and "Abc12345 " count
        // as a mismatch.
        if (!newPwd.equals(confirmPwd)) {
            binding.llSurePwd.setBackgroundResource(R.drawable.shape_red_2);
            binding.tvConfirmationError.setText("Passwords do not match.");
            binding.tvConfirmationError.setVisibility(View.VISIBLE);
            return;
        }

        // The dialog is created once and reused across attempts; cancelling it, for example with
        // the back key, unsubscribes the pending request through cancelRequest.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "Please wait");
            loadingDialog.setOnCancelListener(this::cancelRequest);
        }
        loadingDialog.show();
        EventTracker.of("修改密码")
                .putParam("点击", "done")
                .send();

        // In set-password mode the old field may be empty, so an empty string is sent instead of a
        // hash of it.
        String oldMd5Pwd = needSetPassword ? "" : CryptoUtils.md5Hex(oldPwd);
        String newMd5Pwd = CryptoUtils.md5Hex(newPwd);

        // The result reaches handleChangeResult or handleChangeError, and each of them hides the
        // loading dialog.
        subscription = UserCenterApi.modifyPassword(oldMd5Pwd, newMd5Pwd)
                                    .subscribe(
                                            this::handleChangeResult,
                                            this::handleChangeError
                                    );
        addSubscription(subscription);
    }

    public final void cancelRequest(DialogInterface dialog) {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * A code of 0 means success: the session is logged out before the sign-in screen opens and
     * this screen finishes. A nonzero code with an empty message only hides the dialog and shows
     * nothing.
     */
    public final void handleChangeResult(BaseModel baseModel) {
        loadingDialog.hide();
        if (baseModel.code == 0) {
            ToastUtils.showShortToast("Modify success");
            UserSession.getInstance().logout();
            MeSignInActivity.start(this);
            finish();
        } else if (StringUtils.isNotEmpty(baseModel.msg)) {
            EventTracker.of("修改密码")
                    .putParam("修改密码失败", baseModel.msg)
                    .send();
            ToastUtils.showShortToast(baseModel.msg);
        }
    }

    /**
     * Any transport or parsing error gets the same generic toast; the throwable's details are not
     * shown.
     */
    public final void handleChangeError(Throwable e) {
        loadingDialog.hide();
        ToastUtils.showShortToast("Change password fail");
    }

    /**
     * Only guards against empty fields, so the button enables as soon as each required field has
     * at least one character; the length, format and match rules are enforced on submit. The old
     * password counts as required only in change mode.
     */
    public final Boolean isFormValid(CharSequence oldPwd, CharSequence newPwd, CharSequence confirmPwd) {
        boolean isOldValid = needSetPassword || StringUtils.isNotEmpty(oldPwd);
        return isOldValid
                && StringUtils.isNotEmpty(newPwd)
                && newPwd.length() >= 1
                && StringUtils.isNotEmpty(confirmPwd)
                && confirmPwd.length() >= 1;
    }

    /**
     * A disabled button is dimmed to 60% opacity, and an enabled one is shown fully opaque.
     */
    public final void updateSubmitButton(Boolean isValid) {
        if (isValid) {
            binding.tvSave.setEnabled(true);
            binding.tvSave.setAlpha(1f);
        } else {
            binding.tvSave.setEnabled(false);
            binding.tvSave.setAlpha(0.6f);
        }
    }

    public final void onConfirmToggleClick(View v) {
        toggleConfirmPasswordVisibility();
    }

    /**
     * Gives early feedback on the new password once focus leaves it. The text is trimmed first, so
     * whitespace-only input shows no error. Regaining focus hides the message.
     */
    public final void onNewPasswordFocusChange(View v, boolean hasFocus) {
        String text = binding.etSecurityNew.getText().toString().trim();
        if (hasFocus) {
            binding.tvNewPwdError.setVisibility(View.GONE);
        } else if (!hasFocus && text.length() >= 1) {
            // Same 8 to 20 length and letter-and-digit rules as attemptChangePassword, but without
            // the red row outline.
            if (text.length() < 8 || text.length() > 20) {
                binding.tvNewPwdError.setText(getString(R.string.pass_error_len_rule));
                binding.tvNewPwdError.setVisibility(View.VISIBLE);
            } else if (!StringUtils.hasLetterAndDigit(text)) {
                // 格式错误
                binding.tvNewPwdError.setText(getString(R.string.pass_error_format_rule));
                binding.tvNewPwdError.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void onBackClick(View v) {
        finish();
    }

    public final void onSubmitClick(View v) {
        attemptChangePassword();
    }

    public final void onOldToggleClick(View v) {
        toggleOldPasswordVisibility();
    }

    public final void onNewToggleClick(View v) {
        toggleNewPasswordVisibility();
    }

    /**
     * The "open"/"close" tag records whether the field shows plain text; each call flips it, swaps
     * the eye icon and the transformation method.
     */
    public final void toggleNewPasswordVisibility() {
        if (binding.etSecurityNew.getTag().equals("open")) {
            binding.etSecurityNew.setTag("close");
            binding.ivNewPass.setImageResource(R.mipmap.icon_input_close);
            binding.etSecurityNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.etSecurityNew.setTag("open");
            binding.ivNewPass.setImageResource(R.mipmap.icon_input_open);
            binding.etSecurityNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        EditText newInput = binding.etSecurityNew;
        // Changing the transformation method can move the cursor, so it is placed back at the end
        // of the text.
        newInput.setSelection(newInput.getText().length());
    }

    /**
     * Same toggle logic as the new-password field, applied to the old-password field and its icon.
     */
    public final void toggleOldPasswordVisibility() {
        if (binding.etSecurityOld.getTag().equals("open")) {
            binding.etSecurityOld.setTag("close");
            binding.ivPass.setImageResource(R.mipmap.icon_input_close);
            binding.etSecurityOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.etSecurityOld.setTag("open");
            binding.ivPass.setImageResource(R.mipmap.icon_input_open);
            binding.etSecurityOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        EditText oldInput = binding.etSecurityOld;
        oldInput.setSelection(oldInput.getText().length());
    }

    /**
     * Same toggle logic, applied to the confirmation field and its icon.
     */
    public final void toggleConfirmPasswordVisibility() {
        if (binding.etSecurityRetype.getTag().equals("open")) {
            binding.etSecurityRetype.setTag("close");
            binding.ivSurePass.setImageResource(R.mipmap.icon_input_close);
            binding.etSecurityRetype.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.etSecurityRetype.setTag("open");
            binding.ivSurePass.setImageResource(R.mipmap.icon_input_open);
            binding.etSecurityRetype.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        EditText confirmInput = binding.etSecurityRetype;
        confirmInput.setSelection(confirmInput.getText().length());
    }

    /**
     * Called at the start of each submit so outlines and messages from a previous failed attempt
     * do not linger.
     */
    public final void resetErrorStates() {
        binding.llNewPwd.setBackgroundResource(R.drawable.shape_4b_16);
        binding.tvNewPwdError.setVisibility(View.GONE);
        binding.llSurePwd.setBackgroundResource(R.drawable.shape_4b_16);
        binding.tvConfirmationError.setVisibility(View.GONE);
        binding.llOld.setBackgroundResource(R.drawable.shape_4b_16);
        binding.tvOldPwdError.setVisibility(View.GONE);
    }

    /**
     * Ties each icon to the toggle of its own field and hooks the new-password focus check; it
     * relies on the tags already set in setupFormValidation.
     */
    public final void bindListeners() {
        // Back button click listener
        binding.ivBack.setOnClickListener(this::onBackClick);
        // Submit button click listener
        binding.tvSave.setOnClickListener(this::onSubmitClick);

        binding.ivPass.setOnClickListener(this::onOldToggleClick);

        binding.ivNewPass.setOnClickListener(this::onNewToggleClick);

        binding.ivSurePass.setOnClickListener(this::onConfirmToggleClick);

        binding.etSecurityNew.setOnFocusChangeListener(this::onNewPasswordFocusChange);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate layout with ViewBinding
        binding = ChangePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Defaults to false, so launches without the extra open in change mode.
        needSetPassword = intent.getBooleanExtra(NEED_SET_PASSWORD_EXTRA, false);

        // Initialize reactive form validation
        setupFormValidation();
        // Bind UI listeners
        bindListeners();

        // Reports this screen view to analytics under a fixed screen name.
        ScreenTracker.trackScreen(this, "Me-change password");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing so its window does not outlive the
        // activity.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
