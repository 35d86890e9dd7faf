/*
 * Gson-mapped record for one arbitrage entry. Every field is a string that starts empty, and the
 * class has a no-argument constructor, so a JSON key that is missing leaves "" rather than null.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

class ArbitrageInfo {
    @SerializedName("instr")
    var instr: String = ""

    @SerializedName("lme_instr")
    var lmeInstr: String = ""

    @SerializedName("lme_price")
    var lmePrice: String = ""

    @SerializedName("shfe_price")
    var shfePrice: String = ""

    @SerializedName("index")
    var index: String = ""

    @SerializedName("premium")
    var premium: String = ""
    @SerializedName("import_premium")
    var importPremium: String = ""
    @SerializedName("fax")
    var fax: String = ""
    @SerializedName("import_tax")
    var importTax: String = ""
    /**
     * Bound to the JSON key rufax, which is separate from the fax key above.
     */
    @SerializedName("rufax")
    var rufax: String = ""
    @SerializedName("shfe_lme")
    var shfeLme: String = ""

}
