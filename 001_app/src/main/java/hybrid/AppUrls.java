/*
 * Holds the web addresses, support contacts and plan labels used by the hybrid screens. Each
 * address is picked once, when the class initialises, by ApiConfig.isProduction, so production and
 * test builds point at parallel hosts. The membership and pay links carry a Base64-encoded return
 * address and end in a token parameter.
 */
package hybrid;

import cn.lanlenix.en.model.common.Status;

import app.network.ApiConfig;
import app.util.Base64Utils;

public class AppUrls {
    public static final String supportEmail = "service@tradeportal.example";
    public static final String supportPhone = "86-21-5555 0100";
    /**
     * Every address constant below is fixed when the class initialises, and each picks its
     * production or test host by the same flag.
     */
    public static final String newsFlashUrl = ApiConfig.isProduction ? "https://news.tradeportal.example/newsflash" : "https://testnews.tradeportal.example/newsflash";
    public static final String newsContentUrl = ApiConfig.isProduction ? "https://news.tradeportal.example/newscontent/" : "https://testnews.tradeportal.example/newscontent/";
    public static final String announcementsUrl = ApiConfig.isProduction ? "https://www.tradeportal.example/announcements/" : "https://testwww.tradeportal.example/announcements/";
    public static final String webinarUrl = ApiConfig.isProduction ? "https://www.tradeportal.example/en/webinar/" : "https://testwww.tradeportal.example/en/webinar/";

    /**
     * Ends with "&token=", so callers must append the token value themselves; buildPayUrl is the
     * variant that takes the token as a parameter.
     */
    public static final String membershipUrl = ApiConfig.isProduction ?"https://user.tradeportal.example/membership?url=" + Base64Utils.encodeStringBase64("https://price.tradeportal.example/upgrade") + "&token=":"https://testuser.tradeportal.example/membership?url=" + Base64Utils.encodeStringBase64("https://testprice.tradeportal.example/upgrade") + "&token=";
    public static final String licensesUrl = ApiConfig.isProduction?"https://buy.tradeportal.example/enterprise/licenses":"https://testbuy.tradeportal.example/enterprise/licenses";

    public static final String privacyPolicyUrl = ApiConfig.isProduction?"https://www.tradeportal.example/compliance-center/privacy-policy":"https://testwww.tradeportal.example/compliance-center/privacy-policy";
    public static final String termsUrl = ApiConfig.isProduction?"https://www.tradeportal.example/compliance-center/terms-and-conditions":"https://testwww.tradeportal.example/compliance-center/terms-and-conditions";
    public static final String salesRefundUrl = ApiConfig.isProduction?"https://www.tradeportal.example/compliance-center/sales-refund-shipping":"https://testwww.tradeportal.example/compliance-center/sales-refund-shipping";

    /**
     * Wraps Status.KV construction so that the plan table below reads as key and label pairs.
     */
    public static Status.KV newPlanKv(int key, String val) {
        return new Status.KV(key, val);
    }

    /**
     * Inserts orderId and token as given, with no encoding, so both must already be valid in a
     * URL. For example, orderId "A1" gives a path ending "/pay/A1?url=", then the encoded return
     * address, then "&token=" and the token.
     */
    public static String buildPayUrl(String orderId, String token) {
        return ApiConfig.isProduction ?"https://buy.tradeportal.example/pay/" + orderId + "?url=" + Base64Utils.encodeStringBase64("https://price.tradeportal.example/upgrade") + "&token=" + token:"https://testbuy.tradeportal.example/pay/" + orderId + "?url=" + Base64Utils.encodeStringBase64("https://testprice.tradeportal.example/upgrade") + "&token=" + token;
    }

    /**
     * Plan levels 0 through 3 paired with their display labels, in ascending key order.
     */
    public static Status plans = new Status(
            newPlanKv(0, "Portal Free"),
            newPlanKv(1, "Portal Standard"),
            newPlanKv(2, "Portal Professional"),
            newPlanKv(3, "Portal Enterprise"));
}
