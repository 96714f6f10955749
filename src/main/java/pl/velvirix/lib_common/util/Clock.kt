package pl.velvirix.lib_common.util

import java.time.Instant

public interface Clock {
    /**
     * DEFAULT reads the system clock. Other implementations can override now to supply fixed
     * instants.
     */
    public fun now(): Instant = Instant.now()

    public companion object {
        public val DEFAULT: Clock =
            object : Clock {}
    }
}
