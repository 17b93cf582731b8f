// Stand-in for androidx.appfunctions (androidx.appfunctions:appfunctions; its alphas are not served
// by the registry): the context an app function is called with, and the error for a function id the
// app does not have; only what the app's invoker (app.assistant.MediaAssistantFunctionInvoker) uses.
package androidx.appfunctions

import android.content.Context

/** The execution context of an app function. */
interface AppFunctionContext {
    /** The Android context. */
    val context: Context
}

/** Thrown when the caller asks for a function that does not exist. */
class AppFunctionFunctionNotFoundException(errorMessage: String? = null) : Exception(errorMessage)
