/*
 * Wraps NotificationDao calls for notifications, running each suspend operation on ioDispatcher
 * (Dispatchers.IO by default) and returning its outcome as a ResponseResult built by result. The
 * owner of a notification is the refresh token that AccountRepository has stored, read fresh on
 * every call, so observing, bulk removal and saving follow whichever token is stored at that
 * moment. observeUserNotifications returns the DAO's Flow directly and does not switch dispatcher.
 */
package pl.velvirix.lib_repository

import my.NotificationEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.result
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_persistence.database.dao.NotificationDao
import timber.log.Timber

class NotificationRepository(
    private val notificationDao: NotificationDao,
    private val accountRepository: AccountRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * With no stored token, the owner filter falls back to an empty string instead of null.
     */
    fun observeUserNotifications(): Flow<List<NotificationEntity>> {
        return notificationDao.getAllByOwner(
            owner = accountRepository.getStoredRefreshToken() ?: ""
        )
    }

    /**
     * Wraps the lookup and converts the entity to an Optional, then turns a NullPointerException
     * from that chain into a successful None. Any other error stays a failure.
     */
    suspend fun getNotification(id: String): ResponseResult<Optional<NotificationEntity>> = withContext(ioDispatcher) {
        result { notificationDao.getById(id) }
            .mapCatching { it.toOptional() }
            // A NullPointerException falls back to None
            .recover { e -> if (e is NullPointerException) None.toSuccess() else e.toFailure() }
    }

    suspend fun removeNotification(id: String) = withContext(ioDispatcher) {
        result { notificationDao.deleteById(id) }
    }

    suspend fun removeAllUserNotifications() = withContext(ioDispatcher) {
        result { notificationDao.deleteByOwner(accountRepository.getStoredRefreshToken() ?: "") }
    }

    /**
     * Forwards readDate to deleteReadBefore as its cutoff.
     */
    suspend fun updateAllNotificationsReadDate(readDate: Long) = withContext(ioDispatcher) {
        result { notificationDao.deleteReadBefore(readDate) }
    }

    suspend fun updateNotificationReadDate(
        id: String,
        readTime: Long
    ) = withContext(ioDispatcher) {
        result { notificationDao.markAsRead(id, readTime) }
    }

    suspend fun saveNotificationAsync(
        id: String,
        title: String,
        message: String,
        data: String?,
        receiveTime: Long,
        readTime: Long? = null
    ) = withContext(ioDispatcher) {

        // owner takes the stored refresh token as it is, so it can be null here, unlike the
        // empty-string fallback used by the queries above.
        val notification = NotificationEntity(
            id = id,
            title = title,
            message = message,
            data = data,
            receiveTime = receiveTime,
            readTime = readTime,
            owner = accountRepository.getStoredRefreshToken()
        )

        Timber.d("Saving notification: $notification")

        result { notificationDao.insert(notification) }
    }
}
