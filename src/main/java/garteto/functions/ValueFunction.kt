package garteto.functions

/** A function of one value, as FunctionWrapper wraps it. */
typealias ValueFunction = (Any?) -> Unit
