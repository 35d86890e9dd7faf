/*
 * Lets the user pick an international dialling code for a TextView. Codes are fetched once from
 * UserCenterApi into the choices list, and the activity holds the subscription. The loading flag
 * drops repeat requests while one is in flight. Once codes are loaded, a wheel dialog is built
 * from the choices and the current code. A pick writes the code, with a leading '+', into the
 * TextView and passes it to the optional listener.
 */
package app.util;

import android.widget.TextView;

import app.api.UserCenterApi;
import app.chart.price.WheelChooseDialog;

import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.user.ChoiceBean;
import cn.lanlenix.en.model.user.PhoneIdBean;

import rx.Subscription;

import java.util.ArrayList;

public class PhoneCodePicker {
    public final BaseActivity activity;
    public final TextView textView;
    public final ArrayList<ChoiceBean> choices = new ArrayList<>();
    public OnCodeSelectedListener listener;
    public boolean loading;

    public PhoneCodePicker(BaseActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * 不带“+”的区号
     */
    public final String getPhoneCode(){
        // With no view or no text the result is empty; otherwise one leading '+' is stripped, so
        // "+44" gives "44".
        if (textView != null && textView.getText() != null) {
            String text = textView.getText().toString();
            if (text.startsWith("+")) {
                return text.substring(1);
            }
            return text;
        }
        return "";
    }

    public final String addPlusPrefix(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Adds at most one plus sign: "44" and "+44" both give "+44". Null or empty input gives ""
        // so that a bare '+' is never shown.
        if (text.startsWith("+")) {
            return text;
        }
        return "+" + text;
    }

    public ArrayList<ChoiceBean> getChoices() {
        return choices;
    }

    public final void onCodesLoaded(boolean notice, PhoneIdBean bean) {
        // Cleared before the data check so that a later loadCodes can retry even after an empty
        // response.
        loading = false;
        if (bean.getData() == null || bean.getData().isEmpty()) {
            ToastUtils.showShortToast("request data error");
            return;
        }

        // Appends rather than replaces. loadCodes only requests when the list is empty and no
        // request is pending, so entries are not added twice.
        for (PhoneIdBean.PhoneIdInfo info : bean.getData()) {
            choices.add(new ChoiceBean(info.getId(), info.getPhone_code()));
        }

        // notice is true only for requests made through loadAndShow, so the dialog opens only when
        // the caller asked to see it.
        if (notice) {
            showPicker();
        }
    }

    public final void onLoadError(Throwable err) {
        // Resetting the flag lets the next loadCodes call send the request again.
        loading = false;
        err.printStackTrace();
        ToastUtils.showShortToast("request data fail");
    }

    /**
     * 加载国际区号
     */
    public void load() {
        loadCodes(false);
    }

    public final void loadCodes(boolean notice) {
        // With cached codes no request is made; with notice false and codes present the call does
        // nothing.
        if (choices.isEmpty()) {
            if (loading) {
                return;
            }
            loading =true;
            Subscription s = UserCenterApi.getPhoneCountryCodes()
                    .map(bean -> bean)
                    .subscribe(t -> onCodesLoaded(notice, t), this::onLoadError);
            // The activity keeps the subscription rather than this picker.
            activity.addSubscription(s);
        } else if (notice) {
            showPicker();
        }
    }

    /**
     * 加载并显示国际区号
     */
    public void loadAndShow() {
        loadCodes(true);
    }

    public void setListener(OnCodeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 弹出选择框，如果还没获取国际区号，则会先获取再弹出
     */
    public void showPicker() {
        // With no codes yet, this fetches first; onCodesLoaded calls back here once the codes
        // arrive.
        if (choices.isEmpty()) {
            loadAndShow();
            return;
        }
        WheelChooseDialog<ChoiceBean> dialog = new WheelChooseDialog<>(activity, choices, getPhoneCode());
        dialog.setOnItemSelectListener(new WheelChooseDialog.OnItemSelectListener<ChoiceBean>() {
            @Override
            public void onItemSelected(ChoiceBean item) {
                // The same '+'-prefixed string is shown in the view and passed to the listener.
                String phoneCode = addPlusPrefix(item.name);
                textView.setText(phoneCode);
                if (listener != null) {
                    listener.onCodeSelected(item, phoneCode);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public interface OnCodeSelectedListener {
        void onCodeSelected(ChoiceBean item, String phoneCode);
    }
}
