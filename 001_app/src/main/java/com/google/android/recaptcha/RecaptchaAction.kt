/*
 * Wraps an action name as a value type, with shared LOGIN and SIGNUP instances and a static
 * factory.
 */
package com.google.android.recaptcha

data class RecaptchaAction(val action: String) {

    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun create(action: String): RecaptchaAction {
            return RecaptchaAction(action); }
    }
}
