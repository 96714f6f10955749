/*
 * A four-part step bar for checkout that shows three Steps as active, finished or future. Each
 * assignment to currentStep repaints every step through updateSteps. Taps on the four progress
 * part views report a Step to the optional listener. The two middle parts both report
 * ShipmentAndPayment. Four parallel view lists are indexed by Step.stepIndex, which ties each step
 * to its views.
 */
package pl.velvirix.ui.feature.checkout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.microsoft.clarity.c00.f2
import pl.velvirix.R

class CheckoutProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * binding is created from the context's LayoutInflater and this view. It is declared before
     * the init block, so it exists before the listeners and updateSteps use it.
     */
    private val binding = f2.b(LayoutInflater.from(context), this)

    /**
     * The four lists share positions: position i in each list belongs to the same step part.
     * Reordering one list without the others mismatches the step visuals.
     */
    private val progressPartViews: List<@JvmSuppressWildcards View> by lazy {
        listOf(
            binding.e,
            binding.p,
            binding.l,
            binding.t,
        )
    }

    private val indicatorViews: List<@JvmSuppressWildcards TextView> by lazy {
        listOf(
            binding.c,
            binding.n,
            binding.j,
            binding.r,
        )
    }

    private val checkIconViews: List<@JvmSuppressWildcards ImageView> by lazy {
        listOf(
            binding.b_4,
            binding.m,
            binding.i,
            binding.q,
        )
    }

    private val labelViews: List<@JvmSuppressWildcards TextView> by lazy {
        listOf(
            binding.d,
            binding.o,
            binding.k,
            binding.s,
        )
    }

    /**
     * The colours resolve lazily on first use, which is during the first updateSteps call in init.
     */
    private val whiteColor: Int by lazy { context.getColor(R.color.white) }
    private val currentStepColor: Int by lazy { context.getColor(R.color.neutral_900) }
    private val finishedStepColor: Int by lazy { context.getColor(R.color.neutral_700) }
    private val futureStepColor: Int by lazy { context.getColor(R.color.neutral_600) }
    private val lineColor: Int by lazy { context.getColor(R.color.neutral_300) }

    enum class Step(val stepIndex: Int) {
        Basket(0), ShipmentAndPayment(1), Summary(2),
    }

    /**
     * The setter redraws on every assignment, even when the new value equals the old one.
     */
    var currentStep: Step = Step.Basket
        set(value) {
            field = value
            updateSteps()
        }

    /**
     * When this is null, taps on the step parts are ignored.
     */
    var listener: StepListener? = null

    init {
        binding.e.setOnClickListener {
            onBasketClicked(it)
        }

        binding.p.setOnClickListener {
            onShipmentClicked(it)
        }

        binding.l.setOnClickListener {
            onPaymentClicked(it)
        }

        binding.t.setOnClickListener {
            onSummaryClicked(it)
        }

        // All three separator views get the same neutral line colour once, and updateSteps never
        // changes them.
        binding.f.setBackgroundColor(lineColor)
        binding.h.setBackgroundColor(lineColor)
        binding.g.setBackgroundColor(lineColor)

        // Applies the initial Basket state, so the bar is drawn correctly before any step is
        // assigned.
        updateSteps()
    }

    private fun onBasketClicked(view: View) {
        listener?.onStepSelected(Step.Basket)
    }

    private fun onShipmentClicked(view: View) {
        listener?.onStepSelected(Step.ShipmentAndPayment)
    }

    /**
     * This third part also maps to ShipmentAndPayment, since Step has no separate payment entry.
     */
    private fun onPaymentClicked(view: View) {
        listener?.onStepSelected(Step.ShipmentAndPayment)
    }

    private fun onSummaryClicked(view: View) {
        listener?.onStepSelected(Step.Summary)
    }

    private fun updateSteps() {
        // Only the three Step entries are visited, so positions 0 to 2 of each list are updated
        // here and position 3 is left as inflated. Worked example with currentStep =
        // ShipmentAndPayment: index 0 is drawn finished, index 1 is active and shows "2", and
        // index 2 is future, shows "3" and is disabled.
        for (step in Step.values().toList().sortedBy { it.stepIndex }) {
            val i = step.stepIndex

            when {
                step == currentStep -> {
                    indicatorViews[i].setBackgroundResource(R.drawable.circle_step_active)
                    indicatorViews[i].setTextColor(whiteColor)
                    indicatorViews[i].text = (step.stepIndex + 1).toString()
                    checkIconViews[i].visibility = View.INVISIBLE
                    labelViews[i].setTextColor(currentStepColor)
                    progressPartViews[i].isEnabled = true
                }
                // Equality was already caught by the first branch, so this matches only steps
                // before the current one. Their number is cleared and replaced by the check icon.
                step.stepIndex <= currentStep.stepIndex -> {
                    indicatorViews[i].setBackgroundResource(R.drawable.circle_step_finished)
                    indicatorViews[i].text = ""
                    checkIconViews[i].visibility = View.VISIBLE
                    labelViews[i].setTextColor(finishedStepColor)
                    progressPartViews[i].isEnabled = true
                }
                else -> {
                    indicatorViews[i].setBackgroundResource(R.drawable.circle_step_inactive)
                    indicatorViews[i].setTextColor(futureStepColor)
                    indicatorViews[i].text = (step.stepIndex + 1).toString()
                    checkIconViews[i].visibility = View.INVISIBLE
                    labelViews[i].setTextColor(futureStepColor)
                    // A disabled part doesn't react to taps, so the user can't jump ahead to a
                    // future step. Earlier and current parts stay enabled.
                    progressPartViews[i].isEnabled = false
                }
            }
        }
    }

    interface StepListener {
        fun onStepSelected(step: Step)
    }
}
