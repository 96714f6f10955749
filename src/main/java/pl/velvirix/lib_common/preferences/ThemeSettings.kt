/*
 * The selected ThemeOption, readable and writable, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

import pl.velvirix.lib_common.preferences.model.ThemeOption

interface ThemeSettings {
    var theme: ThemeOption
}
