package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/** The window of the dialog shown last (a DialogFragment's has its own, apart from the activity's). */
private fun latestDialogRoot(): View = checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no dialog is showing" }
    .window!!.decorView

/**
 * Yields the view itself first, then its children depth first.
 */
private fun View.views(): Sequence<View> = sequence {
    yield(this@views)
    if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
}

private fun SemanticsNode.nodes(): Sequence<SemanticsNode> = sequence {
    yield(this@nodes)
    children.forEach { yieldAll(it.nodes()) }
}

/**
 * Takes every composition in the dialog's window. The unmerged tree keeps each text on its own
 * node instead of folding it into the clickable parent.
 */
private fun latestDialogNodes(): List<SemanticsNode> = latestDialogRoot().views().filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.nodes() }.toList()

/**
 * The parts of a text are joined with no separator, e.g. ["Ok", "ay"] gives "Okay". A node without
 * text gives null.
 */
private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

/** The Compose texts of the dialog shown last. */
fun latestDialogTexts(): List<String> {
    // Idling first lets a recomposition that is still posted run before the tree is read.
    idle()
    return latestDialogNodes().mapNotNull { it.text() }
}

/** Clicks the Compose node of the dialog shown last that shows [text] (or the nearest clickable node around it). */
fun clickInLatestDialog(text: String) {
    idle()
    var target: SemanticsNode? = latestDialogNodes().firstOrNull { it.text() == text } ?: error("No \"$text\" in the dialog: ${latestDialogTexts()}")
    // A text inside a button has no click action of its own, so this climbs to the nearest
    // ancestor that has one.
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    // A click entry whose action is null does nothing, without failing.
    checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$text\" is not clickable" }.action?.invoke()
    idle()
}
