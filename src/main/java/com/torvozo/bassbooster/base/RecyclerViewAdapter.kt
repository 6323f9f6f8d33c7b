/*
 * Lets shared code edit the rows of any adapter through one mutable list.
 */
package com.torvozo.bassbooster.base

/**
 * An adapter whose rows are the items of this list.
 */
interface RecyclerViewAdapter<Model> {
    val items: MutableList<Model>
}
