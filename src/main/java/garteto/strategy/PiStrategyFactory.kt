package garteto.strategy

/** Builds the processing strategies of a tool; the wrinkle tool only holds it. */
interface PiStrategyFactory
