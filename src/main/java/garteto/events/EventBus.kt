/*
 * A synchronous in-process broadcaster. post calls every subscriber directly, and there is no way
 * to unsubscribe.
 */
package garteto.events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each posted event to every subscriber, in subscription order, on the posting thread.
 */
class EventBus {
    /**
     * Copy-on-write: a subscriber added during a post is not called by that post. If a subscriber
     * throws, the subscribers after it are skipped.
     */
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    fun post(event: Any) {
        subscribers.forEach { it(event) }
    }
}
