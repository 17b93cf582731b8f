/*
 * Declares the injector that InjectableDownloadFragment calls once on attach.
 */
package app.download.viewmodel;

import com.valnodex.ui.views.download.DownloadFragment;

public interface DownloadFragmentComponent {
   void inject(DownloadFragment fragment);
}
