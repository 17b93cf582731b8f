/*
 * Mirrors the view model's library badge count onto the bottom navigation and the navigation rail.
 * observe collects the count flow inside repeatOnLifecycle, and each emitted value goes to a
 * collector that removes or sets the badge on whichever of the two views the binding holds.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.R
import com.valnodex.ui.views.activity_main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the view model's count as a numeric badge on the Library (`main_nav_library`)
 * navigation item. A count of zero or less removes the badge.
 */
object LibraryBadgeObserver {

    suspend fun MainActivity.observe() {
        // Collection runs while the activity is at least CREATED and is cancelled when it drops
        // below that state.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            LibraryBadgeUpdater.update(this@observe)
        }
    }

    private object LibraryBadgeUpdater {

        suspend fun update(context: MainActivity) {
            context.viewModel.libraryBadgeCount.collect(BadgeCountCollector(context))
        }

        private class BadgeCountCollector(private val context: MainActivity) : FlowCollector<Int> {

            override suspend fun emit(value: Int) {
                if (value <= 0) {
                    context.binding.bottomNavigation?.removeBadge(R.id.main_nav_library)

                    context.binding.navigationRail?.removeBadge(R.id.main_nav_library)
                } else {
                    // Either view may be null in the binding and is then skipped; a value of 3
                    // gives each present view a badge reading 3.
                    context.binding.bottomNavigation?.let {
                        val badge = it.getOrCreateBadge(R.id.main_nav_library)
                        badge.number = value
                    }

                    context.binding.navigationRail?.let {
                        val badge = it.getOrCreateBadge(R.id.main_nav_library)
                        badge.number = value
                    }
                }
            }
        }
    }
}
