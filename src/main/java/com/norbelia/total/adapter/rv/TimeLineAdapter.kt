/*
 * Shows a list of ExpressSubData entries as a timeline in a RecyclerView, one row per entry with
 * its time and context text. getItemViewType marks only the first row as type 0, and
 * onBindViewHolder uses that type to pick the text color, the dot drawable and whether the status
 * label shows, then bind fills in the text.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norbelia.total.R
import com.norbelia.total.bean.ExpressSubData

class TimeLineAdapter(
    context: Context, traceList: List<ExpressSubData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var traces: List<ExpressSubData> = ArrayList()

    init {
        this.traces = traceList
    }

    /**
     * Both view types share one layout; only the binding step differs.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder(
        inflater.inflate(R.layout.U, parent, false)
    )

    override fun getItemCount(): Int = traces.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as ViewHolder
        // Each branch sets every styled property, because a recycled holder keeps the look of its
        // last row, e.g. one shown at position 0 and reused at position 3.
        if (getItemViewType(position) == 0) {
            viewHolder.statusText.visibility = View.INVISIBLE
            // Opaque ARGB 0xFF555555, darker than the 0xFF999999 used for later rows.
            viewHolder.timeText.setTextColor(-0xaaaaab)
            viewHolder.contextText.setTextColor(-0xaaaaab)
            viewHolder.dotView.setBackgroundResource(R.drawable.y)
        } else if (getItemViewType(position) == 1) {
            viewHolder.statusText.visibility = View.VISIBLE
            viewHolder.timeText.setTextColor(-0x666667)
            viewHolder.contextText.setTextColor(-0x666667)
            viewHolder.dotView.setBackgroundResource(R.drawable.z)
        }
        viewHolder.bind(traces[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView = itemView.findViewById(R.id.k5)
        val contextText: TextView = itemView.findViewById(R.id.j5)
        val statusText: TextView = itemView.findViewById(R.id.H6)
        val dotView: TextView = itemView.findViewById(R.id.F5)

        fun bind(trace: ExpressSubData) {
            timeText.text = trace.time
            contextText.text = trace.context
        }
    }

    companion object
}
