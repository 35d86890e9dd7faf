/*
 * Wraps the order-center endpoints as RxJava Observables: order creation and cancellation, coupon
 * checks, order lookup and listing, service lists, invoices and duplicate-order checks. Each
 * method builds a request on a URL under BASE_URL, adds its parameters, and hands the request with
 * the response bean class to observeData from BaseApi, which gives back the typed Observable. No
 * state is kept between calls, so the methods can be called in any order.
 */
package app.api

import app.http.HttpClient
import app.network.ApiConfig
import app.util.UserSession
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.price.CheckOrderNumBean
import cn.lanlenix.en.model.price.CreateOrderBean
import cn.lanlenix.en.model.price.DiscountCodeBean
import cn.lanlenix.en.model.price.InvoiceData
import cn.lanlenix.en.model.price.OrderDetailsBean
import cn.lanlenix.en.model.price.ServiceOnlyBean
import cn.lanlenix.en.model.user.Vip_dingdanBean
import java.util.HashMap
import rx.Observable

/**
 * Each call hands its request and the bean class for the response to observeData. The token is
 * read from UserSession on every call, so a login or logout takes effect on the next request.
 */
object OrderCenterApi : BaseApi() {

    /**
     * Evaluated once when the object is initialized, so a later change to ApiConfig.baseUrl does
     * not reach these paths; each method appends its endpoint name to it.
     */
    private val BASE_URL = "${ApiConfig.baseUrl}/orderencenter/en"

    /**
     * 创建订单
     */
    fun createOrder(json: String): Observable<CreateOrderBean> {
        // The caller must pass already-serialized JSON, which is sent as the request body; the
        // token goes as a parameter beside it.
        return observeData(
            HttpClient.post("$BASE_URL/create_order")
                .param("auth_token", UserSession.token)
                .body(json),
            CreateOrderBean::class.java
        )
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderNumber: String): Observable<BaseModel> {
        return observeData(
            HttpClient.post("$BASE_URL/cancel_order")
                .addParam("auth_token", UserSession.token)
                .addParam("order_number", orderNumber),
            BaseModel::class.java
        )
    }

    /**
     * 优惠券验证
     */
    fun checkCoupon(serviceId: String, priceType: String, couponCode:String): Observable<DiscountCodeBean> {
        // Checks one coupon code against one service and price type, with lang fixed to en.
        return observeData(
            HttpClient.get("$BASE_URL/coupon_code_validator")
                .param("auth_token", UserSession.token)
                .param("price_type",priceType)
                .param("coupon_code",couponCode)
                .param("lang", "en")
                .param("service_id", serviceId),
            DiscountCodeBean::class.java
        )
    }


    /**
     * 查询订单
     */
    fun getOrderInfo(orderId: String): Observable<OrderDetailsBean> {
        // This endpoint names the locale language, not lang as in checkCoupon.
        return observeData(
            HttpClient.get("$BASE_URL/order_info")
                .param("order_number", orderId)
                .param("auth_token", UserSession.token)
                .param("language","en"),
            OrderDetailsBean::class.java
        )
    }

    /**
     * 查询订单列表
     */
    fun getOrderList(page: Int, limit: Int): Observable<Vip_dingdanBean> {
        // page and limit are written straight into the URL and goods_type is fixed at 2, so
        // page=1, limit=20 yields order_list?page=1&limit=20&goods_type=2; the token and the fixed
        // order_status list are added as further parameters.
        return observeData(
            HttpClient.get("$BASE_URL/order_list?page=$page&limit=$limit&goods_type=2")
                .param("auth_token", UserSession.token)
                .param("order_status", "1,2,3,4,5,6"),
            Vip_dingdanBean::class.java
        )
    }


    /**
     * This endpoint receives the session token under the name token, not auth_token.
     */
    fun getServiceList(serviceId: String): Observable<ServiceOnlyBean> {
        return observeData(
            HttpClient.get("$BASE_URL/service_list")
                .param("token", UserSession.token)
                .param("service_id",serviceId),
            ServiceOnlyBean::class.java
        )
    }

    /**
     * All form fields are sent exactly as the caller's map holds them, and nothing from
     * UserSession is added here; the reply is parsed as CreateOrderBean.
     */
    fun createInvoice(map: HashMap<String, String>): Observable<CreateOrderBean> {
        return observeData(
            HttpClient.post("$BASE_URL/create_invoice")
                .params(map),
            CreateOrderBean::class.java
        )
    }

    /**
     * Takes no arguments; the token is sent under the name user_token.
     */
    fun getInvoiceFormInfo(): Observable<InvoiceData> {
        return observeData(
            HttpClient.get("$BASE_URL/invoice_form_info")
                .param("user_token", UserSession.token),
            InvoiceData::class.java
        )
    }

    /**
     * Sends the same parameters as getOrderInfo, except that service_id takes the place of
     * order_number.
     */
    fun checkDuplicateOrder(serviceId: String): Observable<CheckOrderNumBean> {
        return observeData(
            HttpClient.get("$BASE_URL/order_is_duplicate")
                .param("service_id", serviceId)
                .param("auth_token", UserSession.token)
                .param("language","en"),
            CheckOrderNumBean::class.java
        )
    }

}
