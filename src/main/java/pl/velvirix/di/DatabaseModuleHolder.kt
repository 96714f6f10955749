/*
 * Builds the app's single Room database in database.db with migrations from version 1 up to 5, and
 * exposes its NotificationDao as a separate singleton.
 */
package pl.velvirix.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.dsl.module
import pl.velvirix.lib_persistence.database.Database
import pl.velvirix.lib_persistence.database.dao.NotificationDao

val databaseModule = module {
    single<Database> {
        // Drops both contest tables outright, so their rows are discarded rather than moved.
        val migration1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE contest_action")
                database.execSQL("DROP TABLE contest_terms")
            }
        }
        val migration2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE banner")
            }
        }
        val migration3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default when ALTER TABLE adds a NOT NULL column, so existing
                // rows take that default title.
                database.execSQL("ALTER TABLE notification ADD COLUMN title TEXT NOT NULL DEFAULT ''")
                // The timestamp is read once when the migration runs and built into the SQL, so
                // every existing notification gets the same readTime.
                database.execSQL("UPDATE notification SET readTime = ${System.currentTimeMillis()}")
            }
        }
        val migration4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE chat_item")
            }
        }
        // Room chains migrations by their start and end versions, so upgrading from 2 to 5 runs
        // 2→3, 3→4 and 4→5 in that order.
        Room.databaseBuilder(
            get(),
            Database::class.java,
            "database.db"
        ).addMigrations(migration1_2)
            .addMigrations(migration2_3)
            .addMigrations(migration3_4)
            .addMigrations(migration4_5)
            .build()
    }

    // Resolving Database here reuses the singleton above, so the DAO works on that same database
    // instance.
    single<NotificationDao> { get<Database>().notificationDao() }
}
