package garteto.imagestate

/** State of an engine session as set from outside; only held here. */
class SessionState
