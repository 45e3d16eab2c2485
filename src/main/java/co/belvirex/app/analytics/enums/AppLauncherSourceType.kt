package co.belvirex.app.analytics.enums

/** How the app was launched. */
enum class AppLauncherSourceType { DIRECT, DEEP_LINK, PUSH_NOTIFICATION }
