package pl.velvirix.ui.feature.box

// Default content type: every item gets a null content type.
internal object SpacerItemsNoKey : (BoxUiState.BoxData) -> Nothing? {
    /**
     * The argument is ignored, so every spacer shares one content type.
     */
    override fun invoke(p1: BoxUiState.BoxData): Nothing? = null
}
