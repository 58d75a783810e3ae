/*
 * Shows the picture whose Uri arrives in the arguments under "pictureUri". Accepting navigates to
 * the camera screen and hands the same Uri back under the same key.
 */
package pl.brilanex.asystentui.ui.picture

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.databinding.FragmentPictureBinding
import pl.brilanex.asystentui.ui.FragmentBase
import unnamed.BackClickListener

class PictureFragment : FragmentBase() {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentPictureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPictureBinding.inflate(inflater, container, false)

        // Null when the arguments or the key are absent, and that null then reaches both the image
        // view and the accept navigation.
        val uri = arguments?.getParcelable<Uri>("pictureUri")

        binding.acceptBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_PictureFragment_to_CameraFragment,
                bundleOf("pictureUri" to uri)
            )
        }

        binding.cancelBtn.setOnClickListener(BackClickListener(this, 8))

        binding.editBtn.setOnClickListener {

        }

        binding.picture.setImageURI(uri)

        return binding.root
    }
}
