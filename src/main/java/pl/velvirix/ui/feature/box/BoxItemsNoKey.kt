package pl.velvirix.ui.feature.box

// Default content type: every item gets a null content type.
internal object BoxItemsNoKey : (BoxUiState.BoxData) -> Nothing? {
    /**
     * The argument is ignored, so every box shares one content type.
     */
    override fun invoke(p1: BoxUiState.BoxData): Nothing? = null
}
