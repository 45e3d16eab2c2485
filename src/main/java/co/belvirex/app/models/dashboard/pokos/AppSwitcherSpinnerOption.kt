/*
 * An empty class with no fields, so instances compare only by identity.
 */
package co.belvirex.app.models.dashboard.pokos

class AppSwitcherSpinnerOption
