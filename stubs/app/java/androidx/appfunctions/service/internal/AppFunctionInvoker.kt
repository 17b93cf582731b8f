// Stand-in for androidx.appfunctions.service.internal (the appfunctions alphas are not served by the
// registry): the interface of the invoker that the system's app-functions service calls, and the
// error for a function holder that can't be made; only what the app's invoker uses.
package androidx.appfunctions.service.internal

import androidx.appfunctions.AppFunctionContext

/** Calls the app functions of [supportedFunctionIds] by id, with their parameters by name. */
interface AppFunctionInvoker {
    val supportedFunctionIds: Set<String>

    suspend fun unsafeInvoke(
        appFunctionContext: AppFunctionContext,
        functionIdentifier: String,
        parameters: Map<String, Any?>,
    ): Any?
}

class ConfigurableAppFunctionFactory private constructor() {
    /** Thrown when the class that holds an app function can't be made. */
    class AppFunctionInstantiationException(errorMessage: String) : RuntimeException(errorMessage)
}
