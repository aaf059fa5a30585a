package garteto.effect

/** Anything an effects list shows as one entry. */
interface EffectHolder
