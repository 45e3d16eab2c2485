package co.belvirex.app.utils.navigation

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain web view screen showing the URL WebViewNavigator passes.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code with the activity context; no layout is inflated.
        val webView = WebView(this)
        setContentView(webView)
        // JavaScript is on for every page shown here, whether or not it is part of sign-in.
        webView.settings.javaScriptEnabled = true
        // Links open inside this screen rather than in a browser
        webView.webViewClient = WebViewClient()
        // Sign-in pages may be served by an identity provider on another domain; its session
        // cookies must be kept for the sign-in to stick.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            webView, intent.getBooleanExtra(WebViewNavigator.EXTRA_SHOULD_LOGIN, false)
        )
        // A header with no value is sent as an empty string. A missing bundle means no headers.
        val headers = intent.getBundleExtra(WebViewNavigator.EXTRA_HEADERS)?.let { bundle ->
            bundle.keySet().associateWith { bundle.getString(it).orEmpty() }
        }.orEmpty()
        webView.loadUrl(intent.getStringExtra(WebViewNavigator.EXTRA_URL).orEmpty(), headers)
    }
}
