package app.scroll

// A consumer that ignores every value passed to it.
internal val NoOpFloatConsumer: (Float) -> Unit = {}
