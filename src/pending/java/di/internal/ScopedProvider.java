/*
 * Memberless subtype of kj.a_2; DoubleCheck.of wraps values of this type.
 */
package di.internal;

public interface ScopedProvider<T> extends kj.a_2<T> {}
