package com.torvozo.bassbooster.ui.setting.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.bassbooster.databinding.ItemLanguageBinding
import com.torvozo.bassbooster.model.LanguageContent
import com.torvozo.bassbooster.utils.LanguageProvider

/**
 * Language rows with one selected row. The stored language starts selected; a tap moves the
 * selection (LanguageItemClickListener) and tells the listener.
 */
class LanguagesAdapter(languageProvider: LanguageProvider) :
    RecyclerView.Adapter<LanguagesAdapter.LanguageItemHolder>() {

    @JvmField
    var selectedLanguage: LanguageContent? = languageProvider.getCurrentLanguage()

    @JvmField
    val items = ArrayList<LanguageContent>()

    @JvmField
    var listener: LanguageListener? = null

    fun setItems(languages: List<LanguageContent>) {
        items.clear()
        items.addAll(languages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemHolder =
        LanguageItemHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: LanguageItemHolder, position: Int) {
        val language = items[position]
        holder.binding.iconView.setImageResource(language.imgIcon)
        holder.binding.labelText.setText(language.title)
        holder.binding.root.isSelected = language == selectedLanguage
        holder.binding.root.setOnClickListener(LanguageItemClickListener(this, language))
    }

    class LanguageItemHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
