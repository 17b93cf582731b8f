/*
 * Marker interface for components that supply an untyped object on demand.
 */
package app.resource;

public interface GeneratedComponent extends Supplier<Object> {
}
