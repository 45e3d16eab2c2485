package co.belvirex.app.utils.iterable

/** Push registration and handling through Iterable. */
interface IterablePushNotificationHelperInterface
