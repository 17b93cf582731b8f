/*
 * Holds the profile API and a packages response that stays null until some caller assigns it.
 */
package app.repository;

import com.valnodex.data.remote.main.ProfileApi;
import com.valnodex.data.remote.responses.purchase.PackagesResponse;

public final class ProfileDataHolder {
    public final ProfileApi api;
    public PackagesResponse packages;

    public ProfileDataHolder(ProfileApi api) {
        this.api = api;
    }
}
