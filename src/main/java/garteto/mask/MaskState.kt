/*
 * Two states only; a when that covers Idle and Changed is exhaustive.
 */
package garteto.mask

enum class MaskState { Idle, Changed }
