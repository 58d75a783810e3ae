/*
 * Shows console log entries in a RecyclerView, one row per ConsoleModel, with date and message
 * text. The list is read directly on each count and bind, so changes to it appear only after the
 * owner notifies the adapter.
 */
package pl.brilanex.asystentui.ui.console

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.brilanex.asystentui.R

class ConsoleAdapter(
    private val logList: List<ConsoleModel>
) : RecyclerView.Adapter<ConsoleAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return logList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = logList[position]
        // The date is nullable, and Kotlin's toString on null returns "null", so an entry without
        // a date shows that word.
        holder.txtDate.text = item.date.toString()
        holder.txtMessage.text = item.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_console_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDate: TextView = itemView.findViewById(R.id.txt_date)
        val txtMessage: TextView = itemView.findViewById(R.id.txt_message)
    }
}
