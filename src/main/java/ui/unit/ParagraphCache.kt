package ui.unit

import androidx.compose.ui.unit.LayoutDirection
import h3.s_2
import q0.f0_2
import w2.d_2
import w2.n_2
import w2.o0_2
import w2.o_2
import w2.p0_2
import w2.x0_2
import w2.y0_2

/**
 * Keeps the measured state of one text paragraph so repeated measuring and layout calls can reuse
 * it. Inputs come from the constructor or update; getIntrinsics builds intrinsics lazily per
 * layout direction, createLayout builds paragraphs, and layout stores the result read through
 * layoutResult. Calling update, or changing density, drops intrinsics, the last result and the
 * height memo. density must be set before any measuring call, since those paths dereference it
 * with !!.
 */
internal class ParagraphCache(
    private var text: d_2,
    private var fontFamilyResolver: x0_2,
    private var resourceLoader: b3.i_2.b,
    private var maxLines: Int,
    private var softWrap: Boolean,
    private var overflow: Int,
    private var minLines: Int,
    private var placeholders: List<*>?,
) {
    /**
     * Packed form of the current density, compared on each set; starts as the NaN pair.
     */
    private var densityKey: Long = InlineDensity.unspecified
    private var textLayoutCache: TextLayoutCache? = null

    var density: l3.d_2? = null
        set(value) {
            val previousDensity = field
            val densityKey = value?.let { InlineDensity.fromDensity(it) } ?: InlineDensity.unspecified

            // The first assignment just records the density, as nothing is cached against one yet;
            // later, setting null or a value whose density or font scale differs, e.g. font scale
            // 1.0 to 1.3 at density 2.0, clears caches, while an equal value changes nothing.
            when {
                previousDensity == null -> {
                    field = value
                    this.densityKey = densityKey
                }

                value == null || !InlineDensity.areEqual(densityKey, this.densityKey) -> {
                    field = value
                    this.densityKey = densityKey

                    // Density changed, clear all caches
                    clearCaches()
                }
            }
        }

    private var layoutDirection: LayoutDirection? = null

    private var paragraphIntrinsics: o_2? = null

    /**
     * One-entry memo for computeHeight, holding the last width input and its height; -1 marks it
     * empty.
     */
    private var lastHeightInput = -1
    private var lastHeightOutput = -1

    var layoutResult: p0_2? = null
        private set

    fun requireLayoutResult(): p0_2 =
        layoutResult ?: error("You must call layoutWithConstraints first")

    /**
     * Replaces every input at once and clears caches even when the values are unchanged.
     */
    fun update(
        text: d_2,
        style: x0_2,
        fontFamilyResolver: b3.i_2.b,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        minLines: Int,
        placeholders: List<*>?,
    ) {
        this.text = text
        this.fontFamilyResolver = style
        this.resourceLoader = fontFamilyResolver
        this.maxLines = maxLines
        this.softWrap = softWrap
        this.overflow = overflow
        this.minLines = minLines
        this.placeholders = placeholders

        // Clear dependent caches
        clearCaches()
    }

    fun getMinIntrinsicWidth(direction: LayoutDirection): Int {
        val intrinsics = getIntrinsics(direction)
        return f0_2.a(intrinsics.a())
    }

    fun getMaxIntrinsicWidth(direction: LayoutDirection): Int {
        val intrinsics = getIntrinsics(direction)
        return f0_2.a(intrinsics.b())
    }

    /**
     * A repeated width returns the memoized height without layout; otherwise one layout is made
     * and the pair remembered. A width of -1 is never served from the memo, since -1 is the empty
     * marker.
     */
    fun computeHeight(pixels: Int, direction: LayoutDirection): Int =
        if (pixels == lastHeightInput && pixels != -1) {
            lastHeightOutput
        } else {
            f0_2.a(createLayout(
                constraints = l3.c_2.a(0, pixels, 0, Int.MAX_VALUE),
                layoutDirection = direction,
            ).h()).also {
                lastHeightInput = pixels
                lastHeightOutput = it
            }
        }

    fun layout(constraints: Long, direction: LayoutDirection): Boolean {
        // With minLines above 1, the constraints are adjusted through a TextLayoutCache so the
        // layout reserves the height of minLines lines.
        val paddedConstraints = if (minLines > 1) {
            textLayoutCache = TextLayoutCache.getOrCreate(textLayoutCache, direction, fontFamilyResolver, density!!, resourceLoader)
            textLayoutCache!!.constraintsForLine(constraints, minLines)
        } else {
            constraints
        }

        // Returns true whenever layoutResult is replaced. Without a relayout the old paragraph is
        // reused: if l3.b.f reports a match with the stored constraints, false is returned,
        // otherwise only the result is rebuilt around the new constraints.
        return if (needsRelayout(layoutResult, paddedConstraints, direction)) {
            layoutResult = createParagraphResult(
                direction = direction,
                constraints = paddedConstraints,
                paragraph = createLayout(
                    constraints = paddedConstraints,
                    layoutDirection = direction,
                ),
            )

            true
        } else if (l3.b.f(paddedConstraints, layoutResult!!.l().a())) {
            false
        } else {
            layoutResult = createParagraphResult(direction, paddedConstraints, layoutResult!!.w())
            true
        }
    }

    private fun createLayout(constraints: Long, layoutDirection: LayoutDirection): n_2 {
        val intrinsics = getIntrinsics(layoutDirection)
        return n_2(
            intrinsics,
            effectiveConstraints(constraints, softWrap, maxLines, intrinsics.a()),
            effectiveMaxLines(softWrap, maxLines, overflow),
            s_2.e(overflow, s_2.a.b()),
        )
    }

    /**
     * layoutDirection stays, but getIntrinsics rebuilds anyway once paragraphIntrinsics is null.
     */
    private fun clearCaches() {
        paragraphIntrinsics = null

        layoutResult = null

        lastHeightInput = -1
        lastHeightOutput = -1
    }

    /**
     * Checks run in order, so any of the first three forces a relayout even when the constraints
     * match the old ones.
     */
    private fun needsRelayout(
        oldLayoutResult: p0_2?,
        constraints: Long,
        layoutDirection: LayoutDirection,
    ): Boolean =
        when {
            oldLayoutResult == null -> true

            oldLayoutResult.w().j().c() -> true

            layoutDirection != oldLayoutResult.l().d() -> true

            l3.b.f(constraints, oldLayoutResult.l().a()) -> false

            l3.b.l(constraints) != l3.b.l(oldLayoutResult.l().a()) -> true

            l3.b.k(constraints) < oldLayoutResult.w().h()
                    || oldLayoutResult.w().f() -> true

            else -> false
        }

    private fun createParagraphResult(
        direction: LayoutDirection,
        constraints: Long,
        paragraph: n_2,
    ): p0_2 {
        val width = minOf(paragraph.j().a(), paragraph.A())

        return p0_2(
            o0_2(
                text,
                fontFamilyResolver,
                placeholders ?: emptyList(),
                overflow,
                softWrap,
                maxLines,
                density!!,
                direction,
                resourceLoader,
                constraints,
            ),
            paragraph,
            l3.c_2.f(constraints, l3.s_2.a(f0_2.a(width), f0_2.a(paragraph.h()))),
        )
    }

    private fun getIntrinsics(layoutDirection: LayoutDirection): o_2 {
        val intrinsics = paragraphIntrinsics

        // Intrinsics are reused only for the same direction while c() on them is false; the result
        // is stored again either way.
        return if (intrinsics == null || layoutDirection != this.layoutDirection || intrinsics.c()) {
            this.layoutDirection = layoutDirection

            o_2(
                text,
                y0_2.d(fontFamilyResolver, layoutDirection),
                placeholders ?: emptyList(),
                density!!,
                resourceLoader,
            )
        } else {
            intrinsics
        }.also {
            paragraphIntrinsics = it
        }
    }
}
