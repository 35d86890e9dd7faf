/*
 * Replays a recorded text edit onto a TextFieldState, backward for undo or forward for redo. Both
 * functions first clear the edit buffer's tracked changes. They then replace the span at the
 * operation's index with the stored text and set the selection from the stored selection. Finally
 * they commit the buffer's text as the field's new value.
 */
package app.textundo

import androidx.compose.ui.text.s4_2
import textinput.EditBufferUtils
import textinput.TextFieldState

/**
 * Writes the operation's previous text back and restores the previous selection.
 */
internal fun restoreDeletion(state: TextFieldState, operation: TextUndoOperation) {

    state.editBuffer().changeTracker().clearChanges()

    val buffer = state.editBuffer()
    // The span replaced is as long as the post text, because the buffer now holds that text. For
    // example, index 4 with post text "abc" replaces 4 until 7 with the pre text.
    buffer.replace(operation.index(), operation.index() + operation.postText().length, operation.preText())
    EditBufferUtils.setSelection(buffer, s4_2.n(operation.preSelection()), s4_2.i(operation.preSelection()))
    val newSelection = state.editBuffer().toCharSequence()

    TextFieldState.commitValue(state, state.currentValue(), newSelection, true)

}

/**
 * Applies the operation's new text again and restores the selection that followed it.
 */
internal fun restoreInsertion(state: TextFieldState, operation: TextUndoOperation) {

    state.editBuffer().changeTracker().clearChanges()

    val buffer = state.editBuffer()
    // This mirrors restoreDeletion: the buffer now holds the pre text, so that span's length is
    // replaced by the post text.
    buffer.replace(operation.index(), operation.index() + operation.preText().length, operation.postText())
    EditBufferUtils.setSelection(buffer, s4_2.n(operation.postSelection()), s4_2.i(operation.postSelection()))
    val newSelection = state.editBuffer().toCharSequence()

    TextFieldState.commitValue(state, state.currentValue(), newSelection, true)

}
