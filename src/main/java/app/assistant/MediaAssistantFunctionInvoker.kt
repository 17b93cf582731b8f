package app.assistant

import android.util.Log
import androidx.appfunctions.AppFunctionContext
import androidx.appfunctions.AppFunctionFunctionNotFoundException
import androidx.appfunctions.service.AppFunctionConfiguration
import androidx.appfunctions.service.internal.AppFunctionInvoker
import androidx.appfunctions.service.internal.ConfigurableAppFunctionFactory.AppFunctionInstantiationException
import app.assistant.MediaAssistant as MediaAssistantFunctions

class MediaAssistantFunctionInvoker : AppFunctionInvoker {
  override val supportedFunctionIds: Set<String> =
    setOf("com.valnodex.player.MediaAssistantFunctions#playMedia")

  override suspend fun unsafeInvoke(
    request: AppFunctionContext,
    functionId: String,
    parameters: Map<String, Any?>,
  ): Any? =
    when (functionId) {
      "com.valnodex.player.MediaAssistantFunctions#playMedia" -> {
        // The function holder is only created through a factory registered by the application.
        val provider = request.context.applicationContext as? AppFunctionConfiguration.Provider
        // Without an application context that provides the factory, or without a factory for this
        // class, the call fails with AppFunctionInstantiationException and no instance is made.
        val factory = provider?.appFunctionConfiguration?.enclosingClassFactories?.get(MediaAssistantFunctions::class.java)
        if (factory == null) {
          Log.d(
            "AppFunctions",
            "Unable to find custom factory for [" + MediaAssistantFunctions::class.java.toString() + "]",
          )
          throw AppFunctionInstantiationException(
            "Unable to instantiate " + MediaAssistantFunctions::class.java.toString() +
              ". Either setup a custom factory with AppFunctionConfiguration or provide a public no-arg constructor."
          )
        }
        val assistant = factory.invoke() as MediaAssistantFunctions
        // The query parameter must be present and a String; a null or other type throws a cast
        // exception.
        assistant.playQuery(query = parameters["query"] as String)
      }
      else -> throw AppFunctionFunctionNotFoundException("Unable to find ${functionId}")
    }
}
