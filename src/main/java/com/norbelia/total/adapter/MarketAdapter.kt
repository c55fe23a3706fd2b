/*
 * Binds a list of AdminParams to RecyclerView rows that show a logo, a name, a description, an APK
 * size and a download button. Callers fill the list with addItems or empty it with clearItems, and
 * each call redraws the whole list. onBindViewHolder loads the logo with Glide, formats the size
 * and lets DownloadHelper wire the button. Row and button taps go to an optional
 * OnItemActionListener, looked up at click time, so it may be set after rows exist.
 */
package com.norbelia.total.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.databinding.AgItemOtherAppBinding
import com.norbelia.total.utils.DownloadHelper
import com.norbelia.total.view.round.RoundTextView
import com.bumptech.glide.Glide

import java.math.BigDecimal
import java.math.RoundingMode

class MarketAdapter(private val activity: AGBaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Backing list for the item count, binding and click lookups. Changes should go through
     * addItems or clearItems so the view is notified.
     */
    val items = ArrayList<AdminParams>()

    private var listener: OnItemActionListener? = null


    fun addItems(arrayList: ArrayList<AdminParams>) {
        items.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * BigDecimal takes the exact binary value of the double and rounds it half up to two places.
     * For example, 1.2345 gives "1.23" and 3.0 gives "3.00".
     */
    fun formatSize(size: Double): String {
        val bd = BigDecimal(size)
        val bd1 = bd.setScale(2, RoundingMode.HALF_UP)
        return bd1.toString()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val binding = AgItemOtherAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalViewHolder(binding);
    }

    /**
     * A null argument is ignored, so this method cannot clear a listener once one is set.
     */
    fun setListener(l: OnItemActionListener?) {
        if (l != null) {
            listener = l
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is NormalViewHolder) {
            val params = items[position]
            // The placeholder shows until the image at the fixed prefix plus logo_url loads.
            Glide.with(activity).load("https://files.example/" + params.logo_url)
                .placeholder(R.mipmap.k)
                .into(holder.logoView)

            holder.titleView.text = params.name
            holder.descView.text = params.app_desc

            // The size is shown only when apk_file_size parses to a nonzero number. Empty,
            // unparsable or zero text hides the view.
            val hasSixe =
                (!TextUtils.isEmpty(params.apk_file_size) && (params.apk_file_size.toDoubleOrNull() ?: 0.0) != 0.0)
            holder.sizeView.visibility = if (hasSixe) View.VISIBLE else View.GONE
            if (hasSixe) {
                try {
                    // The stored number is divided by 1024 and labelled M. For example, "2048"
                    // gives "2.00 M".
                    val size: Double = params.apk_file_size.toDouble() / 1024
                    holder.sizeView.text = "${formatSize(size)} M"
                } catch (e: Exception) {

                }
            }

            DownloadHelper.bind(holder.downloadButton, activity, params)
        }
    }

    inner class NormalViewHolder(private val binding: AgItemOtherAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val logoView: ImageView = binding.ivIOALogo
        val titleView: TextView = binding.tvIOATitle
        val descView: TextView = binding.tvIODesc
        val sizeView: TextView = binding.tvSize
        val downloadButton: RoundTextView = binding.downBtn

        init {
            itemView.setOnClickListener {
                // Uses the holder's position at click time to fetch the matching entry from items.
                listener?.onItemClick(position, items[position])
            }

            downloadButton.setOnClickListener {
                listener?.onDownload(position, items[position], downloadButton)
            }
        }
    }

    interface OnItemActionListener {
        fun onItemClick(position: Int, item: AdminParams)
        fun onDownload(position: Int, item: AdminParams, button: RoundTextView)
    }
}
