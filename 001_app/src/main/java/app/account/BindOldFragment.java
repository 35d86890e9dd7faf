/*
 * Links a third-party login to an existing account that the user signs into with a username and
 * password. initViews enables the bind button only while both fields have text and reads
 * ThirdLoginInfo from the arguments. submitBind sends the credentials, with the password hashed,
 * together with the third-party data. A response carrying a token stores it, refreshes the session
 * and finishes the host activity with RESULT_OK; any other outcome only shows a toast and keeps
 * the screen open.
 */
package app.account;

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
import cn.lanlenix.en.model.user.ThirdLoginInfo;
import cn.lanlenix.en.model.user.TokenResult;

import com.google.android.material.textfield.TextInputEditText;

import app.api.UserCenterApi;

import app.dialog.LoadingDialog;

import androidx.annotation.Nullable;

import app.util2.CryptoUtils;
import app.date.StringUtils;

import rx.Observable;

import rx.Subscription;

import hybrid.BaseFragment;

import com.jakewharton.rxbinding.widget.RxTextView;

import session.SessionManager;

public class BindOldFragment extends BaseFragment {
    public ThirdLoginInfo thirdLoginInfo;
    public TextInputEditText nameInput;
    public TextInputEditText passwordInput;
    public TextView oldBindView;
    public LoadingDialog progressDialog;
    /**
     * The latest bind call; cancelling progressDialog unsubscribes it so its callbacks do not run.
     * Each submit overwrites it, so only the newest call can be cancelled this way.
     */
    public Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_old, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        nameInput = view.findViewById(R.id.et_sign_name);
        passwordInput = view.findViewById(R.id.et_sign_pwd);
        oldBindView = view.findViewById(R.id.tv_bind_old);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        oldBindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindOldFragment.this.submitBind();
            }
        });
        // enable the bind button only when both inputs are filled
        addSubscription(Observable.combineLatest(RxTextView.textChanges(nameInput), RxTextView.textChanges(passwordInput), (n, pwd) -> StringUtils.isNotEmpty(n) && StringUtils.isNotEmpty(pwd)).subscribe(oldBindView::setEnabled, throwable -> {
        }));

        progressDialog = new LoadingDialog(getActivity(), "Please wait");
        progressDialog.setOnCancelListener(dialog -> {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        });
        // Must be present in the arguments under thirdLoginInfo; submitBind reads uid, bindType
        // and accessToken from it.
        thirdLoginInfo = (ThirdLoginInfo) getArguments().getSerializable("thirdLoginInfo");
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        }
    }

    /**
     * Returns silently on an empty username or password, which the button state normally prevents.
     * Unlike the new-account screen there is no minimum password length. The password goes out as
     * an MD5 hex string.
     */
    public final void submitBind() {
        String username = nameInput.getText().toString();
        if (StringUtils.isEmpty(username)) {
            return;
        }
        String pwd = passwordInput.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            return;
        }
        progressDialog.show();
        subscription = UserCenterApi.bindThirdWithCredentials(thirdLoginInfo.uid, thirdLoginInfo.bindType,
                thirdLoginInfo.accessToken, username, CryptoUtils.md5Hex(pwd))
                .subscribe(this::onBindResult, this::onBindError);
        addSubscription(subscription);
    }

    public final void onBindError(Throwable throwable) {
        progressDialog.hide();
        ToastUtils.showShortToast("Bind error");
    }

    /**
     * Success needs code 0, non-null data and a non-empty token. A failure with an empty msg shows
     * nothing and leaves the user on the form to retry.
     */
    public final void onBindResult(TokenResult resp) {
        progressDialog.hide();
        if (resp.code == 0 && resp.data != null && StringUtils.isNotEmpty(resp.data.token)) {
            ToastUtils.showShortToast("bind success");
            finishWithToken(resp.data.token);
        } else {
            if (StringUtils.isNotEmpty(resp.msg)) {
                ToastUtils.showShortToast(resp.msg);
            }
        }
    }

    /**
     * Stores the token under smm_token, refreshes SessionManager, returns RESULT_OK and closes the
     * activity, the same finishing steps as the new-account flow.
     */
    private void finishWithToken(String token) {
        UserSession.getInstance().putString("smm_token", token);
        SessionManager.getInstance().refresh();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
