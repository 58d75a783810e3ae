/*
 * Lists every PhotoFilter value of the photo editor library, in enum order, each as a row with the
 * filter's name over a centre-cropped thumbnail of the picture. The list is built once from the
 * enum, and clicks are wired once per holder to a MultiClickListener with kind 1.
 */
package pl.brilanex.asystentui.ui.picture_editor.filters

import android.net.Uri
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ja.burhanrashid52.photoeditor.PhotoFilter
import pl.brilanex.asystentui.databinding.RowFilterViewBinding
import unnamed.MultiClickListener

/** The photo editor's filters, each named over the picture; a click hands it to [filterListener]. */
class FilterViewAdapter(val filterListener: FilterListener, private val pictureUri: Uri?) :
    RecyclerView.Adapter<FilterViewAdapter.ViewHolder>() {

    /**
     * The names are the enum constants' names as they are.
     */
    val mPairList: List<Pair<String, PhotoFilter>> = PhotoFilter.values().map { Pair(it.name, it) }

    fun interface FilterListener {
        fun onFilterSelected(photoFilter: PhotoFilter)
    }

    inner class ViewHolder(val binding: RowFilterViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(RowFilterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener(MultiClickListener(1, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtFilterName.text = mPairList[position].first
        // Every row loads the same plain picture, so a thumbnail does not preview its filter.
        Glide.with(holder.itemView).load(pictureUri).centerCrop().into(holder.binding.imgFilterView)
    }

    override fun getItemCount(): Int = mPairList.size
}
