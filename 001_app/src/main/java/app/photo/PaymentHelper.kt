/*
 * Starts payment flows. A service ID is translated through a fixed lookup and fetched from the
 * order-center API, and a successful non-empty answer opens the native checkout screen with the
 * first service and any order details supplied. The two other entry points skip the API and open a
 * web page instead: either the hosted checkout, keyed by order number and session token, or a
 * PayPal request built from query fields. The object keeps no mutable state.
 */
package app.photo

import android.content.Context
import android.content.Intent
import app.api.OrderCenterApi
import app.util.ToastUtils
import app.util.UserSession
import app.web.UrlUtils
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.me.activity.CheckOutActivity
import cn.lanlenix.en.model.price.ServiceOnlyBean
import java.io.Serializable

/*
    支付辅助类：
    功能内容：
    1. 获取支付服务信息
    2. 跳转到支付页面
 */
object PaymentHelper {

    // 服务 ID 映射表
    private val SERVICE_ID_MAP = mapOf(
        "702" to "1112", "274" to "1112",
        "703" to "1113", "275" to "1113",
        "708" to "1114", "276" to "1114",
        "709" to "1115", "277" to "1115",
        "710" to "1116", "278" to "1116",
        "711" to "1117", "279" to "1117",
        "712" to "1125", "280" to "1125",

        "713" to "1127", "281" to "1127",
        "714" to "1129", "282" to "1129",
        "715" to "1126", "283" to "1126",
        "1108" to "1128", "1107" to "1128",

        "724" to "1130", "291" to "1130",
        "725" to "1131", "292" to "1131",
        "726" to "1132", "293" to "1132",

        "699" to "1123", "272" to "1123"
    )

    // 链接与商户信息常量
    const val CHECKOUT_URL = "https://buy.vendor.example/en/checkout"
    const val IPN_URL = "https://platform.vendor.example/orderencenter/en/paypal/ipn"
    const val PAYPAL_URL = "https://www.sandbox.paypal.com/cgi-bin/webscr"
    const val TEST_CHECKOUT_URL = "https://testbuy.vendor.example/en/checkout"
    const val TEST_IPN_URL = "https://testplatform.vendor.example/orderencenter/en/paypal/ipn"
    const val CANCEL_URL = "https://testuser.vendor.example/cancelPay"
    const val SUCCESS_URL = "https://testuser.vendor.example/success"

    const val PAYPAL_BUSINESS = "merchant-facilitator@mail.example"
    const val PAYPAL_CANCEL = "paypalCancel"
    const val PAYPAL_SUCCESS = "paypalSuccess"

    /**
     * Translates a service ID through SERVICE_ID_MAP, where pairs of IDs share one target, and
     * passes unknown IDs through unchanged; for example "702" and "274" both give "1112", while
     * "999" stays "999".
     */
    fun mapServiceId(serviceId: String): String {
        return SERVICE_ID_MAP[serviceId] ?: serviceId
    }

    // 映射服务 ID 后获取服务信息，打开 CheckOutActivity 并传递订单信息
    fun requestServiceCheckout(
        context: Context,
        serviceId: String,
        isPay: Boolean,
        orderNumber: String? = null,
        orderQuantity: Int? = null,
        orderPriceType: Int? = null,
        orderPrice: Double? = null,
        orderHasCoupon: Int? = null,
        orderCouponPrice: Double? = null
    ) {
        val mappedId = mapServiceId(serviceId)

        OrderCenterApi.getServiceList(mappedId)
            .subscribe({ bean: ServiceOnlyBean ->
                if (bean.success() && bean.data?.service_list?.size ?: 0 > 0) {
                    // Reached only when the response reports success and service_list has at least
                    // one entry, because a null list counts as size 0; otherwise the call ends
                    // with no screen and no message.
                    val intent = Intent(context, CheckOutActivity::class.java)

                    // Only the first service in the list is passed on, cast to Serializable so it
                    // can travel as an intent extra.
                    intent.putExtra("serviceInfo", bean.data?.service_list?.get(0) as Serializable)
                    intent.putExtra("isPay",isPay)
                    // Optional order fields become extras only when supplied, so absent values
                    // leave their keys out instead of storing null; an empty order number is left
                    // out as well.
                    if (!orderNumber.isNullOrEmpty()){ intent.putExtra("order_number",orderNumber)}
                    if (orderQuantity != null) intent.putExtra("order_quantity",orderQuantity)
                    if (orderPriceType != null)intent.putExtra("order_price_type",orderPriceType)
                    if (orderPrice != null)intent.putExtra("order_price",orderPrice)
                    if (orderHasCoupon != null)intent.putExtra("order_has_coupon",orderHasCoupon)
                    if (orderCouponPrice != null)intent.putExtra("order_coupon_price",orderCouponPrice)

                    context.startActivity(intent)
                }
            }, { error ->
                ToastUtils.showShortToast("Failed to obtain service information")
                // A failed lookup only shows a toast and prints the trace; the caller gets no
                // result and no screen opens.
                error.printStackTrace()
            })
    }

    fun openCheckoutPage(
        context: Context,
        productName: String,
        unit: String,
        price: String,
        hasCouponCode: String,
        couponCode: String,
        orderNumber: String,
        serviceId: String
    ) {
        // The order number appears twice, as a path segment of the checkout URL and as PayerID
        // inside the success URL sent in the url parameter; the token is whatever UserSession
        // holds at the moment of this call.
        val successUrl = "https://testuser.vendor.example/success?PayerID=$orderNumber"
        val checkoutUrl = "$CHECKOUT_URL/$orderNumber" +
                "?url=$successUrl&token=${UserSession.token}"
        WebSmmActivity.launch(context, checkoutUrl)
    }

    /**
     * Builds a single-item PayPal request in which amount, currency and coupon fields come
     * straight from the arguments, the order number fills both custom and invoice, and notify_url
     * sends payment notifications to IPN_URL.
     */
    fun openPaypalPayment(
        context: Context, productName: String, unit: String, price: String,
        hasCouponCode: String, couponCode: String, orderNumber: String
    ) {
        // 构造 PayPal 支付链接
        val paypalPaymentUrl = UrlUtils.buildUrl(
            PAYPAL_URL,
            mapOf(
                "cmd" to "_xclick",
                "business" to PAYPAL_BUSINESS,
                "item_name" to productName,
                "currency_code" to unit,
                "amount" to price,
                "has_coupon_code" to hasCouponCode,
                "coupon_code" to couponCode,
                "notify_url" to IPN_URL,
                "return" to "https://testuser.vendor.example/success",
                "cancel_return" to "https://testuser.vendor.example/cancelPay",
                "custom" to orderNumber,
                "invoice" to orderNumber
            )
        )

        // 在 WebSmmActivity 中打开 PayPal 支付页面
        WebSmmActivity.launch(context, paypalPaymentUrl)
    }
}
