/*
 * Component factory that passes its container straight to TransportRegistrar.b and returns
 * whatever that call produces, unchanged.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportFactoryB implements ComponentFactory {

	@Override // com.google.firebase.components.ComponentFactory
	public final Object create(ComponentContainer componentContainer) {
		return TransportRegistrar.b(componentContainer);
	}
}
