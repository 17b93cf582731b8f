package app.assistant

import android.util.Log
import androidx.appfunctions.AppFunctionContext as c_2
import androidx.appfunctions.AppFunctionFunctionNotFoundException as g0_2
import androidx.appfunctions.service.AppFunctionConfiguration as a_2
import androidx.appfunctions.service.internal.AppFunctionInvoker as b_2
import androidx.appfunctions.service.internal.ConfigurableAppFunctionFactory.AppFunctionInstantiationException as d_2
import app.assistant.MediaAssistant as MediaAssistantFunctions

class MediaAssistantFunctionInvoker : b_2 {
  override val supportedFunctionIds: Set<String> =
    setOf("com.valnodex.player.MediaAssistantFunctions#playMedia")

  override suspend fun unsafeInvoke(
    request: c_2,
    functionId: String,
    parameters: Map<String, Any?>,
  ): Any? =
    when (functionId) {
      "com.valnodex.player.MediaAssistantFunctions#playMedia" -> {
        // The function holder is only created through a factory registered by the application.
        val provider = request.context.applicationContext as? a_2.Provider
        // Without an application context that provides the factory, or without a factory for this
        // class, the call fails with d_2 and no instance is made.
        val factory = provider?.appFunctionConfiguration?.enclosingClassFactories?.get(MediaAssistantFunctions::class.java)
        if (factory == null) {
          Log.d(
            "AppFunctions",
            "Unable to find custom factory for [" + MediaAssistantFunctions::class.java.toString() + "]",
          )
          throw d_2(
            "Unable to instantiate " + MediaAssistantFunctions::class.java.toString() +
              ". Either setup a custom factory with AppFunctionConfiguration or provide a public no-arg constructor."
          )
        }
        val assistant = factory.invoke() as MediaAssistantFunctions
        // The query parameter must be present and a String; a null or other type throws a cast
        // exception.
        assistant.playQuery(query = parameters["query"] as String)
      }
      else -> throw g0_2("Unable to find ${functionId}")
    }
}
