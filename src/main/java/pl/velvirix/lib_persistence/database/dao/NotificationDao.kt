/*
 * Room data-access methods for the notification table: writes and deletes suspend, and
 * getAllByOwner streams one owner's rows.
 */
package pl.velvirix.lib_persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import my.NotificationEntity

@Dao
interface NotificationDao {
    /**
     * REPLACE deletes a row that clashes on a unique key, such as the primary key, and inserts the
     * new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: NotificationEntity)

    @Query("DELETE FROM notification WHERE owner = :owner")
    suspend fun deleteByOwner(owner: String)

    @Query("UPDATE notification SET readTime = :readDate WHERE id = :id")
    suspend fun markAsRead(id: String, readDate: Long)

    @Query("DELETE FROM notification WHERE isRead = 1 AND readDate <= :readDate")
    suspend fun deleteReadBefore(readDate: Long)

    /**
     * Room re-runs this query and emits a fresh list whenever the table changes, with the newest
     * receiveTime first.
     */
    @Query("SELECT * FROM notification WHERE owner = :owner ORDER BY receiveTime DESC")
    fun getAllByOwner(owner: String): Flow<List<NotificationEntity>>

    @Query("DELETE FROM notification WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("SELECT * FROM notification WHERE id = :id")
    fun getById(id: String): NotificationEntity?
}
