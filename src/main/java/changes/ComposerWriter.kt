/*
 * Records composition changes as a queue of operations held in a private ComposerState, for
 * applyChanges to act on later. Operations without arguments are just enqueued. Operations with
 * arguments are pushed, then have their object arguments written by index through an
 * ArgumentWriter and their ints written into state.ints, and are then popped. Arguments must be
 * written between push and pop, because the int offset is computed from the most recently pushed
 * operation.
 */
package changes

import androidx.compose.runtime.b
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u2_2
import androidx.compose.runtime.x2_2
import refs.IndexRef

class ComposerWriter : ComposerOpsBase() {
    /**
     * Owned by this writer alone; every recording method appends to it, and clearAll, applyChanges
     * and the two pending/outstanding queries all delegate to it.
     */
    private val state = ComposerState()

    /**
     * The factory is stored unevaluated as object argument 0; nothing calls it here.
     */
    fun createNode(factory: () -> Any?) {
        val op = ComposerOp.CreateNode
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), factory)
        state.pop(op)
    }

    fun skipToGroupEnd() {
        state.enqueue(ComposerOp.SkipToGroupEnd)
    }

    fun updateNodeLocal(local: e2_2) {
        val op = ComposerOp.UpdateNodeLocal
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), local)
        state.pop(op)
    }

    fun setIntNodeValue(int: Int) {
        val op = ComposerOp.SetIntNodeValue
        state.push(op)
        // Int arguments of the operation just pushed start at this offset.
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = int
        state.pop(op)
    }

    /**
     * Both object arguments are written before the int, and all of them go in while the operation
     * is still the last one pushed.
     */
    fun createNodeWithInt(node: Any?, factory: b, int: Int) {
        val op = ComposerOp.CreateNodeWithInt
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), node,
            ComposerOp.ObjectIndex(1), factory,
        )
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = int
        state.pop(op)
    }

    fun updateNode(node: Any?) {
        val op = ComposerOp.UpdateNode
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), node)
        state.pop(op)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, V> createAndUpdateNode(value: V, block: T.(V) -> Unit) {
        val op = ComposerOp.CreateAndUpdateNode
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), value,
            ComposerOp.ObjectIndex(1), block as Any?.(Any?) -> Unit,
        )
        state.pop(op)
    }

    fun updateNodeInt(node: Any?, int: Int) {
        val op = ComposerOp.UpdateNodeInt
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), node)
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = int
        state.pop(op)
    }

    /**
     * Same single-int pattern as setIntNodeValue: the value lands in the first int slot of the
     * operation just pushed.
     */
    fun setIntValue(int: Int) {
        val op = ComposerOp.SetIntValue
        state.push(op)
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = int
        state.pop(op)
    }

    fun recordEndOfScope(scope: Any?) {
        // Any other scope value records nothing.
        if (scope is i_2) {
            state.enqueue(ComposerOp.RecordEndOfScope)
        }
    }

    fun clearAll() {
        state.clearAll()
    }

    fun applyChanges(
        root: d_2,
        slots: x2_2,
        scope: j2_2
    ) {
        state.applyChanges(root, slots, scope)
    }

    fun hasPendingChanges(): Boolean = state.hasPendingChanges()

    fun hasOutstandingChanges(): Boolean = state.hasOutstandingChanges()

    fun setGroupInt(value: Int) {
        val op = ComposerOp.SetGroupInt
        state.push(op)
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = value
        state.pop(op)
    }

    fun updateValueAt(index: b, value: Any?) {
        val op = ComposerOp.UpdateValueAt
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), index,
            ComposerOp.ObjectIndex(1), value,
        )
        state.pop(op)
    }

    fun insertItems(nodes: List<Any?>, slots: IndexRef) {
        // An empty list records no operation at all.
        if (nodes.isNotEmpty()) {
            val op = ComposerOp.InsertItems
            state.push(op)
            // Objects land by index, not by call order: slots is argument 0 and nodes is argument
            // 1.
            ComposerState.ArgumentWriter(state).setTwoObjects(
                ComposerOp.ObjectIndex(1), nodes,
                ComposerOp.ObjectIndex(0), slots,
            )
            state.pop(op)
        }
    }

    fun insertChildren(
        parent: g1_2,
        applier: p_2,
        index: h1_2,
        firstChild: h1_2
    ) {
        val op = ComposerOp.InsertChildren
        state.push(op)
        // Indices 0 to 3 hold parent, applier, index and firstChild; firstChild is passed before
        // index, but each still lands at its own index.
        ComposerState.ArgumentWriter(state).setFourObjects(
            ComposerOp.ObjectIndex(0), parent,
            ComposerOp.ObjectIndex(1), applier,
            ComposerOp.ObjectIndex(3), firstChild,
            ComposerOp.ObjectIndex(2), index,
        )
        state.pop(op)
    }

    /**
     * Like every argument-free operation, this only enqueues and writes nothing to the ints or
     * objects.
     */
    fun endToMarker() {
        state.enqueue(ComposerOp.EndToMarker)
    }

    fun recordLocalAt(locals: IndexRef, slots: b) {
        val op = ComposerOp.RecordLocalAt
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), locals,
            ComposerOp.ObjectIndex(1), slots,
        )
        state.pop(op)
    }

    fun insertNodes(nodes: Array<Any?>) {
        if (nodes.isNotEmpty()) {
            val op = ComposerOp.InsertNodes
            state.push(op)
            ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), nodes)
            state.pop(op)
        }
    }

    fun recordSnapshotChange(
        snapshotObservers: (Any?) -> Unit,
        snapshot: o_2
    ) {
        val op = ComposerOp.RecordSnapshotChange
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), snapshotObservers,
            ComposerOp.ObjectIndex(1), snapshot,
        )
        state.pop(op)
    }

    fun endRestartGroupMarker() {
        state.enqueue(ComposerOp.EndRestartGroupMarker)
    }

    fun removeCurrent() {
        state.enqueue(ComposerOp.RemoveCurrent)
    }

    fun recordPendingValue(key: e2_2) {
        val op = ComposerOp.RecordPendingValue
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), key)
        state.pop(op)
    }

    fun recordUse(parent: b) {
        val op = ComposerOp.RecordUse
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), parent)
        state.pop(op)
    }

    fun startReplaceable() {
        state.enqueue(ComposerOp.StartReplaceable)
    }

    fun subcomposeIfNeeded(
        writer: ComposerWriter,
        scope: IndexRef
    ) {
        // The other writer itself is stored as an argument, and only when it still has outstanding
        // changes; otherwise nothing is recorded.
        if (writer.hasOutstandingChanges()) {
            val op = ComposerOp.SubcomposeIfNeeded
            state.push(op)
            ComposerState.ArgumentWriter(state).setTwoObjects(
                ComposerOp.ObjectIndex(0), writer,
                ComposerOp.ObjectIndex(1), scope,
            )
            state.pop(op)
        }
    }

    fun recordSlot(group: b, value: u2_2) {
        val op = ComposerOp.RecordSlot
        state.push(op)
        ComposerState.ArgumentWriter(state).setTwoObjects(
            ComposerOp.ObjectIndex(0), group,
            ComposerOp.ObjectIndex(1), value,
        )
        state.pop(op)
    }

    fun recordSlots(group: b, value: u2_2, scope: FontLoader) {
        val op = ComposerOp.RecordSlots
        state.push(op)
        ComposerState.ArgumentWriter(state).setThreeObjects(
            ComposerOp.ObjectIndex(0), group,
            ComposerOp.ObjectIndex(1), value,
            ComposerOp.ObjectIndex(2), scope,
        )
        state.pop(op)
    }

    fun setFlag(flag: Int) {
        val op = ComposerOp.SetFlag
        state.push(op)
        state.ints[state.intCount - state.ops[state.opCount - 1].intArgCount] = flag
        state.pop(op)
    }

    fun setThreeInts(start: Int, leftParenthesis: Int, end: Int) {
        val op = ComposerOp.SetThreeInts
        state.push(op)
        // Worked example: with intCount 7 and an operation declaring 3 int arguments, base is 4,
        // so the values go to slots 4, 5 and 6.
        val base = state.intCount - state.ops[state.opCount - 1].intArgCount
        val ints = state.ints
        // leftParenthesis takes slot base, start takes base+1 and end takes base+2, so the slot
        // order differs from the parameter order.
        ints[base + 1] = start
        ints[base] = leftParenthesis
        ints[base + 2] = end
        state.pop(op)
    }

    fun recordRemoval(scope: k2_2) {
        val op = ComposerOp.RecordRemoval
        state.push(op)
        ComposerState.ArgumentWriter(state).setObject(ComposerOp.ObjectIndex(0), scope)
        state.pop(op)
    }

    fun skipToEnd() {
        state.enqueue(ComposerOp.SkipToEnd)
    }

    fun setTwoInts(start: Int, end: Int) {
        val op = ComposerOp.SetTwoInts
        state.push(op)
        // Unlike setThreeInts, the values keep parameter order: start goes to base and end to
        // base+1.
        val base = state.intCount - state.ops[state.opCount - 1].intArgCount
        val ints = state.ints
        ints[base] = start
        ints[base + 1] = end
        state.pop(op)
    }

    /**
     * Enqueued without arguments, like skipToEnd and endToMarker.
     */
    fun endToRoot() {
        state.enqueue(ComposerOp.EndToRoot)
    }
}
