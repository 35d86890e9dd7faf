/*
 * Gson model for a product's notes, holding a summary and a list of NotesItem entries.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

class ProductNote {

    @SerializedName("product_id")
    var productId:String = "";

    @SerializedName("product_name")
    var productName:String = "";

    @SerializedName("renew_date")
    var renewDate:String = "";

    @SerializedName("collection_summary")
    var collectionOverview:String = "";

    @SerializedName("collection")
    var collection : ArrayList<NotesItem> = ArrayList();


    @SerializedName("is_auth")
    var isAuth:Int = -1

    /**
     * Only exactly 1 counts as authorized; the default -1 and every other value give false.
     */
    fun getIsAuth():Boolean {
      return  isAuth == 1
    }
}
