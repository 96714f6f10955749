/*
 * Turns a click on an opening-box button into a view-model action, chosen by the button's tag.
 * Both selection tags reset the state, then load the chosen box and its promotion by id, and one
 * of them also opens it. The other tags open the current box, show promotions, refetch boxes, or
 * navigate to login, newsletter or matched offers.
 */
package pl.velvirix.ui.feature.box.opening_box

import app.box.ui.ButtonState
import kotlinx.coroutines.flow.update
import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel.ButtonStateTag
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel.OpeningBoxState

internal class ButtonClickHandler(
    private val button: ButtonState,
    private val model: OpeningBoxViewModel,
) {
    fun handleButtonClick() {
        // The tag is cast without a check, so a button whose tagValue is not a ButtonStateTag
        // throws ClassCastException here.
        when (val state = button.tagValue as ButtonStateTag) {
            is ButtonStateTag.OpenBox -> model.openBox()
            is ButtonStateTag.SelectBox -> {
                // Resetting to Default first drops any animation or web-view state left from the
                // previous box.
                model.stateFlow.update { OpeningBoxState.Default }

                model.loadBox(
                    selectedBox = model.boxFor(state.boxId),
                    promotion = model.promotionFor(state.boxId),
                )
            }
            is ButtonStateTag.SelectAndOpenBox -> {
                model.stateFlow.update { OpeningBoxState.Default }

                model.loadBox(
                    selectedBox = model.boxFor(state.boxId),
                    promotion = model.promotionFor(state.boxId),
                )

                // Called only after loadBox has returned for the newly selected box.
                model.openBox()
            }
            ButtonStateTag.SeeYourPromotions -> model.showPromotions()
            is ButtonStateTag.Login -> model.navigate(
                NavigationRoutes.login(redirectTo = RedirectTo.None, loginTrigger = LoginTrigger.None).toNavArgs()
            )
            is ButtonStateTag.Newsletter -> model.navigate(OpeningBoxFragmentDirections.toNewsletter().toNavArgs())
            ButtonStateTag.MatchedOffers -> model.navigate(OpeningBoxFragmentDirections.toMatchedOffers().toNavArgs())
            is ButtonStateTag.Refresh -> model.fetchBoxes()
        }
    }
}
