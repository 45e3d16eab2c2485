package co.belvirex.app.models.sailthru

import co.belvirex.commondomain.integrations.Integration

/** Sailthru marketing settings (the SAILTHRU entry of the integration settings). */
class SailthruIntegration : Integration()
