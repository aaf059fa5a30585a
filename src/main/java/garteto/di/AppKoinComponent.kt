package garteto.di

/** A KoinComponent living as long as the app. */
interface AppKoinComponent : KoinComponent
