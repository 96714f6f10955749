package pl.velvirix.feature.profile.edit_profile

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class EditProfileUIState(
    val firstNameInputData: InputData,
    val lastNameInputData: InputData,
    val phoneNumberInputData: InputData,
    val uiMessage: UIMessage?,
    val command: EditProfileViewModel.ProfileEvent?,
    val loading: Boolean
) {
    companion object {
        /**
         * Repeating InputData.STABLE_FLAG adds nothing, so the value equals UIMessage.STABLE_FLAG
         * or InputData.STABLE_FLAG.
         */
        @JvmField val FLAGS = UIMessage.STABLE_FLAG or InputData.STABLE_FLAG or InputData.STABLE_FLAG or InputData.STABLE_FLAG
        /**
         * The starting state has blank inputs, no message or command, and loading off.
         */
        @JvmStatic val empty: EditProfileUIState = EditProfileUIState(InputData(), InputData(), InputData(), null, null, false)
    }
}
