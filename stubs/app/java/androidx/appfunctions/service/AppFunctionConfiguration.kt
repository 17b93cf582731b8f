// Stand-in for androidx.appfunctions.service.AppFunctionConfiguration (the appfunctions alphas are not
// served by the registry): the factories of the classes that hold app functions, by class, and the
// Provider that the application implements; only what the app and its invoker use.
package androidx.appfunctions.service

class AppFunctionConfiguration private constructor(
    /** The factories of the classes that hold app functions, by class. */
    val enclosingClassFactories: Map<Class<*>, () -> Any>,
) {
    /** Implemented by the android.app.Application that supplies the configuration. */
    interface Provider {
        val appFunctionConfiguration: AppFunctionConfiguration
    }

    class Builder {
        private val factories = LinkedHashMap<Class<*>, () -> Any>()

        fun <T : Any> addEnclosingClassFactory(enclosingClass: Class<T>, factory: () -> T): Builder =
            apply { factories[enclosingClass] = factory }

        fun build(): AppFunctionConfiguration = AppFunctionConfiguration(factories.toMap())
    }
}
