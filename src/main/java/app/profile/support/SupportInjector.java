package app.profile.support;

import com.valnodex.ui.views.profile.ProfileFragment;

/**
 * ProfileBaseFragment casts its generated component to this type and calls it once per instance.
 */
public interface SupportInjector {
    /**
     * Takes exactly ProfileFragment, so other fragment types need their own inject method.
     */
    void inject(ProfileFragment fragment);
}
