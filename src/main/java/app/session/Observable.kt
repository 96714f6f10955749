package app.session

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Property delegate that calls didSet after every change
fun <T> didSetProperty(initialValue: T, didSet: () -> Unit) =
    object : ObservableProperty<T>(initialValue) {

        // Both values are ignored; didSet gets no arguments.
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            didSet()
    }
