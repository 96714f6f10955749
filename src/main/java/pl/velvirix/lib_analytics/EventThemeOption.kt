/*
 * Pairs each theme choice with the string carried in value.
 */
package pl.velvirix.lib_analytics

enum class EventThemeOption(val value: String) {
  DarkMode("dark_mode"),
  LightMode("light_mode"),
  Auto("auto")
}
