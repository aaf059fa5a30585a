package garteto.flow

import kotlinx.coroutines.flow.Flow

/** A cold flow of sign-in values; each collection runs [upstream] again. */
open class SignInFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream
