/*
 * Holds no properties, and instances differ only by identity.
 */
package co.belvirex.commondomain.pokos

class CountrySpinnerState
