package app.profile.support

import com.valnodex.ui.views.my_library.MyLibraryActivity

/**
 * MyLibraryActivity's storage-type choice, in the one-argument form its storage chooser is built
 * with: ProfileSelectionHandler's MyLibraryActivity branch, which stores the chosen location.
 */
fun ProfileSelectionHandler(activity: MyLibraryActivity) = ProfileSelectionHandler(activity, 1)
