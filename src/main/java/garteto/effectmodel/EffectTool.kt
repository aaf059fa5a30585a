package garteto.effectmodel

/** A tool of the effects screen and its categories. */
class EffectTool(@JvmField val categories: List<EffectCategory>)
