package app.session

// Property delegate that calls didSet after every change
fun <T> didSetProperty(initialValue: T, didSet: () -> Unit) =
    object : kn.b<T>(initialValue) {

        // Both values are ignored; didSet gets no arguments.
        override fun c(property: on.l_2<*>, oldValue: T, newValue: T) =
            didSet()
    }
