/*
 * Suspending conversion contract; implementers write only map, and convert forwards to it.
 */
package com.picsart.mapper

/** Maps an input to an output, possibly suspending. */
interface MapperSuspend<I, O> {
    suspend fun map(data: I): O

    /** The same as [map] unless a mapper says otherwise. */
    suspend fun convert(data: I): O = map(data)
}
