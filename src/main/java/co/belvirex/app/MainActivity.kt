package co.belvirex.app

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import co.belvirex.app.models.dashboard.pokos.MainUIState

/**
 * Shows the debug text with copy and dismiss actions; both buttons and an outside tap all end in
 * onDialogDismiss.
 */
@Composable
private fun DebugDialog(state: MainUIState, onDialogDismiss: () -> Unit) {
    if (state.openDebugDialog) {
        val debugDialogText = state.debugDialogText
        // A null debugDialogText shows and copies an empty string instead of failing.
        val dialogText = debugDialogText.orEmpty()
        // Read here in composable scope because the click lambdas cannot read composition locals.
        val clipboardManager = LocalClipboardManager.current
        AlertDialog(
            onDismissRequest = { onDialogDismiss() },
            confirmButton = {
                // Copies the dialog text to the clipboard, then closes the dialog
                TextButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(dialogText))
                        onDialogDismiss()
                    }
                ) {}
            },
            dismissButton = {
                TextButton(
                    onClick = { onDialogDismiss() }
                ) {}
            },
            title = {},
            text = {
                Text(dialogText)
            }
        )
    }
}
