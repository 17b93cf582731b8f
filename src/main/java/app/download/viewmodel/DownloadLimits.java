/*
 * Defines one public integer constant whose value is zero.
 */
package app.download.viewmodel;

public final class DownloadLimits {
   public static final int MAX_VALUE = 0;
}
