/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package pl.velvirix.lib_ui_common

interface BatchEventsMarker
