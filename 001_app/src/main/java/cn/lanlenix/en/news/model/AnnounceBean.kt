/*
 * Gson wrapper mapping the response's "data" key onto an `AnnounceModel`, which defaults to empty.
 */
package cn.lanlenix.en.news.model

import app.model.AnnounceModel
import cn.lanlenix.en.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AnnounceBean(
    @SerializedName("data")
    val data: AnnounceModel = AnnounceModel()
) : BaseModel()
