package co.belvirex.app.models.app

/** The customer's favourite store (PreferencesHelperInterface.favoriteStore). */
class StoreLocation
