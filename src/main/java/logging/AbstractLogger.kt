package logging

import org.koin.core.logger.Level

/**
 * Abstract implementation of the logger
 */
abstract class AbstractLogger(val level: Level) {

    /**
     * Called only for messages that passed the level check in log.
     */
    abstract fun display(level: Level, msg: String)

    /**
     * Log given [msg]
     */
    fun log(lvl: Level, msg: String) {
        // Koin Level enum order decides filtering: messages below the configured level are dropped
        // and never reach display.
        if (this.level <= lvl)
            display(lvl, msg)
    }

    /**
     * Log given [msg] with Level.DEBUG
     */
    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    /**
     * Log given [msg] with Level.ERROR
     */
    fun error(msg: String) {
        log(Level.ERROR, msg)
    }

    /**
     * Log given [msg] with Level.INFO
     */
    fun info(msg: String) {
        log(Level.INFO, msg)
    }

    /**
     * Log given [msg] with Level.WARNING
     */
    fun warn(msg: String) {
        log(Level.WARNING, msg)
    }

}
