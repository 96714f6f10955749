/*
 * Holds the file name used by the global parameters DataStore.
 */
package pl.velvirix.lib_persistence.datastore

internal object GlobalParametersSettings {
    const val SETTINGS_NAME = "global_parameters_settings"
}
