/*
 * Stand-in for the Koptional library (com.gojuno.koptional), which the Maven registry reachable
 * here does not serve. Only the members that the app calls: an optional value that is either
 * Some(value) or None, with conversions from and to a nullable value.
 */
package com.gojuno.koptional

sealed class Optional<out T : Any> {

    abstract fun toNullable(): T?

    open operator fun component1(): T? = toNullable()

    companion object {
        fun <T : Any> toOptional(value: T?): Optional<T> = if (value == null) None else Some(value)
    }
}

data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null

    override fun toString(): String = "None"
}

fun <T : Any> T?.toOptional(): Optional<T> = Optional.toOptional(this)
