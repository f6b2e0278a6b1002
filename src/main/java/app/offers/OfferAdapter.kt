/*
 * A RecyclerView adapter with one offer row per ProductItem and at most one selected position.
 * setItems swaps the list and redraws every row; setSelectedPosition redraws only the old and new
 * rows. A click reports the item and its current position through onItemClick and does not change
 * the selection itself.
 */
package app.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppStrings
import app.di.DrawableRes
import app.di.IdRes
import app.di.LayoutRes
import subscription.ProductItem
import java.text.DecimalFormat

/**
 * The paywall's offer list: name, price and weekly price of each offer, the selected one marked.
 */
class OfferAdapter(
    private val context: Context,
    private val onItemClick: (ProductItem, Int) -> Unit,
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    private var items: MutableList<ProductItem> = mutableListOf()
    /**
     * NO_POSITION means nothing is selected, so every row gets the unselected background.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val offerView: View = view.findViewById(IdRes.offer_view)
        val name: TextView = view.findViewById(IdRes.offer_name)
        val price: TextView = view.findViewById(IdRes.offer_price)
        val perWeek: TextView = view.findViewById(IdRes.offer_per_week)
    }

    fun setItems(items: MutableList<ProductItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Skipped on the first selection, when there is no earlier row to redraw.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    fun getItem(position: Int): ProductItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_offer_adapty, parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.sku
        holder.price.text = item.getFormattedPrice()
        // The weekly figure is getAnnualPrice() / 52 formatted with "#.##", at most two decimals
        // and no trailing zeros; e.g. an annual price of 104 shows 2.
        holder.perWeek.text = context.getString(
            AppStrings.offer_price_per_week,
            "${item.currency} ${DecimalFormat("#.##").format(item.getAnnualPrice() / 52)}"
        )
        holder.offerView.setBackgroundResource(
            if (position == selectedPosition) DrawableRes.subs_bg_offer_selected else DrawableRes.subs_bg_offer_unselected
        )
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it is current after rows move; a row already
            // being removed reports NO_POSITION and the click is dropped.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(items[it], it) }
        }
    }
}
