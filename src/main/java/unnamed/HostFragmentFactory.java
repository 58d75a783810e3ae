/*
 * FragmentFactory that ignores the supplied class loader and builds each fragment through the
 * fragment manager's host. It passes the host's g field, the fragment class name and null as the
 * third argument.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

public final class HostFragmentFactory extends FragmentFactory {
    public final FragmentManager fragmentManager;

    public HostFragmentFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String fragmentName) {
        FragmentManager fm = fragmentManager;
        return fm.getHost().instantiate(fm.getHost().g, fragmentName, null);
    }
}
