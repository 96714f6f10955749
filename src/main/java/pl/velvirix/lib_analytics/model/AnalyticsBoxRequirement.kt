/*
 * Maps requirement states to value strings; NotSatisfied uses camelCase.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsBoxRequirement(val value: String) {
    None("none"),
    Satisfied("satisfied"),
    NotSatisfied("notSatisfied")
}
