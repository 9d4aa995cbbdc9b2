/*
 * Both checks reject null and require the whole string to match its pattern.
 */
package com.melnevel.globalapp.common

object ValidateHelper {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    /**
     * The top-level domain must be at least two letters.
     */
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** A mainland mobile number: 11 digits starting with 13–19. */
    @JvmStatic
    fun isMobileNO(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)

    @JvmStatic
    fun isEmail(email: String?): Boolean = email != null && EMAIL.matches(email)
}
