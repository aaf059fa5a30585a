/*
 * Both checks use equals, so a changed item counts as a removal plus an insertion and never as an
 * in-place change.
 */
package garteto.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Item callback for items that compare by equals(): the same item and the same content are one
 * question for them.
 */
open class DiffCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
