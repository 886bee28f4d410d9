package ai.evtalix.aircontrol2.util

object ValidationHelper {

    private val PHONE_FORMATTING = Regex("[\\s().-]")
    private val US_PHONE_NUMBER = Regex("^(\\+?1)?\\d{10}$")

    /**
     * True for a US phone number: ten digits, optionally after a +1 or 1 country code. Spaces,
     * dots, dashes and parentheses are allowed as formatting, e.g. "(555) 123-4567".
     */
    fun validatePhoneNumber(number: String): Boolean {
        return US_PHONE_NUMBER.matches(number.replace(PHONE_FORMATTING, ""))
    }
}
