package garteto.effectdata

/** Where effect resources come from. */
interface EffectResourceSource
