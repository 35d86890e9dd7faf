/*
 * Holds an author's name, avatar and introduction as strings from JSON, each exposed through one
 * getter without any check or reformatting.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AuthorInfo(
    @SerializedName("name") private val name: String = "",
    @SerializedName("avatar") private val avatar: String = "",
    @SerializedName("introduction") private val introduction: String = "",
) {
    fun getAvatarUrl(): String = avatar

    fun getIntroductionText(): String = introduction

    fun getDisplayName(): String = name
}
