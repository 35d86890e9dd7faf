/*
 * Models a response listing purchasable services. Each Serializable ServiceIdInfo carries its
 * price, currency code, validity and flags, plus nested price type, item, strategy and locale
 * lists. Derived getters turn the raw codes into display values.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * 商品信息对象
 */
class ServiceInfoBean : BaseModel(){

   var data: ArrayList<ServiceIdInfo> = ArrayList()

    class ServiceIdInfo : Serializable {

        var service_id: Int = 0
        var service_name: String = ""
        var price: Double = 0.0
        var currency_unit = 0       // 1:人民币  2:美元  3:欧元
        var status = 0
        var allow_use_coupon_code = 0    //是否可以使用代金券
        var start_time = ""
        var end_time = ""
        var short_name = ""
        var is_enterprise_assign = 0 //1是企业，0不是企业
        var service_description = ""
        var is_expired = false  //服务是否过期
        var is_selected = false    //是否选中


        // Filled from the JSON key price_type_list.
        @SerializedName("price_type_list")
        var price_type: ArrayList<PriceTypeInfo> = ArrayList()
        var item_list: ArrayList<ServiceItemInfo> = ArrayList()
        var sales_strategy_list: ArrayList<SalesStrategyInfo> = ArrayList()
        var service_info_by_locale: ArrayList<ServiceInfoByLocale> = ArrayList()

        val isEnterprise get() = is_enterprise_assign == 1

        // Unknown codes, including the default 0, give an empty string, and 2 gives "USD".
        fun getCurrencyUnit(): String {
            return when (currency_unit) {
                1 -> "CNY"
                2 -> "USD"
                3 -> "EUR"
                else -> ""
            }
        }
        // Any name containing SMM loses its first three characters and is then trimmed, so "SMM
        // Basic" becomes "Basic".
        val serviceName get() = if(service_name.contains("SMM")){ service_name.substring(3,service_name.length).trim() } else{service_name}

        constructor()

        constructor(service_name: String){
            this.service_name = service_name
        }

    }
}
