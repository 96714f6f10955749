/*
 * Schedules reminder alarms for boxes, but only while exact alarms are permitted.
 * scheduleActivatedBoxes asks the repository whether boxes are activated, fetches them if so, and
 * passes any failure to the error handler, while scheduleAlarmsForBoxes takes a list from the
 * caller. Both paths end in scheduleBoxAlarms, which first cancels each box's existing alarms and
 * then registers the alarms built with a randomly chosen delay.
 */
package pl.velvirix.lib_ui_common.box_alarms

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_ui_common.box.BoxAlarmReceiver
import pl.velvirix.lib_ui_common.box.ExactAlarmPermission

class BoxAlarmsManager(
    private val context: Context,
    private val boxRepository: BoxRepository,
    private val boxExactAlarmsPermissionHelper: ExactAlarmPermission,
    private val errorReporter: ErrorHandler
) {

    //<editor-fold desc="coroutine" defaultstate="collapsed">
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    //</editor-fold>

    private fun getActivatedBoxesAndSetAlarms() {
        coroutineScope.launch {
            boxRepository.isBoxActivated().map {
                // When boxes are not activated, the chain succeeds with an empty list, so
                // scheduleBoxAlarms neither cancels nor schedules anything.
                if (!it) {
                    return@map emptyList<Box>().toSuccess()
                } else {
                    boxRepository.getBoxes().mapCatching {
                        return@mapCatching it.boxes
                    }
                }
            }.fold(
                onSuccess = { boxes ->
                    scheduleBoxAlarms(context, boxes)
                },
                onFailure = {
                    errorReporter.handleError(it)
                }
            ).exhaustive
        }
    }

    // Random delay between 1020 and 1080, in steps of 5
    private fun getRandomDelay() = (1020L..1080L step 5).toList().random()

    fun scheduleActivatedBoxes() {
        if (boxExactAlarmsPermissionHelper.isExactAlarmAllowed()) getActivatedBoxesAndSetAlarms()
    }

    fun scheduleAlarmsForBoxes(boxes: List<Box>) {
        if (boxExactAlarmsPermissionHelper.isExactAlarmAllowed()) scheduleBoxAlarms(context, boxes)
    }

    private fun scheduleBoxAlarms(context: Context, boxes: List<Box>) {
        // Cancelling first keeps a reschedule from leaving old alarms for the same box alongside
        // the new ones.
        boxes.forEach { box ->
            BoxAlarmReceiver.cancelAlarms(context, box.boxId)
        }

        // The delay is drawn once per call from the 13 values 1020, 1025 up to 1080, and that one
        // value is used for every box.
        boxes.buildBoxAlarms(getRandomDelay()).forEach { boxAlarmData ->

            BoxAlarmReceiver.scheduleAlarm(
                context,
                boxAlarmData.instant.toEpochMilli(),
                boxAlarmData.requestCode,
                boxAlarmData.remindOrder
            )
        }
    }
}
