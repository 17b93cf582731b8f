/*
 * Copies dependencies from three providers into the fields of a DomainPingService. injectMembers
 * takes one value from each provider and passes it to a static setter that assigns the field
 * directly. Because the setters are static, they can also be called with values obtained
 * elsewhere.
 */
package com.valnodex.data.remote.ping;

import com.valnodex.utils.AppPreference;

import dagger.MembersInjector;

// This class is used by generated code to inject the members needed by this object.
public final class DomainPingService_MembersInjector implements MembersInjector<DomainPingService> {
  private final javax.inject.Provider<AppPreference> appPreferenceProvider;

  /**
   * This provider and domainProvider both supply DomainApi; keeping them separate lets the ping
   * and domain fields receive different instances.
   */
  private final javax.inject.Provider<DomainApi> pingProvider;

  private final javax.inject.Provider<DomainApi> domainProvider;

  public DomainPingService_MembersInjector(javax.inject.Provider<AppPreference> appPreferenceProvider,
      javax.inject.Provider<DomainApi> pingProvider, javax.inject.Provider<DomainApi> domainProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.pingProvider = pingProvider;
    this.domainProvider = domainProvider;
  }

  public static MembersInjector<DomainPingService> create(javax.inject.Provider<AppPreference> appPreferenceProvider,
      javax.inject.Provider<DomainApi> pingProvider, javax.inject.Provider<DomainApi> domainProvider) {
    return new DomainPingService_MembersInjector(appPreferenceProvider, pingProvider, domainProvider
);
  }

  @Override
  public void injectMembers(DomainPingService instance) {
    // Each get() runs at injection time, so the instance holds whatever each provider returns at
    // that moment.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectPing(instance, pingProvider.get());
    injectDomain(instance, domainProvider.get());
  }

  public static void injectAppPreference(DomainPingService instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectPing(DomainPingService instance, DomainApi ping) {
    instance.ping = ping;
  }

  public static void injectDomain(DomainPingService instance, DomainApi domain) {
    instance.domain = domain;
  }
}
