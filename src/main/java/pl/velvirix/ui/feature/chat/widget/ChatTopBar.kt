/*
 * Chat header that inflates its layout into itself, styles the close and back icon buttons, and
 * forwards their clicks to whatever listener is currently set. The two show methods switch between
 * a logo-with-title state and a back-button-with-title state, and both animate the change through
 * one shared fade transition.
 */
package pl.velvirix.ui.feature.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.transition.Fade
import androidx.transition.TransitionManager

import databinding.ChatTopBarBinding

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.util.BackgroundUtils

class ChatTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ChatTopBarListener {

        fun onCloseClick()

        fun onBackClick()
    }

    /**
     * Passing this as the parent attaches the inflated views directly as children of this
     * FrameLayout.
     */
    private val binding = ChatTopBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the Fade is built on the first title change and then reused by both show methods.
     */
    private val transition by lazy {
        Fade().apply { a0(50L) }
    }

    /**
     * Clicks are silently dropped while this is null, because both click handlers use safe calls.
     */
    var listener: ChatTopBarListener? = null

    init {
        setBackgroundResource(R.drawable.chat_drawer)
        binding.logo.background = BackgroundUtils.createBackground(
            context, XDResources.Color.White, XDResources.Color.Black,
            XDResources.Radius.Radius20
        )

        binding.closeButton.apply {
            setIconName(XDResources.Icon.ArrowDown24)
            setPalette(XDResources.ColorPalette.Neutral)
            setSize(XDIconButton.Size.M)
            setVariant(XDIconButton.Variant.Invisible)
            setOnClickListener { listener?.onCloseClick() }
        }

        binding.backButton.apply {
            setIconName(XDResources.Icon.ArrowLeft24)
            setPalette(XDResources.ColorPalette.Neutral)
            setSize(XDIconButton.Size.M)
            setVariant(XDIconButton.Variant.Invisible)
            setOnClickListener { listener?.onBackClick() }
            setAccessibilityLabel(context.getString(R.string.content_description_back))
        }
    }

    /**
     * Displays a deferred title and shows the back button instead of the logo.
     */
    fun showDeferredTitle(title: DeferrableString) {
        // Starting the delayed transition before changing text and visibility lets the fade
        // animate those changes.
        TransitionManager.beginDelayedTransition(this, transition)
        // The title is resolved against this view's context at the moment of the call.
        binding.title.text = title.resolve(context)
        binding.logo.visibility = View.GONE
        binding.backButton.visibility = View.VISIBLE
    }


    /**
     * Shows simple text title together with the logo.
     */
    fun showTitle(title: String) {
        // This undoes showDeferredTitle, so the two methods can be called in any order to toggle
        // the header.
        TransitionManager.beginDelayedTransition(this, transition)
        binding.logo.visibility = View.VISIBLE
        binding.backButton.visibility = View.GONE
        binding.title.text = title
    }
}
