/*
 * Shows the choices offered after a third-party login: link it to an existing account, create a
 * new account, or skip. The first two push another fragment onto the host activity's back stack,
 * each handed the same ThirdLoginInfo that this fragment read from its arguments. Skip calls
 * createAccount, which shows a loading dialog and starts a request; cancelling the dialog
 * unsubscribes that request. A response carrying a token stores it, refreshes the session and
 * finishes the activity with RESULT_OK, while other outcomes only hide the dialog and may show a
 * toast.
 */
package app.account;

import app.util.UserSession;
import app.util.ToastUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.user.ThirdLoginInfo;
import cn.lanlenix.en.model.user.TokenResult;

import app.api.UserCenterApi;

import app.dialog.LoadingDialog;

import rx.Subscription;

import androidx.annotation.Nullable;

import hybrid.BaseFragment;

import session.SessionManager;

import app.date.StringUtils;

public class ThirdPartyBindFragment extends BaseFragment implements View.OnClickListener {


    public ThirdLoginInfo thirdLoginInfo;

    public LoadingDialog loadingDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_sign, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.tv_bind).setOnClickListener(this);
        view.findViewById(R.id.tv_create).setOnClickListener(this);
        view.findViewById(R.id.tv_skip).setOnClickListener(this);

        // The arguments must hold a ThirdLoginInfo under "thirdLoginInfo"; createAccount and the
        // two pushed fragments use it without null checks.
        thirdLoginInfo = (ThirdLoginInfo) getArguments().getSerializable("thirdLoginInfo");

        loadingDialog = new LoadingDialog(getActivity(), "Please wait");
        // A cancelled dialog, such as one closed by a back press, stops the pending create request
        // through onLoadingCancel.
        loadingDialog.setOnCancelListener(this::onLoadingCancel);
    }

    /**
     * Holds the latest create-account request, so the cancel listener can unsubscribe it.
     */
    public Subscription subscription;

    private void onLoadingCancel(DialogInterface dialog) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();


        if (id == R.id.tv_bind) {
            Fragment newFragment = new BindOldFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("thirdLoginInfo", thirdLoginInfo);
            newFragment.setArguments(bundle);
            // Because this uses add rather than replace, this fragment stays underneath and back
            // navigation returns to it.
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("MeBindOldFragment")
            .add(R.id.fragment_container, newFragment, "MeBindOldFragment").commit();
        } else if (id == R.id.tv_create) {
            Fragment newFragment = new BindNewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("thirdLoginInfo", thirdLoginInfo);
            newFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("MeBindNewFragment")
            .add(R.id.fragment_container, newFragment, "MeBindNewFragment").commit();
        } else if (id == R.id.tv_skip) {
            // Skipping the binding creates a new account from the third-party login
            createAccount();
        } 
    }

    public final void createAccount() {
        loadingDialog.show();
        subscription = UserCenterApi.createThirdUser(
            thirdLoginInfo.uid,
            thirdLoginInfo.bindType,
            thirdLoginInfo.accessToken
        ).subscribe(this::onCreateAccountSuccess, this::onCreateAccountFailure);
        addSubscription(subscription);
    }

    public final void onCreateAccountSuccess(TokenResult result) {
        loadingDialog.hide();

        // Success needs all three checks: code 0, non-null data and a non-empty token. Any other
        // response shows msg only when it is non-empty, so a failed response with an empty msg
        // just closes the dialog.
        if (result.code == 0 && result.data != null && StringUtils.isNotEmpty(result.data.token)) {
            saveTokenAndFinish(result.data.token);
        } else if (StringUtils.isNotEmpty(result.msg)) {
            ToastUtils.showShortToast(result.msg);
        }
    }

    public final void onCreateAccountFailure(Throwable throwable) {
        loadingDialog.hide();

        ToastUtils.showShortToast("create account error");
    }

    private void saveTokenAndFinish(String token) {
        UserSession.getInstance().putString("smm_token", token);
        SessionManager.getInstance().refresh();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the fragment if it is still
        // showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
