package pl.velvirix.lib_repository

import my.NotificationEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import model.LastOrderResponse
import model.LastOrderResponseDefaults.EMPTY
import model.LastOrderResponseFactory
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.failure
import pl.velvirix.lib_common.util.map
import pl.velvirix.lib_common.util.recover
import pl.velvirix.lib_common.util.resultOf
import pl.velvirix.lib_common.util.success
import pl.velvirix.lib_persistence.database.dao.NotificationDao
import timber.log.Timber

/**
 * Every suspend method switches to ioDispatcher before calling the DAO, so callers may invoke them
 * from any coroutine context.
 */
class NotificationRepository(
    private val notificationDao: NotificationDao,
    private val accountRepository: AccountRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.b()
) {

    /**
     * Rows are filtered by the stored refresh token as owner; when no token is stored, an empty
     * owner string is passed instead of null.
     */
    fun observeUserNotifications(): Flow<List<NotificationEntity>> {
        return notificationDao.getAllByOwner(
            owner = accountRepository.getStoredRefreshToken() ?: ""
        )
    }

    /**
     * Mapping happens inside the result chain, so non-NPE errors from the lookup or the factory
     * come back as a failure.
     */
    suspend fun getNotification(id: String?): ResponseResult<LastOrderResponse> = withContext(ioDispatcher) {
        resultOf { notificationDao.getById(id) }
            .map(LastOrderResponseFactory::create)
            // A NullPointerException falls back to the empty placeholder
            .recover { e -> if (e is NullPointerException) success(EMPTY) else failure(e) }
    }

    suspend fun removeNotification(id: String?) = withContext(ioDispatcher) {
        resultOf { notificationDao.deleteById(id) }
    }

    suspend fun removeAllUserNotifications() = withContext(ioDispatcher) {
        resultOf { notificationDao.deleteByOwner(accountRepository.getStoredRefreshToken() ?: "") }
    }

    /**
     * Unlike removal, no owner is passed here.
     */
    suspend fun updateAllNotificationsReadDate(readDate: Long) = withContext(ioDispatcher) {
        resultOf { notificationDao.markAllAsRead(readDate) }
    }

    suspend fun updateNotificationReadDate(
        id: String?,
        readTime: Long
    ) = withContext(ioDispatcher) {
        resultOf { notificationDao.markAsRead(id, readTime) }
    }

    suspend fun saveNotificationAsync(
        id: String?,
        title: String?,
        message: String?,
        data: String?,
        receiveTime: Long,
        readTime: Long? = null
    ) = withContext(ioDispatcher) {

        // Owner is the stored token as is and may be null, unlike the empty-string fallback used
        // by the owner queries.
        val notification = NotificationEntity(
            id = id,
            title = title,
            message = message,
            data = data,
            time = receiveTime,
            readTime = readTime,
            owner = accountRepository.getStoredRefreshToken()
        )

        Timber.a("Saving notification: $notification")

        resultOf { notificationDao.insert(notification) }
    }
}
