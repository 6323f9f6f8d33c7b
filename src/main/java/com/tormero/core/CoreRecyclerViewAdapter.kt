package com.tormero.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CoreRecyclerViewAdapter<T, V : ViewBinding> :
    RecyclerView.Adapter<CoreViewHolder<T, V>>() {
    var items: MutableList<T>
    var selectedItem: T? = null

    init {
        items = ArrayList<T>()
    }

    abstract fun bindItem(binding: V, item: T, context: Context)
    abstract fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding
    /**
     * By default a click only records the item as selected. An override drops this unless it calls
     * super.
     */
    open fun bindClickListener(holder: CoreViewHolder<T, V>, item: T) {
        holder.binding.root.setOnClickListener {
            selectedItem = item
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onBindViewHolder(holder: CoreViewHolder<T, V>, position: Int) {
        val item = items[position]
        bindClickListener(holder, item);
        bindItem(holder.binding, item, holder.context)
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder<T, V> {
        @Suppress("UNCHECKED_CAST")
        val inflateBinding: V = inflateBinding(parent, viewType) as V
        return CoreViewHolder(inflateBinding)
    }

        /**
         * Copies dataList, so later changes to the caller's list don't reach the adapter until
         * this is called again. Selection resets to the first item; an empty list keeps the old
         * selection. All rows are rebound via notifyDataSetChanged.
         */
        // A JVM name apart from the items property's setter.
        @JvmName("replaceItems")
        fun setItems(
            dataList: List<T>
        ) {
            val oldItems = this.items

            if (dataList.isNotEmpty()) {
                this.selectedItem = dataList[0]
            }

            val newItems: MutableList<T> = ArrayList(dataList)

            // Update the list
            oldItems.clear()
            oldItems.addAll(newItems)
            this.notifyDataSetChanged()
        }
}
