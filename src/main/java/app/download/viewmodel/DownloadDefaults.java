/*
 * Defines one public integer constant whose value is zero.
 */
package app.download.viewmodel;

public final class DownloadDefaults {
   public static final int COUNT = 0;
}
