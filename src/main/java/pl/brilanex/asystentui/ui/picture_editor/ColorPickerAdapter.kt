/*
 * Shows a fixed list of colour ints as a horizontal strip of swatches, one holder per colour, so a
 * position maps straight to its colour. getDefaultColors resolves the ten editor colours against a
 * Context into the ints the adapter expects, and the caller sets the listener before attaching the
 * adapter.
 */
package pl.brilanex.asystentui.ui.picture_editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.databinding.ColorPickerItemListBinding
import unnamed.MultiClickListener

/** A row of colour swatches; a click hands the colour to [onColorPickerClickListener]. */
class ColorPickerAdapter(val colorPickerColors: List<Int>) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Must be assigned right after construction; both callers in these files do so before the
     * adapter is set on its RecyclerView.
     */
    lateinit var onColorPickerClickListener: OnColorPickerClickListener

    fun interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int)
    }

    inner class ViewHolder(val binding: ColorPickerItemListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * Set once per holder rather than on every bind, so recycling a row adds no further
         * listeners; the holder is passed along with the adapter.
         */
        holder.itemView.setOnClickListener(MultiClickListener(0, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list holds resolved colour ints, not resource ids, so they go to setBackgroundColor
        // as they are.
        holder.binding.colorPickerView.setBackgroundColor(colorPickerColors[position])
    }

    override fun getItemCount(): Int = colorPickerColors.size

    companion object {
        /** The editor's colours (R.color.*_color_picker). */
        fun getDefaultColors(context: Context): List<Int> = listOf(
            R.color.blue_color_picker, R.color.brown_color_picker, R.color.green_color_picker,
            R.color.orange_color_picker, R.color.red_color_picker, R.color.red_orange_color_picker,
            R.color.sky_blue_color_picker, R.color.violet_color_picker, R.color.yellow_color_picker,
            R.color.yellow_green_color_picker
        ).map { ContextCompat.getColor(context, it) }
    }
}
