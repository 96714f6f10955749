/*
 * Declares an empty singleton object that has no members.
 */
package pl.velvirix.lib_composables

object GalleryDefaults
