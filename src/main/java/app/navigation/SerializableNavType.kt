/*
 * NavType base that keeps its values' Kotlin class, which the JSON-backed type's equals compares.
 */
package app.navigation

import androidx.navigation.NavType
import kotlin.reflect.KClass

abstract class SerializableNavType<T : Any>(
    val kClass: KClass<T>,
    isNullableAllowed: Boolean = false
) : NavType<T>(isNullableAllowed)
