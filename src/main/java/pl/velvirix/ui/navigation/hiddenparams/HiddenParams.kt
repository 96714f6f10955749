/*
 * Wraps the parsed key-to-values map and maps its ActionType entry to a typed ActionType for
 * HiddenParamsNavigationDispatcher.
 */
package pl.velvirix.ui.navigation.hiddenparams

data class HiddenParams(private val params: Map<String, List<String>>) {

    /**
     * Needs an ActionType key with at least one value; a label that matches no entry exactly
     * becomes UNKNOWN.
     */
    val actionType: ActionType
        get() = ActionType.fromLabel(getParam("ActionType")[0])

    fun getParam(key: String): List<String> = params[key] ?: emptyList()

    enum class ActionType(val label: String) {
        GENERAL("General"),
        ORDERS("Orders"),
        HOTSHOT("HotShot"),
        CATEGORY_NEW_PRODUCTS("CategoryNewProducts"),
        CATEGORY_PROMOTIONS_PRODUCTS("CategoryPromotionProducts"),
        OBSERVED_PRODUCTS("ObservedProducts"),
        UNKNOWN("unknown"),
        ;

        companion object {
            fun fromLabel(actionType: String) = entries.find { it.label == actionType } ?: UNKNOWN
        }
    }
}
