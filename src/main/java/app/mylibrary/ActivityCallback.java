/*
 * Callback that hands its receiver a MyLibraryActivity through one method.
 */
package app.mylibrary;

import com.valnodex.ui.views.my_library.MyLibraryActivity;

public interface ActivityCallback {
    void onActivity(MyLibraryActivity myLibraryActivity);
}
