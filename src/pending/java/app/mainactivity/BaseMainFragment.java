package app.mainactivity;

import i.FragmentHost;

/**
 * Base for main screens that say whether swiping is allowed.
 */
public abstract class BaseMainFragment extends FragmentHost {
    public abstract boolean isSwipeEnabled();
}
