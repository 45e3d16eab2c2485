/*
 * Marker interface for the mobile versions API service; it declares no calls.
 */
package co.belvirex.app.utils.apiservices

interface BelvirexMobileVersionsService
