package garteto.core

/** Resolves a tool's file paths; the tool view models only hold it. */
interface FilePathParser
