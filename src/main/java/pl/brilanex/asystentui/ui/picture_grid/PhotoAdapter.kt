/*
 * Binds the photos list it was given to grid cells that show each photo's description and its
 * picture scaled to fit inside the cell. It keeps a reference to the list and reads it by position
 * on every bind.
 */
package pl.brilanex.asystentui.ui.picture_grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import pl.brilanex.asystentui.databinding.ItemPhotoBinding
import unnamed.DispatchRunnable

/** The photos of the picture grid; a click hands the photo to [onPhotoClick]. */
class PhotoAdapter(
    private val photos: List<PhotoModel>,
    private val onPhotoClick: (PhotoModel) -> Unit
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(val binding: ItemPhotoBinding, val onPhotoClick: (PhotoModel) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Held on the holder so that code given the holder can reach the cell's progress bar.
         */
        val progressBar: CircularProgressBar = binding.circularProgressBar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false), onPhotoClick)

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        holder.binding.photoDescription.text = photo.description
        Glide.with(holder.itemView).load(photo.uri).centerInside().into(holder.binding.photoImageView)
        // Reset on each bind, so the listener always carries the photo now at this position; the
        // work is posted to the view's queue rather than run inside the click, with the holder,
        // the photo and kind 21.
        holder.itemView.setOnClickListener { it.post(DispatchRunnable(21, holder, photo)) }
    }

    override fun getItemCount(): Int = photos.size
}
