/*
 * Carries a main author and a list of other authors; both are nullable, so callers must check the
 * getters' results before use.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AuthorDetailModel(
    @SerializedName("author") private val author: AuthorInfo? = null,
    @SerializedName("other_authors") private val otherAuthors: ArrayList<AuthorInfo>? = null,
) {
    fun getMainAuthor(): AuthorInfo? = author

    fun getOtherAuthorList(): ArrayList<AuthorInfo>? = otherAuthors
}
