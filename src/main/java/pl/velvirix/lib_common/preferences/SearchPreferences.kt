package pl.velvirix.lib_common.preferences

interface SearchPreferences {
    var query: String?
    var filter: String?
    var history: List<String>
}
