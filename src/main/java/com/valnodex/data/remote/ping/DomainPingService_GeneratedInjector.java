package com.valnodex.data.remote.ping;

// This class is used by generated code to inject the members needed by this object.
public interface DomainPingService_GeneratedInjector {
  /**
   * The component cast in Hilt_DomainPingService.inject calls this to fill the service's fields.
   */
  void injectDomainPingService(DomainPingService domainPingService);
}
