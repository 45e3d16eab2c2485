package co.belvirex.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.dashboard.pokos.MainUIState
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.utils.helpers.AppsFlyerDeepLinkHelper
import co.belvirex.app.utils.helpers.DeepLinkHelper
import co.belvirex.app.utils.listeners.AccountListener
import co.belvirex.app.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.viewholders.MainMenuViewHolder
import co.belvirex.app.utils.viewholders.TextMenuViewHolder
import co.belvirex.commondomain.pokos.DeviceInfo
import kotlinx.coroutines.launch

/**
 * The main screen: the config's title, its side menu, a container for the screens AppNavigator
 * opens, and the debug dialog (opened by a long press on the title). Deep links in the launch
 * intent and in each new intent are resolved and opened.
 */
class MainActivity : AppCompatActivity(), AccountListener, MainMenuItemClickListener {

    private val viewModel: MainViewModel by viewModels()
    private val menuAdapter = MainMenuAdapter(this)
    private lateinit var titleTextView: TextView
    private val branchIntegrationHelper
        get() = BelvirexBaseApplication.instance.integrationComponent.branchIntegrationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        titleTextView = findViewById(R.id.mainTitleTextView)
        titleTextView.setOnLongClickListener {
            viewModel.openDebugDialog()
            true
        }
        val sideMenu = findViewById<RecyclerView>(R.id.sideMenuRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = menuAdapter
        }
        // An opened screen gets the whole space; the side menu and the app's title show again once back at home
        supportFragmentManager.addOnBackStackChangedListener {
            sideMenu.isVisible = supportFragmentManager.backStackEntryCount == 0
            if (sideMenu.isVisible) setTitle(R.string.app_name)
        }
        findViewById<ComposeView>(R.id.debugDialogComposeView).setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            DebugDialog(state, viewModel::dismissDebugDialog)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::render)
            }
        }
        viewModel.start(DeviceInfo("${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.RELEASE))

        // A re-created activity has already opened its launch link
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                branchIntegrationHelper.setupBranch(this@MainActivity, intent)
                openDeepLink(branchIntegrationHelper.onCreate() ?: intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch {
            openDeepLink(branchIntegrationHelper.branchReInit(this@MainActivity, intent) ?: intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // AppsFlyer resolves its links in the background, possibly after the intent was handled
        AppNavigator.open(this, AppsFlyerDeepLinkHelper.consumeResolvedDeepLink())
    }

    // Branch may answer after the state was saved, when no fragment may be shown: wait for onStart
    private suspend fun openDeepLink(intent: Intent) = withStarted {
        AppNavigator.open(this, DeepLinkHelper().validateDeepLink(intent))
    }

    private fun render(state: MainUIState) {
        titleTextView.text = state.homeUIState?.title
        menuAdapter.items = state.sideMenuItems
    }

    fun showFragment(fragment: Fragment) {
        setTitle(R.string.app_name)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showHome() {
        setTitle(R.string.app_name)
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onMainMenuItemClicked(menuItemHolder: MenuItemHolder) {
        (menuItemHolder as? MenuItemHolder.Text)?.menuEntry?.destination?.let {
            AppNavigator.navigateToDestination(this, it)
        }
    }

    // The action bar names the account form shown; showFragment, showHome and a return home reset it
    override fun onShowSignUp() {
        setTitle(R.string.main_title_sign_up)
    }

    override fun onShowLogin() {
        setTitle(R.string.main_title_sign_in)
    }
}

/**
 * Side-menu rows; only text rows are built for this screen.
 */
private class MainMenuAdapter(private val listener: MainMenuItemClickListener) :
    RecyclerView.Adapter<MainMenuViewHolder>() {

    var items: List<MenuItemHolder> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder =
        TextMenuViewHolder(parent, listener)

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}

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
                ) { Text(stringResource(R.string.main_debug_copy)) }
            },
            dismissButton = {
                TextButton(
                    onClick = { onDialogDismiss() }
                ) { Text(stringResource(R.string.main_debug_dismiss)) }
            },
            title = {},
            text = {
                Text(dialogText)
            }
        )
    }
}
