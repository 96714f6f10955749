/*
 * Holds the id prefixes that NotificationEntity accepts, one per source.
 */
package my

object NotificationPrefixes {
    const val ACCENGAGE_PREFIX = "accengage_"
    const val SALESFORCE_PREFIX = "salesforce_"
    const val PARAMS_PREFIX = "params_"
    const val BOXALARM_PREFIX = "boxalarm_"
}
