package pl.velvirix.lib_common.preferences

interface AppConfig {
    var title: String
    var subtitle: String
    var url: String
    var token: String
    var isActive: Boolean
    var label: String
    /**
     * const values are inlined at each use site, so callers must be recompiled after changing
     * them.
     */
    companion object {
        const val EMPTY = ""
        const val DEFAULT_FLAG = false
        const val SEPARATOR = "."
    }
}
