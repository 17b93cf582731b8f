package app.dialog.rationale

import app.mainactivity.NotificationResultHandler
import app.mainactivity.SelectionHandler
import com.melvilia.sdk.Beacon
import com.valnodex.ui.views.activity_main.MainActivity
import storage.StorageLocation

/**
 * MainActivity's start, as MyLibraryActivity's: while no storage type is chosen, the storage-type
 * chooser asks for it and SelectionHandler stores the answer (downloads wait for a chosen type); at a
 * start with a type chosen, the notification permission is asked for (NotificationResultHandler).
 */
fun MainActivity.askStorageType() {
    // MustSelect is the only value that opens the chooser; any other stored type goes straight to
    // the permission request.
    if (appPreference.getStorageType() == StorageLocation.MustSelect) {
        FetchManager(SelectionHandler(this)).showDialog(supportFragmentManager)
    } else {
        // This branch never runs in a start that shows the chooser, so both prompts never appear
        // at once.
        Beacon.requestPermission(this, NotificationResultHandler(this) as (Boolean) -> Unit)
    }
}
