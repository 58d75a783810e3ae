package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the fragment's default CreationExtras; both modes behave the same
class FragmentCreationExtrasLambda(
    private val fragment: Fragment,
    private val mode: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Read on each call, so the extras reflect the fragment's current arguments and host.
        return fragment.defaultViewModelCreationExtras
    }
}
