/*
 * Returns a new list of the registrar's components in the same order. Each named component is
 * copied with its factory replaced by a TracingComponentFactory around the original, and unnamed
 * ones pass through unchanged.
 */
package app.tracing;

import java.util.ArrayList;
import java.util.List;

public final class ComponentTraceWrapper {
    public ComponentTraceWrapper() {}

    public final List<wb.a_2<?>> wrapComponents(
            com.google.firebase.components.ComponentRegistrar registrar) {
        ArrayList result = new ArrayList();
        for (wb.a_2<?> component : registrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                TracingComponentFactory factory = new TracingComponentFactory(name, component);
                // Only field f differs from the original, and the new factory still calls the
                // original component's f.
                component = new wb.a_2<>(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        factory,
                        component.g);
            }
            result.add(component);
        }
        return result;
    }
}
