package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object WebViewNavigator {
    /**
     * WebViewActivity reads these keys back, so change both places together.
     */
    const val EXTRA_URL = "url"
    const val EXTRA_SHOULD_LOGIN = "should_login"
    const val EXTRA_HEADERS = "headers"

    /**
     * Opens [url] in WebViewActivity. shouldLogin marks a page of a sign-in flow (see
     * WebViewActivity); headers go with the first request only.
     */
    fun openWebViewActivity(
        context: Context,
        url: String,
        shouldLogin: Boolean,
        headers: Map<String, String> = emptyMap()
    ) {
        // Headers travel as a Bundle of strings; an empty map gives an empty bundle.
        val intent = Intent(context, WebViewActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_SHOULD_LOGIN, shouldLogin)
            .putExtra(EXTRA_HEADERS, Bundle().apply { headers.forEach(::putString) })
        // Needed when started from an application or service context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
