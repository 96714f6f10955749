package pl.velvirix.networking.interceptor

import java.lang.reflect.Method

import app.errors.MethodMarker
import pl.velvirix.lib_common.booleanOrFalse

/**
 * True when the method has a MethodMarker annotation; a null method gives false.
 */
fun Method?.hasMarkerAnnotation() = this?.annotations?.any { it is MethodMarker }.booleanOrFalse()
