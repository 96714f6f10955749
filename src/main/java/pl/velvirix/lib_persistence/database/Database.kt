/*
 * Room database holding the notification table and handing out the NotificationDao that reads and
 * writes it.
 */
package pl.velvirix.lib_persistence.database

import androidx.room.RoomDatabase
import my.NotificationEntity
import pl.velvirix.lib_persistence.database.dao.NotificationDao

@androidx.room.Database(
    entities = [
        NotificationEntity::class
    ],
    version = 1
)
internal abstract class Database : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
}
