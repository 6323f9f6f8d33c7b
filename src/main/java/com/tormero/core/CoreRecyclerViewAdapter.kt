package com.tormero.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CoreRecyclerViewAdapter<T, V : ViewBinding> :
    RecyclerView.Adapter<CoreViewHolder<T, V>>() {
    /**
     * Null entries are allowed and reach bindItem as null.
     */
    private val items: MutableList<T?>
    private var selectedItem: T? = null

    init {
        items = ArrayList<T?>()
    }

    abstract fun bindItem(binding: V, item: T?, context: Context?)
    abstract fun inflateBinding(parent: ViewGroup?, viewType: Int): V
    /**
     * By default a click only records the item as selected. An override drops this unless it calls
     * super.
     */
    open fun bindClickListener(holder: CoreViewHolder<T, V>, o: T?) {
        holder.binding.root.setOnClickListener {
            selectedItem = o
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
        val inflateBinding: V = inflateBinding(parent, viewType)
        return CoreViewHolder(inflateBinding)
    }

    companion object {
        /**
         * Copies dataList, so later changes to the caller's list don't reach the adapter until
         * this is called again. Selection resets to the first item; an empty list keeps the old
         * selection. All rows are rebound via notifyDataSetChanged.
         */
        fun <T> setItems(
            adapter: CoreRecyclerViewAdapter<T?, *>,
            dataList: MutableList<T?>
        ) {
            val oldItems = adapter.items

            if (dataList.isNotEmpty()) {
                adapter.selectedItem = dataList[0]
            }

            val newItems: MutableList<T?> = ArrayList(dataList)
            val oldItemsCopy: MutableList<T?> = ArrayList(oldItems) // Tạo một bản sao của oldItems

            // Update the list
            oldItems.clear()
            oldItems.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }
}
