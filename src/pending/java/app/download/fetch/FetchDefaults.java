/*
 * Holds default values for the download library's enums, listener and configuration, all assigned
 * once in the static initializer when the class is first loaded.
 */
package app.download.fetch;

import fetchcore.DownloadError;
import fetchcore.EnqueueAction;
import fetchcore.FetchListener;
import fetchcore.LoggingSetup;
import fetchcore.NetworkType;
import fetchcore.Priority;
import fetchcore.SortOrder;
import fetchcore.Status;

import fetchconfig.FetchConfiguration;

public final class FetchDefaults {
    public static final NetworkType defaultNetworkType;
    public static final FetchConfiguration defaultConfig;
    public static final Status defaultRequestType;
    public static final Priority defaultPriority;
    public static final NetworkType defaultNotificationSetting;
    public static final SortOrder defaultSortOrder;
    public static final EnqueueAction defaultEnqueueAction;
    public static final DownloadError defaultError;
    public static final FetchListener defaultFetchListener;

    static {
        defaultNetworkType = NetworkType.ALL;
        // The notification default reuses the NetworkType enum, with GLOBAL_OFF.
        defaultNotificationSetting = NetworkType.GLOBAL_OFF;
        defaultPriority = Priority.NORMAL;
        defaultError = DownloadError.NONE;
        // defaultRequestType and defaultError become the starting status and error that
        // TaskDispatcher.copyRequestToInfo writes into new records.
        defaultRequestType = Status.NONE;
        defaultSortOrder = SortOrder.ASC;
        defaultEnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;
        new LoggingSetup();
        defaultFetchListener = new FetchListener();
        FetchConfiguration configuration = new FetchConfiguration();
        // The default configuration differs from a bare FetchConfiguration only in this namespace.
        configuration.namespace = "fetch2";
        defaultConfig = configuration;
    }
}
