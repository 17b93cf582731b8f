package app.mainactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the main screens: says whether the activity took a back press itself (an open player
 * layer), so a fragment's own back handling stands aside.
 */
public abstract class BaseMainFragment extends AppCompatActivity {
    public abstract boolean isSwipeEnabled();
}
