/*
 * Holds the five UTM campaign values and turns the non-null ones into query parameter pairs, keyed
 * by their utm_ names.
 */
package pl.velvirix.lib_analytics

data class UtmParameters(
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?,
    val term: String?
) {
    enum class Parameter(val value: String) {
        Campaign("utm_campaign"),
        Content("utm_content"),
        Medium("utm_medium"),
        Source("utm_source"),
        Term("utm_term")
    }

    /**
     * The order of the pairs is fixed and null values are dropped. For example, campaign "spring"
     * and source "news" give [(utm_campaign, spring), (utm_source, news)], with values left
     * unencoded.
     */
    fun toQueryParams(): List<Pair<String, String>> {
        return buildList {
            campaign?.let { add(Parameter.Campaign.value to it) }
            content?.let { add(Parameter.Content.value to it) }
            medium?.let { add(Parameter.Medium.value to it) }
            source?.let { add(Parameter.Source.value to it) }
            term?.let { add(Parameter.Term.value to it) }
        }
    }

}
