package garteto.effect

/** Gives effect resource URLs; the repo holder only keeps it. */
interface EffectUrlProvider
