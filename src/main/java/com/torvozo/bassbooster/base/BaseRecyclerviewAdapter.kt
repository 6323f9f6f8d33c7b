/*
 * Base adapter whose subclasses fill the shared items list; getItemCount is final and always
 * reports that list's size.
 */
package com.torvozo.bassbooster.base

import androidx.recyclerview.widget.RecyclerView
import com.torvozo.bassbooster.ui.setting.languages.LanguageListener

abstract class BaseRecyclerviewAdapter<Model> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerViewAdapter<Model> {

    override val items = mutableListOf<Model>()
    var clickListener: LanguageListener? = null

    final override fun getItemCount(): Int = items.count()
}
