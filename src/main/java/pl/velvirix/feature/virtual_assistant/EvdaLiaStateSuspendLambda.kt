package pl.velvirix.feature.virtual_assistant

import app.evdalia.state.EvdaLiaState

/**
 * Puts the compared product ids into the recommendations state; other states pass through unchanged.
 */
internal val evdaLiaStateTransform: suspend (
    EvdaLiaState,
    List<String>
) -> EvdaLiaState = { state, comparatorProductIds ->
    if (state is EvdaLiaState.Recommendations) {
        // copy keeps every other field and replaces only the compared ids.
        state.copy(comparatorProductIds = comparatorProductIds)
    } else {
        // Other states ignore the ids entirely.
        state
    }
}
