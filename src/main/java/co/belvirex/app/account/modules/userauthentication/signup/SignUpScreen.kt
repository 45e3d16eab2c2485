/*
 * Draws the sign-up form and the layers over it from a SignUpUIContract.State. Field edits go
 * straight to Form setters, and the button sends CreateAccountClicked. The overlay and handler
 * composables react to loading, sign-in, URL and error. None keeps state of its own, so every
 * change arrives as a new State.
 */
package co.belvirex.app.account.modules.userauthentication.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import co.belvirex.app.R
import co.belvirex.app.account.modules.userauthentication.signup.SignUpUIContract.Event
import co.belvirex.app.utils.navigation.BackgroundWebViewNavigator

@Composable
fun SignUpScreen(state: SignUpUIContract.State, form: SignUpUIContract.Form, events: SignUpUIContract.Events) {
    // Scrolls, so the button stays reachable on a short screen
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each Triple holds a field's value, its setter and its label resource, so the four fields
        // share one OutlinedTextField call in this order.
        listOf(
            Triple(state.firstName, form::setFirstName, R.string.account_first_name),
            Triple(state.lastName, form::setLastName, R.string.account_last_name),
            Triple(state.email, form::setEmail, R.string.account_email),
            Triple(state.password, form::setPassword, R.string.account_password)
        ).forEach { (value, onChange, label) ->
            OutlinedTextField(
                value, onChange,
                label = { Text(stringResource(label)) },
                visualTransformation = if (label == R.string.account_password) {
                    // Chosen by the label's resource id, so only the password field is masked.
                    PasswordVisualTransformation()
                } else VisualTransformation.None
            )
        }
        // Only sends the event; checking the form and making the request happen in the Events
        // handler.
        Button({ events.invoke(Event.CreateAccountClicked) }) {
            Text(stringResource(R.string.account_create_account))
        }
    }
}

/**
 * Loading shows in a dialog that takes every touch; once signed in, the screen is left.
 */
@Composable
fun ScreenOverlays(state: SignUpUIContract.State, onBack: () -> Unit) {
    // The empty onDismissRequest keeps the dialog up on a back press or an outside tap until
    // isLoading turns false.
    if (state.isLoading) Dialog({}) { CircularProgressIndicator() }
    // Keyed on Unit, so onBack runs once while isSignedIn stays true, not on each recomposition.
    if (state.isSignedIn) LaunchedEffect(Unit) { onBack() }
}

/**
 * Shows an error once (until dismissed) and opens a Multipass web sign-in in the background.
 */
@Composable
fun SignUpEventHandler(state: SignUpUIContract.State, events: SignUpUIContract.Events) {
    val context = LocalContext.current.applicationContext
    // Keyed on the URL: a new value opens again, recompositions with the same one do nothing, and
    // null opens nothing.
    LaunchedEffect(state.authenticationUrl) {
        state.authenticationUrl?.let { BackgroundWebViewNavigator.openBackgroundWebView(context, it) }
    }
    // Both dismiss paths send ErrorShown, which the view model answers by clearing error, so the
    // dialog goes away.
    state.error?.let {
        AlertDialog(
            onDismissRequest = { events.invoke(Event.ErrorShown) },
            confirmButton = {
                TextButton({ events.invoke(Event.ErrorShown) }) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.account_error_title)) },
            text = { Text(it) }
        )
    }
}
