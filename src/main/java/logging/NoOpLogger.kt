package logging

import org.koin.core.logger.Level

/**
 * Logger which does nothing
 */
class NoOpLogger: AbstractLogger(Level.NONE) {

    /**
     * Empty on purpose, so any message that passes the level check is silently discarded.
     */
    override fun display(level: Level, msg: String) {}

}
