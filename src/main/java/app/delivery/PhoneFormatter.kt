/*
 * Reformats a phone number in two regex passes: the first removes its matches, and the second
 * replaces each match with a space and its first group.
 */
package app.delivery

internal object PhoneFormatter {

    private val phoneGroupRegex = Regex("")

    fun formatPhoneNumber(phoneNumber: String): String {
        val simplePhone = phoneNumber.replace(Regex(""), "")
        return simplePhone.replace(phoneGroupRegex, " $1")
    }
}
