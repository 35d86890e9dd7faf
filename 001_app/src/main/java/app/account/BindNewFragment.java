/*
 * Lets a user create a new email account and then link a third-party login to it in one flow.
 * initViews wires the inputs to a combined text-change stream that decides whether the create
 * button is enabled. The send-code button requests an email code and starts a resend countdown.
 * attemptCreateAccount registers with the email, the code and the hashed password, and a returned
 * token moves on to bindWithToken, which links the ThirdLoginInfo passed in the fragment
 * arguments. Both bind outcomes store the token, refresh the session and finish the host activity
 * with RESULT_OK.
 */
package app.account;

import app.util.RxHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.ThirdLoginInfo;
import cn.lanlenix.en.model.user.TokenResult;

import com.google.android.material.textfield.TextInputEditText;

import app.api.UserCenterApi;

import app.dialog.LoadingDialog;

import androidx.annotation.Nullable;

import app.date.EmailValidator;
import app.util2.CryptoUtils;
import app.date.StringUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import hybrid.BaseFragment;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscription;

import session.SessionManager;

public class BindNewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the in-flight network calls; cancelling progressDialog calls clear(), which
     * unsubscribes every call added here so its result callbacks never run. The countdown and the
     * input stream are registered only through addSubscription, so a cancel leaves them running.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Read from the arguments in initViews. bindWithToken needs its uid, bindType and accessToken,
     * so the fragment must be created with a serializable ThirdLoginInfo under the key
     * thirdLoginInfo.
     */
    public ThirdLoginInfo thirdLoginInfo;
    public TextInputEditText nameInput;
    public TextInputEditText passwordInput;
    public TextInputEditText codeInput;
    public TextView sendCodeView;
    public TextView createBindView;
    public LoadingDialog progressDialog;
    /**
     * Resolved in initViews; the send-code label uses textColor while the email field has text and
     * hintColor while it is empty.
     */
    public int textColor, hintColor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_new, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        codeInput = view.findViewById(R.id.et_sign_code);
        nameInput = view.findViewById(R.id.et_sign_up_name);
        passwordInput = view.findViewById(R.id.et_sign_up_pwd);
        sendCodeView = view.findViewById(R.id.tv_sign_sendmsg);
        createBindView = view.findViewById(R.id.tv_create_bind);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        sendCodeView.setOnClickListener(this);
        createBindView.setOnClickListener(this);

        progressDialog = new LoadingDialog(getActivity(), "Please wait");
        progressDialog.setOnCancelListener(dialog ->
                subscriptions.clear()
        );
        textColor = getResources().getColor(R.color.s_323232);
        hintColor = getResources().getColor(R.color.s_909090);
        // recolor the send-code button as the email changes and enable the create button once all inputs are valid
        addSubscription(Observable.combineLatest(RxTextView.textChanges(nameInput).doOnNext(cs -> {
                    // Runs on each email edit, before combineLatest sees the value. The combined
                    // predicate enables create only for a valid email, a non-empty code and a
                    // password of at least 6 characters: "abc12" (length 5) keeps it disabled and
                    // "abc123" enables it. combineLatest waits until all three fields have
                    // emitted, and RxTextView emits each field's current text on subscribe, so the
                    // state is set at once.
                    sendCodeView.setTextColor(StringUtils.isNotEmpty(cs) ? textColor : hintColor);
                }
        ), RxTextView.textChanges(codeInput), RxTextView.textChanges(passwordInput), (n, code, pwd) -> EmailValidator.isValid(n) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(pwd) && pwd.length() >= 6).subscribe(createBindView::setEnabled, throwable -> {
        }));

        thirdLoginInfo = (ThirdLoginInfo) getArguments().getSerializable("thirdLoginInfo");
    }

    /**
     * An empty email returns silently, and a malformed one gets an inline field error with no
     * request sent. The code is requested for the register_account purpose, and the call goes into
     * subscriptions, so a dialog cancel drops it.
     */
    private void attemptSendCode() {
        String name = nameInput.getText().toString();
        if (StringUtils.isEmpty(name)) {
            return;
        }
        if (!EmailValidator.isValid(name)) {
            nameInput.requestFocus();
            nameInput.setError("Please enter a valid email address");
            return;
        }
        progressDialog.show();
        Subscription subscribe = UserCenterApi.sendEmailCode(name, "register_account")
                .subscribe(this::onSendCodeResult, this::onSendCodeError);
        subscriptions.add(subscribe);
    }

    /**
     * Server code 0 means the code was sent. The button stops taking clicks and shows each value
     * from RxHelper.countdown(60), for example "   42s  ", until a value of 0 or less restores
     * "Resend" and clickability. Any other code only shows the server message and leaves the
     * button usable.
     */
    public final void onSendCodeResult(BaseModel resp) {
        progressDialog.hide();
        if (resp.code == 0) {
            ToastUtils.showShortToast("Send success!");
            sendCodeView.setClickable(false);
            addSubscription(RxHelper.countdown(60).compose(RxHelper.applyIoSchedulers()).subscribe(RxHelper.observerOf(integer -> {
                if (integer > 0) {
                    sendCodeView.setText("   " + integer + "s  ");
                } else {
                    sendCodeView.setText("  Resend  ");
                    sendCodeView.setClickable(true);
                }
            })));
        } else {
            ToastUtils.showShortToast(resp.msg);
        }
    }

    /**
     * Any error from the send request hides the dialog and toasts; the button stays clickable for
     * a retry.
     */
    public final void onSendCodeError(Throwable t) {
        progressDialog.hide();
        ToastUtils.showShortToast("Send email fail");
    }

    /**
     * Slides in from the right on enter and out to the right otherwise; transit and nextAnim are
     * ignored.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        }
    }

    @Override
    public void onClick(View v) {
        // Only sendCodeView and createBindView use this listener; the back arrow has its own.
        switch (v.getId()) {
            case R.id.tv_sign_sendmsg:
                attemptSendCode();
                break;
            case R.id.tv_create_bind:
                attemptCreateAccount();
                break;
        }
    }

    /**
     * Repeats the emptiness and 6-character checks and returns silently when one fails; the email
     * format is not rechecked here. The password is sent as an MD5 hex string rather than as
     * typed.
     */
    public final void attemptCreateAccount() {
        String name = nameInput.getText().toString();
        if (StringUtils.isEmpty(name)) {
            return;
        }
        String code = codeInput.getText().toString();
        if (StringUtils.isEmpty(code)) {
            return;
        }
        String pwd = passwordInput.getText().toString();
        if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {

            return;
        }
        progressDialog.show();
        Subscription subscribe = UserCenterApi.register(name, code, CryptoUtils.md5Hex(pwd))
                .subscribe(this::onCreateAccountResult, this::onCreateAccountError);
        addSubscription(subscribe);
        // Also tracked in subscriptions so cancelling the dialog drops the register call.
        subscriptions.add(subscribe);
    }

    public final void onCreateAccountError(Throwable throwable) {
        progressDialog.hide();
        ToastUtils.showShortToast("create account error");
    }

    /**
     * The dialog stays up on success because the bind call follows. It is hidden here only when
     * the code is non-zero, data is null or the token is empty, and a toast appears only if the
     * server sent a message.
     */
    public final void onCreateAccountResult(TokenResult tokenResult) {
        if (tokenResult.code == 0 && tokenResult.data != null && StringUtils.isNotEmpty(tokenResult.data.token)) {
            bindWithToken(tokenResult.data.token);
        } else {
            progressDialog.hide();
            if (StringUtils.isNotEmpty(tokenResult.msg)) {
                ToastUtils.showShortToast(tokenResult.msg);
            }
        }
    }

    public final void bindWithToken(final String token) {
        // Stored before binding, so the token is kept even if the bind call is then cancelled
        // through the dialog.
        UserSession.getInstance().putString("smm_token", token);
        Subscription subscription = UserCenterApi.bindThirdWithToken(token, thirdLoginInfo.uid,
                thirdLoginInfo.bindType, thirdLoginInfo.accessToken)
                .subscribe(baseModel -> onBindSuccess(token, baseModel),
                        throwable -> onBindError(token, throwable));
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * A failed bind still goes through finishBind, so the activity finishes with RESULT_OK and the
     * stored token; only the toast differs.
     */
    public final void onBindError(String token, Throwable throwable) {
        progressDialog.hide();
        finishBind(token);
        ToastUtils.showShortToast("bind fail");
    }

    /**
     * A non-zero code changes only the toast, which then shows the server message; the activity
     * finishes either way.
     */
    public final void onBindSuccess(String token, BaseModel baseModel) {
        progressDialog.hide();
        finishBind(token);
        if (baseModel.code != 0) {
            ToastUtils.showShortToast(baseModel.msg);
        } else {
            ToastUtils.showShortToast("bind success");
        }
    }

    /**
     * Writes the token to UserSession, refreshes SessionManager and closes the host activity with
     * RESULT_OK; the fragment must still be attached for getActivity() to return the activity.
     */
    private void finishBind(String token) {
        UserSession.getInstance().putString("smm_token", token);
        SessionManager.getInstance().refresh();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Dismisses the dialog so its window is not left attached to the activity after the fragment
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
