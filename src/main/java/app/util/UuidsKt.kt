/*
 * Returns a fresh random UUID in its 36-character hyphenated string form, using the opted-in Uuid
 * API.
 */
package app.util

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
fun KnownNames.randomUuid(): String {
    return Uuid.random().toString()
}
