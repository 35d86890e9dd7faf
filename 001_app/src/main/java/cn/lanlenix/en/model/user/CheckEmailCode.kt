/*
 * Holds a single token string, empty by default, which CheckEmailCodeResult carries as its data.
 */
package cn.lanlenix.en.model.user

class CheckEmailCode {
    var  token: String = ""
}
