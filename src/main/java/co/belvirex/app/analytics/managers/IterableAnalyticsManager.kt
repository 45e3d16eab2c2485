package co.belvirex.app.analytics.managers

import com.iterable.iterableapi.IterableApi
import dagger.Lazy

/** Sends analytics events to Iterable; the instance is created on first use. */
class IterableAnalyticsManager(iterableApi: Lazy<IterableApi>)
