/*
 * Lists HUD styles as icons in a RecyclerView and reports a tapped HUD to the itemClicked callback
 * given at construction. setItems swaps in a whole new list and redraws every row.
 */
package com.jalvibex.radar.ui.headupdisplay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HudStyleItemBinding

class HudListAdapter(private val itemClicked : (HUD) -> Unit): RecyclerView.Adapter<HudListAdapter.HudViewHolder>() {

    /**
     * Holds the list reference passed to setItems, and it is empty until the first call.
     */
    private var items = listOf<HUD>()

    class HudViewHolder(val binding: HudStyleItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HudViewHolder, position: Int) {

        val item = items[position]

        holder.binding.imageView.setImageResource(item.iconRectangularResId)

        // Each bind sets a fresh listener that captures this row's item, so a click reports the
        // HUD the row last showed.
        holder.itemView.setOnClickListener {
            itemClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HudViewHolder {
        val binding = HudStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HudViewHolder(binding)
    }

    fun setItems(items: List<HUD>){
        this.items = items
        notifyDataSetChanged() //data change
    }

    override fun getItemCount() = items.size
}
