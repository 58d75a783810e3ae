/*
 * Shows the gallery ViewModel's text in a TextView for as long as the fragment's view exists. The
 * binding is created in onCreateView and dropped in onDestroyView, and the LiveData observer is
 * tied to the view lifecycle so it stops with the view.
 */
package pl.brilanex.asystentui.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import pl.brilanex.asystentui.databinding.FragmentGalleryBinding
import unnamed.LiveDataObserver
import unnamed.TextViewUpdater

class GalleryFragment : Fragment() {

    private var _binding: FragmentGalleryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val galleryViewModel =
            ViewModelProvider(this)[GalleryViewModel::class.java]

        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // viewLifecycleOwner rather than the fragment removes the observer at onDestroyView, so it
        // never writes into a released binding.
        galleryViewModel.text.observe(viewLifecycleOwner,
            LiveDataObserver(3, TextViewUpdater(binding.textGallery, 0)))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not keep it alive after destruction.
        _binding = null
    }
}
