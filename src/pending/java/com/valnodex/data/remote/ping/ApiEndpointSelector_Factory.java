/*
 * Factory for ApiEndpointSelector that holds two d_2 providers, one for AppPreference and one for
 * NetworkHelper. Each get() asks both providers for a value and passes them to newInstance, so
 * every call builds a new selector. create is the way to obtain the factory, since its constructor
 * is private; newInstance lets callers build a selector straight from values they already hold.
 */
package com.valnodex.data.remote.ping;

import app.media2.NetworkHelper;

import com.valnodex.utils.AppPreference;

import hj.d_2;

public final class ApiEndpointSelector_Factory implements d_2 {
    private final d_2<AppPreference> appPreferenceProvider;
    private final d_2<NetworkHelper> networkHelperProvider;

    private ApiEndpointSelector_Factory(d_2<AppPreference> appPreferenceProvider, d_2<NetworkHelper> networkHelperProvider) {
        this.appPreferenceProvider = appPreferenceProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    public static ApiEndpointSelector_Factory create(d_2<AppPreference> appPreferenceProvider, d_2<NetworkHelper> networkHelperProvider) {
        return new ApiEndpointSelector_Factory(appPreferenceProvider, networkHelperProvider);
    }

    public static ApiEndpointSelector newInstance(AppPreference appPreference, NetworkHelper networkHelper) {
        return new ApiEndpointSelector(appPreference, networkHelper);
    }

    @Override // hj.d_2
    public ApiEndpointSelector get() {
        return newInstance(this.appPreferenceProvider.get(), this.networkHelperProvider.get());
    }
}
