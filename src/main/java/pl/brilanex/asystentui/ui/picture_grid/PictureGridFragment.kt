/*
 * Shows the activity-scoped photos list in a two-column grid. A tapped photo goes through
 * CallbackDispatcher with kind 23, accept asks CameraActivity to return the photos, and cancel
 * hands BackClickListener a navigation action that leads to the camera.
 */
package pl.brilanex.asystentui.ui.picture_grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.GridLayoutManager
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.databinding.FragmentPictureGridBinding
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.camera.CameraViewModel
import pl.brilanex.asystentui.ui.camera.CameraViewModelFactory
import unnamed.BackClickListener
import unnamed.CallbackDispatcher

/**
 * The photos taken so far: a photo opens in the editor again, accept returns them all, cancel goes
 * back to the camera for more.
 */
class PictureGridFragment : Fragment() {

    lateinit var binding: FragmentPictureGridBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPictureGridBinding.inflate(inflater, container, false)
        // Same activity scope and factory as the editor, so this grid sees the photos the editor
        // added.
        val viewModel = ViewModelProvider(requireActivity(), CameraViewModelFactory()).get(CameraViewModel::class.java)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The adapter gets the view model's list itself, so it reads whatever the list holds at
        // bind time.
        binding.recyclerView.adapter = PhotoAdapter(viewModel.photos) { CallbackDispatcher(this, 23).invoke(it) }
        binding.acceptBtn.setOnClickListener { (requireActivity() as CameraActivity).returnPhotos() }
        binding.cancelBtn.setOnClickListener(
            BackClickListener(ActionOnlyNavDirections(R.id.action_PictureGridFragment_to_CameraFragment), 6))
        return binding.root
    }
}
