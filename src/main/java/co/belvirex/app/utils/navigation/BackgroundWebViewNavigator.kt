package co.belvirex.app.utils.navigation

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads a page in an off-screen web view, e.g. to set a web sign-in session's cookies.
 */
object BackgroundWebViewNavigator {

    /**
     * Only the latest page is kept; opening another destroys the previous web view.
     */
    private var webView: WebView? = null

    fun openBackgroundWebView(context: Context, url: String) {
        webView?.destroy()
        // The application context keeps the web view from holding on to an activity.
        webView = WebView(context.applicationContext).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps redirects inside this web view instead of opening a
            // browser.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }
}
