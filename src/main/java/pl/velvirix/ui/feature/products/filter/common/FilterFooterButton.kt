/*
 * Wraps an inflated footer layout holding a divider and one design-system button, styled in code
 * as a medium, neutral, primary button on a white background. The button's disabled flag depends
 * on two inputs: the view's own enabled value and the loading flag. Both setEnabled and the
 * loading setter recompute it with the same rule. The title comes from the styled attribute at
 * construction or from setTitle later.
 */
package pl.velvirix.ui.feature.products.filter.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import binding.FilterFooterButtonBinding
import pl.velvirix.R
import pl.velvirix.lib_ui_common.extensions.setBackgroundColorRes
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources

class FilterFooterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = FilterFooterButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mirrors the enabled value so that a later change to loading can recompute the disabled state
     * without losing it.
     */
    private var enabled = isEnabled

    var loading: Boolean = false
        set(value) {
            field = value

            updateLoadingState()
        }

    init {
        applyAttributes(attrs, defStyle)
        applyStyle()
    }

    override fun setEnabled(value: Boolean) {
        enabled = value
        // The button is disabled while loading even if the view is enabled. For example,
        // enabled=true with loading=true gives isDisabled=true.
        binding.button.isDisabled = loading || !value
    }

    /**
     * Assigns the lambda to the inner button rather than registering a View click listener on this
     * layout.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.button.onClick = action
    }

    fun setTitle(title: String) {
        binding.button.text = title
    }

    private fun applyAttributes(
        attrs: AttributeSet?,
        defStyle: Int
    ) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FilterFooterButton, defStyle, 0).use {
            // Index 0 holds the optional button title
            it.getString(0)?.let { title -> binding.button.text = title }
        }
    }

    private fun applyStyle() {
        with(binding.root) {
            setBackgroundColorRes(XDResources.Color.White)
        }

        with(binding.divider) {
            background = XDDivider(context)
        }

        with(binding.button) {
            palette = XDResources.ColorPalette.Neutral
            size = XDButton.Size.M
            variant = XDButton.Variant.Primary
        }
    }

    private fun updateLoadingState() {
        // Once loading goes back to false, the button is enabled again only if the last setEnabled
        // value was true.
        binding.button.isDisabled = loading || !enabled
        binding.button.isLoading = loading
    }
}
