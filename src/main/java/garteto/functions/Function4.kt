/*
 * Names a four-argument function type; because it is an alias, any matching lambda fits.
 */
package garteto.functions

typealias Function4<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
