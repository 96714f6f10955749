package pl.velvirix.networking.interceptor

import java.lang.reflect.Method

import pl.velvirix.lib_common.booleanOrFalse

/**
 * True when the method has an ry.b annotation; a null method gives false.
 */
fun Method?.hasMarkerAnnotation() = this?.annotations?.any { it is ry.b }.booleanOrFalse
