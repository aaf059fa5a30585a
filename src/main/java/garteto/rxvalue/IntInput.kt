package garteto.rxvalue

/** An int-valued graph value (size, index or condition); [garteto.rxvirtual.IntValue] is one. */
interface IntInput
