package co.belvirex.app.analytics.managers

import android.content.Context
import dagger.Lazy
import io.branch.referral.Branch

/** Sends analytics events to Branch; the instance is created on first use. */
class BranchAnalyticsManager(branch: Lazy<Branch>, context: Context)
