package pl.velvirix.manager.util

import com.genesys.cloud.messenger.transport.core.f_2

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

/**
 * The when has no else branch, so a new f_2 case will not compile until it is mapped here.
 */
fun f_2.chatErrorMessage(): DeferrableString = when (this) {
    f_2.n_2 -> resource(R.string.chat_file_name_invalid_error)
    f_2.o_2 -> resource(R.string.chat_file_name_too_long_error)
    f_2.p_2 -> resource(R.string.chat_photo_too_large_error)
    f_2.q_2 -> resource(R.string.chat_photo_wrong_extension_error)
    f_2.s_2 -> resource(R.string.chat_message_too_long_error)
    f_2.u_2 -> resource(R.string.chat_no_internet_connection_error)
    f_2.r_2 -> resource(R.string.chat_fetch_history_error)
    f_2.m_2 -> resource(R.string.chat_file_content_invalid)
    // These three cases share one attachment upload message.
    f_2.c_2, f_2.a_2, f_2.b -> resource(R.string.chat_attachment_not_successfully_uploaded)
    // Every remaining case falls back to the generic unknown error text.
    f_2.a0_2,
    f_2.t_2,
    f_2.l_2,
    is f_2.y_2,
    is f_2.v_2,
    f_2.k_2,
    is f_2.i_2,
    f_2.x_2,
    f_2.w_2,
    f_2.c0_2,
    f_2.z_2,
    f_2.b0_2,
    f_2.g_2,
    f_2.d_2,
    f_2.f_3,
    f_2.h_2,
    f_2.e_2,
    f_2.d0_2 -> resource(R.string.unknown_error)
}
