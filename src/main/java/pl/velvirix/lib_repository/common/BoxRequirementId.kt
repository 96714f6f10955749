/*
 * Maps each box requirement to its string value, with reverse lookup by value.
 */
package pl.velvirix.lib_repository.common

enum class BoxRequirementId(val value: String) {
    Login("login"),
    Newsletter("newsletter"),
    OfferAdapted("offer_adapted");

    /**
     * Linear search over all entries, null for unmatched strings.
     */
    fun fromValue(value: String): BoxRequirementId? {
        return BoxRequirementId.values().find { it.value == value }
    }
}
