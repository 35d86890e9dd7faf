/*
 * Holds one order with its payment, invoice, service and sub-order details. Two helpers derive
 * values from these fields: getCurrencyUnit maps the currency code to a label, and
 * isShowRequestInvoice returns a boolean that depends on sub_orders.
 */
package cn.lanlenix.en.model.user;

import java.util.ArrayList;

public class Vip_orderInfo {


    public int id;
    public String order_number;
    public int user_id;
    public String user_name;
    public int order_status;

    public String order_date;
    public String pay_type;
    public double coupon_price; // 优惠券金额
    public String pay_voucher_number; // 支付单号
    public int currency_unit; // 1-cny
    public String post_addr;
    public String taxpayer_id;
    public int order_type;
    public String contact_info;
    public String contact_phone;
    public double price;
    public int quantity;
    public String pay_number; // "支付流水号"
    public String payment_certificate; // "支付凭证编号"
    public String product_name;
    public long pay_accept_time;
    public String pay_date; // "订单支付时间"
    public InvoiceInfo invoice_info; // 发票信息
    public int service_status; // 服务状态
    public String serve_start_time; // "服务开始时间"
    public String serve_end_time; // "服务结束时间"
    public long expire_second; // 到期时间
    public String admin_email;
    public String plan_id;
    public int is_plan;
    public String pay_identify_number; // "支付凭证编号"
    public String client_source;
    public int price_type;
    public String product_context;

    public String soft_patent_agreement;
    public String soft_patent_content;
    public String service_pic; // "服务图片 "
    public String service_name; // 服务名
    public String service_description; // "服务描述
    public String custom_field; // "自定义标识"
    public String weixin_trade_type; // "微信交易类型"
    public int is_show;
    public String payment_certificate_no; // "支付凭证编号"

    public int goods_type; // "产品类型"

    public int has_ecoupon;

    public int has_invoice;

    public String service_id;

    public ArrayList<SubOrderInfo> sub_orders;

    /**
     * Maps 1, 2 and 3 to "CNY", "USD" and "EUR". Any other code, including the default 0, yields
     * an empty string.
     */
    public String getCurrencyUnit() {
        if (currency_unit == 1) {
            return "CNY";
        } else if (currency_unit == 2) {
            return "USD";
        } else if (currency_unit == 3) {
            return "EUR";
        }

        return "";
    }

    /**
     * Returns true only when sub_orders is non-empty and every entry's app name is one of the
     * three listed codes. A null or empty list returns false, and the first entry with any other
     * name, null included, returns false at once. For example, entries named spotoverseas and
     * en_meeting give true, and adding one unlisted name gives false.
     */
    public boolean isShowRequestInvoice() {
        if (sub_orders != null && !sub_orders.isEmpty()) {
            for (SubOrderInfo info : sub_orders) {
                String codeStr = info.getApp_name();
                if ("spotoverseas".equals(codeStr) || "en_meeting".equals(codeStr) || "en_conference".equals(codeStr)) {

                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
