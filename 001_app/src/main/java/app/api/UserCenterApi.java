/*
 * Wraps the user center endpoints: password and email-code login, registration and reset,
 * verification codes, third-party binding, profile edits and user lookups. Requests go to two
 * roots on ApiConfig.apiHost, the versioned english path in apiBase and the plain userCenterBase,
 * and are handed to BaseApi.observeData, so callers receive only the parsed data. Most methods
 * call HttpClient.init just before building a GET or POST. Some pass a token explicitly as a
 * header or query parameter, and others read UserSession.token.
 */
package app.api;

import app.util.UserSession;

import android.os.Build;

import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.price.ServiceInfoBean;
import cn.lanlenix.en.model.user.AvatarUploadResult;
import cn.lanlenix.en.model.user.CheckEmailCodeResult;
import cn.lanlenix.en.model.user.CheckPasswordSafeBean;
import cn.lanlenix.en.model.user.CheckUserInfoResult;
import cn.lanlenix.en.model.user.ChoicesResult;
import cn.lanlenix.en.model.user.CountryListResult;
import cn.lanlenix.en.model.user.IndustryBean;
import cn.lanlenix.en.model.user.PhoneIdBean;
import cn.lanlenix.en.model.user.PublicUserInfos;
import cn.lanlenix.en.model.user.RefreshTokenResult;
import cn.lanlenix.en.model.user.ThirdLoginResult;
import cn.lanlenix.en.model.user.TokenResult;
import cn.lanlenix.en.model.user.UserDataChoicesBean;
import cn.lanlenix.en.model.user.UserInfoResult;

import java.io.File;
import java.util.Map;

import app.http.GetRequest;
import app.http.HttpClient;
import app.http.PostRequest;
import app.http.Request;

import app.date.EmailValidator;
import app.date.StringUtils;

import app.network.ApiConfig;

import rx.Observable;

public class UserCenterApi extends BaseApi {

    /**
     * Constant code_type values; a codeType argument is always sent to the server unchanged.
     */
    public static final String registerType = "register_account";
    public static final String resetType = "reset_account";
    public static final String vcodeLoginType = "vcode_login";

    /**
     * apiBase ends without a slash, so the paths added to it start with '/'. userCenterBase ends
     * with a slash, so its paths do not.
     */
    public static final String apiBase = ApiConfig.apiHost + "/usercenter/english/v1";
    public static final String userCenterBase = ApiConfig.apiHost + "/usercenter/";


    public static Observable<BaseModel> bindThirdAccount(String openId, String type, String token) {
        HttpClient.init();
        PostRequest request = HttpClient.post(apiBase + "/logged_bind_third").addParam("bind_type", type);
        // For type "google" the token is sent as an auth code under code and openId is not sent.
        // Any other type sends openid plus access_token.
        if ("google".equals(type)) {
            request.addParam("code", token);
        } else {
            request.addParam("openid", openId).addParam("access_token", token);
        }
        return observeData(request, BaseModel.class);
    }

    public static Observable<BaseModel> bindThirdWithToken(String token, String openId, String type, String passportToken) {
        HttpClient.init();
        Request request = HttpClient.post(apiBase + "/logged_bind_third")
                .addParam("openid", openId)
                .addParam("bind_type", type)
                .addParam("access_token", passportToken);
        // The smm-token header is set only when token is non-empty; otherwise the request goes
        // without that header.
        if(StringUtils.isNotEmpty(token)){
            request.addHeader("smm-token", token);
        }

        return observeData(request, BaseModel.class);
    }

    public static Observable<TokenResult> loginByPassword(String account, String pwd) {
        HttpClient.init();
        // The credentials are sent alongside the device model from Build.MODEL and a fixed source
        // of android.
        return observeData(HttpClient.post(apiBase + "/auth")
                .addParam("user_name", account)
                .addParam("password", pwd)
                .addParam("source", "android")
                .addParam("device", Build.MODEL), TokenResult.class);
    }

    public static Observable<TokenResult> loginByEmailCode(String email, String code) {
        HttpClient.init();
        // Uses the same device and source fields as loginByPassword, but posts an email code to
        // the userCenterBase en path instead of a password.
        return observeData(HttpClient.post(userCenterBase + "en/login_by_email_code")
                .addParam("email", email)
                .addParam("code", code)
                .addParam("source", "android")
                .addParam("device", Build.MODEL), TokenResult.class);
    }

    public static Observable<UserDataChoicesBean> getUserDataChoices() {
        HttpClient.init();
        // A POST with no form fields; the choices come back as UserDataChoicesBean.
        return BaseApi.observeData(HttpClient.post(userCenterBase + "en/get_complete_en_user_data_choices"),
                UserDataChoicesBean.class);
    }

    public static Observable<BaseModel> modifyPassword(String oldPwd, String newPwd) {
        HttpClient.init();
        // The old and new passwords are sent as the plain form fields old_pwd and pwd, and no
        // token is added here.
        return BaseApi.observeData(HttpClient.post(apiBase + "/modify_password").addParam("old_pwd",
                        oldPwd).addParam("pwd",
                        newPwd),
                BaseModel.class);
    }

    public static Observable<PhoneIdBean> getPhoneCountryCodes() {
        HttpClient.init();
        return BaseApi.observeData(
                HttpClient.get(userCenterBase + "en/cellphone_country_code_list"),
                PhoneIdBean.class);
    }

    public static Observable<RefreshTokenResult> refreshToken() {
        HttpClient.init();
        return BaseApi.observeData(HttpClient.get(apiBase + "/refresh_token"),
                RefreshTokenResult.class);
    }

    public static Observable<TokenResult> register(String email, String code, String pwd) {
        HttpClient.init();
        // The emailed code goes out under token and the fixed string android under language.
        // registerByToken also sends vcode_language=en.
        return observeData(HttpClient.post(apiBase + "/register")
                .addParam("user_name", email)
                .addParam("password", pwd)
                .addParam("token", code)
                .addParam("language", "android"), TokenResult.class);
    }

    public static Observable<TokenResult> registerByToken(String account, String code, String pwd) {
        HttpClient.init();
        return observeData(HttpClient.post(userCenterBase + "en/register_by_token")
                .addParam("user_name", account)
                .addParam("password", pwd)
                .addParam("token", code)
                .addParam("vcode_language", "en").addParam("language", "android"), TokenResult.class);
    }
    public static Observable<TokenResult> resetPasswordByToken(String account, String code, String pwd) {
        HttpClient.init();
        // Unlike registerByToken, this sends no language field, only vcode_language.
        return observeData(HttpClient.post(userCenterBase + "en/reset_password_by_token")
                .addParam("user_name", account)
                .addParam("token", code)
                .addParam("vcode_language", "en")
                .addParam("password", pwd), TokenResult.class);
    }

    public static Observable<BaseModel> sendEmailCode(String email, String codeType) {
        // Delegates with an empty verify token, leaving it to the StringUtils.isNotEmpty check in
        // sendEmailCodeWithVerify whether verify_token is sent.
        return sendEmailCodeWithVerify(email, codeType, "");
    }

    public static Observable<BaseModel> sendEmailCodeWithVerify(String email, String codeType, String verifyToken) {
        HttpClient.init();
        PostRequest request = HttpClient.post(apiBase + "/send_email_code")
                .addParam("code_type", codeType)
                .addParam("email", email);
        // verify_token is appended after code_type and email only when the check accepts the
        // token.
        if (StringUtils.isNotEmpty(verifyToken)) {
            request.addParam("verify_token", verifyToken);
        }
        return observeData(request, BaseModel.class);
    }

    public static Observable<BaseModel> sendSmsCode(String number, String codeType, String channel, String captchaId) {
        // Delegates with an empty verify token, while captchaId is still passed on and sent as
        // captcha.
        return sendSmsCodeWithVerify(number, codeType, channel, "",captchaId);
    }

    public static Observable<BaseModel> sendSmsCodeWithVerify(String number, String codeType, String channel, String verifyToken, String captchaId) {
        HttpClient.init();
        // code_type, channel, captcha and cellphone are added on every call whatever their values;
        // only verify_token depends on a check.
        PostRequest request = HttpClient.post(userCenterBase + "en/send_sms_code")
                .addParam("code_type", codeType)
                .addParam("channel", channel)
                .addParam("captcha", captchaId)
                .addParam("cellphone", number);
        if (StringUtils.isNotEmpty(verifyToken)) {
            request.addParam("verify_token", verifyToken);
        }
        return observeData(request, BaseModel.class);
    }

    public static Observable<BaseModel> unbindThird(String thirdType) {
        HttpClient.init();
        return observeData(HttpClient.post(apiBase + "/unbind_third")
                .addParam("bind_type", thirdType), BaseModel.class);
    }

    public static Observable<AvatarUploadResult> uploadAvatar(File file) {
        HttpClient.init();
        // The file is attached under the name avatar through addFile rather than as a plain form
        // field.
        return observeData(HttpClient.post(apiBase + "/upload_english_avatar")
                .addFile("avatar", file), AvatarUploadResult.class);
    }

    /**
     * 登出
     */
    public static Observable<BaseModel> logout() {
        HttpClient.init();
        // Logout is under the 5.0 path of userCenterBase, not the english v1 root.
        Request request = HttpClient.post(userCenterBase + "5.0/user_logout");
        return observeData(request, BaseModel.class);
    }

    /**
     * 注销账户
     */
    public static Observable<BaseModel> closeAccount() {
        HttpClient.init();
        // A POST with no fields; the request itself does not name the account to close.
        return observeData(HttpClient.post(userCenterBase + "en/close_account"), BaseModel.class);
    }

    /**
     * 验证账户验证码
     */
    public static Observable<CheckEmailCodeResult> checkVerifyAccount(String account, String code) {
        HttpClient.init();
        PostRequest request = HttpClient.post(userCenterBase + "en/check_code");
        if(EmailValidator.isEmail(account)) {
            request.addParam("email",account);
        } else {
            request.addParam("cellphone",account);
        }
        // The code type is fixed to verify_account whatever the caller passes in.
        request.addParam("code_type", "verify_account")
                .addParam("code", code);

        return observeData(request, CheckEmailCodeResult.class);
    }

    /**
     * 绑定手机
     */
    public static Observable<BaseModel> bindPhone(String number, String code) {
        HttpClient.init();
        // Posts to the userCenterBase en path, while bindEmail uses the versioned apiBase root.
        return observeData(HttpClient.post(userCenterBase + "en/bind_phone")
                .addParam("code", code).addParam("cellphone", number), BaseModel.class);
    }


    /**
     * 绑定邮箱
     */
    public static Observable<BaseModel> bindEmail(String email, String code) {
        HttpClient.init();
        return observeData(HttpClient.post(apiBase + "/bind_email")
                .addParam("code", code).addParam("email", email), BaseModel.class);
    }

    /**
     * 已有账户绑定第三方
     */
    public static Observable<TokenResult> bindThirdWithCredentials(String openId, String type, String token,
                                                                   String user, String password) {
        HttpClient.init();
        // Sends the existing account's user name and password together with the third-party openid
        // and token in one POST, and returns a TokenResult.
        return observeData(HttpClient.post(apiBase + "/bind_third")
                .addParam("user_name", user)
                .addParam("password", password)
                .addParam("openid", openId)
                .addParam("bind_type", type)
                .addParam("access_token", token), TokenResult.class);
    }


    /**
     * 校验邮箱验证码
     */
    public static Observable<CheckEmailCodeResult> checkEmailCode(String account, String type, String code) {
        // Passes isNumber as false, so the account is sent as email only if EmailValidator accepts
        // it.
        return checkCode(account,type, code, false);
    }

    /**
     * 校验手机短信验证码
     */
    public static Observable<CheckEmailCodeResult> checkCode(String account, String type, String code, boolean isNumber) {
        // The request goes to the vcodecenter on ApiConfig.mainHost, not to the user center, and
        // uses GET query parameters rather than a form POST.
        GetRequest request = HttpClient.get(ApiConfig.mainHost + "/vcodecenter/v1/check_code").addQueryParam("code_type", type)
                .addQueryParam("vcode_language", "en")
                .addQueryParam("code", code);
        if (isNumber) {
            request.addQueryParam("cellphone", account);
        } else {
            // When isNumber is false and the account is not an email, neither email nor cellphone
            // is added. Only code_type, vcode_language and code are sent.
            if(EmailValidator.isEmail(account)) {
                request.addQueryParam("email", account);
            }
        }
        return observeData(request, CheckEmailCodeResult.class);
    }

    /**
     * 检查密码是否太过简单
     */
    public static Observable<CheckPasswordSafeBean> checkSimplePassword() {
        HttpClient.init();
        // The token is read from UserSession.token at call time and put straight into the URL.
        return observeData(HttpClient.get(userCenterBase + "5.0/check_simple_password?auth_token=" + UserSession.token),
                CheckPasswordSafeBean.class);
    }

    /**
     * 检查用户信息是否完备
     */
    public static Observable<CheckUserInfoResult> checkUserInfoComplete(String token) {
        HttpClient.init();
        // Takes the token from the caller instead of UserSession.token and puts it in the URL.
        return observeData(
                HttpClient.get(userCenterBase + "en/necessary_to_complete?auth_token=" + token),
                CheckUserInfoResult.class);
    }

    /**
     * 获取行业下拉
     */
    public static Observable<ChoicesResult> getEnglishDataChoices() {
        HttpClient.init();
        // The industry choices and the country list below are both plain GETs with no parameters
        // on the english v1 root.
        return observeData(HttpClient.get(apiBase + "/get_english_data_choices"),
                ChoicesResult.class);
    }

    /**
     * 获取国家列表
     */
    public static Observable<CountryListResult> getCountryList() {
        HttpClient.init();
        return observeData(
                HttpClient.get(apiBase + "/get_english_country_list"), CountryListResult.class);

    }

    /**
     * 创建第三方账户
     */
    public static Observable<TokenResult> createThirdUser(String openId, String type, String token) {
        HttpClient.init();
        // Creates a new account from the third-party openid and token alone, unlike
        // bindThirdWithCredentials, which also sends a user name and password.
        return observeData(HttpClient.post(apiBase + "/create_third_user")
                .addParam("openid", openId)
                .addParam("bind_type", type)
                .addParam("access_token", token), TokenResult.class);
    }

    /**
     * 编辑个人信息
     */
    public static Observable<BaseModel> editUserInfo(Map<String, String> options) {
        HttpClient.init();
        // Each map entry is added as a form field through addParams, so the keys must be the
        // server's field names.
        return observeData(HttpClient.post(apiBase + "/edit_english_user_info")
                .addParams(options), BaseModel.class);
    }

    /**
     * token 方式编辑个人信息
     */
    public static Observable<BaseModel> editUserInfoWithToken(Map<String, String> options, String token) {
        HttpClient.init();
        // Same endpoint as editUserInfo, but the caller's token is set as the smm-token header
        // before the fields are added.
        return observeData(HttpClient.post(apiBase + "/edit_english_user_info")
                .addHeader("smm-token", token)
                .addParams(options), BaseModel.class);
    }

    /**
     * 获取facebook 用户信息
     */
    public static Observable<ThirdLoginResult> getFacebookUserInfo(String openId, String token) {
        HttpClient.init();
        // Exchanges openId and the access token for profile data with a GET, returned as
        // ThirdLoginResult.
        return observeData(
                HttpClient.get(apiBase + "/facebook_code_to_user_info").addQueryParam("openid", openId)
                        .addQueryParam("access_token", token), ThirdLoginResult.class);
    }

    /**
     * 行业列表
     */
    public static Observable<IndustryBean> getIndustryList() {
        HttpClient.init();
        return observeData(HttpClient.post(userCenterBase + "en/get_en_industry_list"),
                IndustryBean.class);
    }

    /**
     * 获取套餐列表
     */
    public static Observable<ServiceInfoBean> getMembershipList(int isAll) {
        HttpClient.init();
        // The query is built by string concatenation. With isAll 1 the URL ends in
        // ?auth_token=<UserSession.token>&app_name=spotoverseas&is_all=1&language=en.
        return observeData(HttpClient
                        .get(userCenterBase + "en/get_user_membership_list_en?auth_token=" + UserSession.token+"&app_name=spotoverseas" + "&is_all=" + isAll+"&language=en"),
                ServiceInfoBean.class);
    }

    /**
     * 获取用户 详情
     */
    public static Observable<PublicUserInfos> getPublicUserInfo(String uid) {
        // Wraps the single uid in a one-element array, so it sends the same request as the list
        // form.
        return getPublicUserInfos(new String[]{uid});
    }

    public static Observable<PublicUserInfos> getPublicUserInfos(String[] uids) {
        // Joins the uids with commas: each is appended with a trailing comma and the last comma is
        // then removed, so {"12","34"} gives "12,34". The array must hold at least one uid,
        // because with none lastIndexOf returns -1 and deleteCharAt throws.
        StringBuilder builder = new StringBuilder();
        for (String uid : uids) {
            builder.append(uid + ",");
        }
        builder.deleteCharAt(builder.lastIndexOf(","));
        HttpClient.init();
        return observeData(HttpClient.get(apiBase + "/get_public_user_info_list")
                .addQueryParam("user_ids", builder.toString()), PublicUserInfos.class);
    }

    /**
     * 获取自己的用户信息
     */
    public static Observable<UserInfoResult> getUserInfo() {
        HttpClient.init();
        return observeData(HttpClient.get(apiBase + "/get_english_user_info"), UserInfoResult.class);
    }

    /**
     * 换取google用户信息
     */
    public static Observable<ThirdLoginResult> getGoogleUserInfo(String openId, String authCode, String email) {
        HttpClient.init();
        // Uses the v2 exchange under userCenterBase, sending the auth code under code together
        // with openid, email and vcode_language=en.
        return observeData(HttpClient.get(userCenterBase + "en/google_code_to_user_info_v2")
                .addQueryParam("openid", openId)
                .addQueryParam("vcode_language", "en")
                .addQueryParam("code", authCode)
                .addQueryParam("email", email), ThirdLoginResult.class);
    }

}
