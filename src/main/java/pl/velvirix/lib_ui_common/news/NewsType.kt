/*
 * Maps each news category to the type string it carries.
 */
package pl.velvirix.lib_ui_common.news

enum class NewsType(val type: String) {
    News("MainPage"),
    Guide("Guide")
}
