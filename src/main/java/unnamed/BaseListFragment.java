package unnamed;

import androidx.fragment.app.ListFragment;

/**
 * The base of the app's list fragments.
 */
public class BaseListFragment extends ListFragment {
}
