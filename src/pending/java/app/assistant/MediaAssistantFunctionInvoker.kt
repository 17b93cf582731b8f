package app.assistant

import android.util.Log
import q.c_2
import q.g0_2
import u.a_2
import v.b_2
import v.d_2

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
        val provider = request.context.applicationContext as? a_2.b_2
        // Without an application context that provides the factory, or without a factory for this
        // class, the call fails with d_2 and no instance is made.
        val factory = provider?.a()?.a?.get(MediaAssistantFunctions::class.java)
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
        assistant.playMedia(query = parameters["query"] as String)
      }
      else -> throw g0_2("Unable to find ${functionId}")
    }
}
