package co.belvirex.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.stubs.backend.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The start: launches MainActivity under Robolectric, with the stand-in backend running and an optional
 * deep link as the intent's data, lets the main looper settle and prints each activity the app started
 * and the texts each window shows.
 * Its name matches no surefire pattern, so only `mvn -q test -Dtest=StartApp [-Dstart.uri=URI]` runs it.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {

    @Test
    fun start() {
        StubBackend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // An unset or blank start.uri launches plainly. Otherwise the intent becomes an
        // ACTION_VIEW deep link.
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        ActivityScenario.launch<MainActivity>(intent).use {
            // The backend answers on OkHttp's threads: idle the main looper until their results are posted
            repeat(30) {
                // Thirty rounds of 100 ms give the backend about three seconds. Anything posted
                // later is not printed.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            // Where a link went: each activity the app started, with its extras (a web view's url among them)
            val app = ApplicationProvider.getApplicationContext<Application>()
            // nextStartedActivity returns null once its queue is empty, and that null ends the
            // sequence.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach {
                println("== started ${it.component?.className ?: it.action} ${it.dataString.orEmpty()} ${it.extras}")
            }
            val windows = WindowManagerGlobal.getInstance()
            windows.viewRootNames.forEach { name ->
                println("== ${name.substringBefore('/')}")
                printTexts(windows.getRootView(name))
            }
        }
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        // A Compose host holds no TextViews, so its texts come from the unmerged semantics tree,
        // where each node reports its own text.
        when (view) {
            is ViewRootForTest -> printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            is TextView -> view.text.takeIf { it.isNotBlank() }?.let { println(it) }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it) }
        // Editable text is printed in brackets to tell input fields from labels.
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[$it]") }
        node.children.forEach { printTexts(it) }
    }
}
