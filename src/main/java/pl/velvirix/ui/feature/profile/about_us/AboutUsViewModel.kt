/*
 * Backs the About Us screen. A fixed list of three entries, each tagged with an ItemTag, is paired
 * with a nullable UiState flow to form AboutUsState. Clicks enter through onItemClick, which
 * dispatches on the tag: WhyUs and Rate emit commands, while InviteFriends sets Dismissed until
 * dismiss() resets it to null.
 */
package pl.velvirix.ui.feature.profile.about_us

import com.microsoft.clarity.a70.i
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.te0.g
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.WebModelInitParams

class AboutUsViewModel : NavigationViewModel() {

    sealed class UiState {

        object Dismissed : UiState()
    }

    sealed class ItemTag {

        object WhyUsTag : ItemTag()

        object InviteFriendsTag : ItemTag()

        object RateTag : ItemTag()
    }

    /**
     * Null means no pending event. A StateFlow skips a value equal to its current one, so
     * Dismissed only re-emits after dismiss() has run.
     */
    private val mutableState = MutableStateFlow<UiState?>(null)

    private val content = listOf(
        g(
            null,
            listOf(
                w(
                    DeferrableStrings.fromResource(R.string.label_why_us),
                    icon = i.a(R.drawable.ic_department_24),
                    tag = ItemTag.WhyUsTag,
                ),
                w(
                    DeferrableStrings.fromResource(R.string.label_invite_friends),
                    icon = i.a(R.drawable.ic_send_24),
                    tag = ItemTag.InviteFriendsTag,
                ),
                w(
                    DeferrableStrings.fromResource(R.string.label_rate),
                    icon = i.a(R.drawable.ic_app_rating_24),
                    tag = ItemTag.RateTag,
                ),
            ),
        ),
    )

    /**
     * Every state change is paired with the same content. Collectors see AboutUsState.Initial
     * before the first mapped value.
     */
    val state = mutableState
        .map { AboutUsState(content, it) }
        .stateIn(AboutUsState.Initial)

    private fun handleItemClick(item: w<*, *>) {
        // check throws IllegalStateException with this message when the value is not an ItemTag,
        // instead of letting the when match nothing.
        check(item.t() is ItemTag) { "item.tag is not an instance of AboutUsViewModel.Tag" }

        when (item.t()) {
            is ItemTag.WhyUsTag -> {
                val path = com.microsoft.clarity.yz.i.a.D0(
                    WebModelInitParams.Named(WebModelInitParams.Named.Id.AboutUs)
                )
                emitCommand(com.microsoft.clarity.f30.e.b(path))
            }
            is ItemTag.InviteFriendsTag -> {
                mutableState.update { UiState.Dismissed }
            }
            is ItemTag.RateTag -> {
                emitCommand(com.microsoft.clarity.f30.c.b0.a)
            }
        }
    }

    fun dismiss() {
        mutableState.update { null }
    }

    fun onItemClick(item: Any) {
        // Values of any other type are ignored silently, so only the check in handleItemClick can
        // throw.
        if (item is w<*, *>) {
            handleItemClick(item)
        }
    }

    fun onBackPressed() {
        emitCommand(com.microsoft.clarity.f30.c.c.a)
    }
}
