package app.livedata

/**
 * Wraps a value posted through LiveData, so observers get each posting as a new object even when
 * the value repeats.
 */
class AuthStateHolder<T>(@JvmField val state: T)
