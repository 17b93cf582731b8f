package setting.telegrambot

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.playback.events.BotState
import app.text.normalize
import app.text.sanitize
import app.util.ViewUtils

internal class SetEventObserverContinuation(
    private val fragment: TelegramBotFragment,
) {

    suspend fun run() {
        // Collection runs only while the fragment is at least STARTED. It stops in the background
        // and restarts from the current state on return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveStateContinuation(fragment).run()
        }
    }

    class ObserveStateContinuation(
        private val fragment: TelegramBotFragment,
    ){
        suspend fun run() {
            fragment.viewModel.state.collect(
                StateCollector(
                    fragment,
                ),
            )
        }

        class StateCollector(
            private val fragment: TelegramBotFragment,
        ) : FlowCollector<BotState> {
            override suspend fun emit(value: BotState) {
                when (value) {
                    is BotState.BotDisconnected -> fragment.binding.progressBar.visibility = View.VISIBLE
                    is BotState.BotConnected -> {
                        fragment.binding.progressBar.hide()

                        // A connected state is assumed to always carry a bot, so a null bot here
                        // throws.
                        val bot = value.bot!!

                        val mainHandler = fragment.mainHandler

                        // A "pending" bot shows the pairing views with a countdown. Any other
                        // status shows the paired profile.
                        if (bot.status == "pending") {
                            ViewUtils.hide(fragment.binding.pairedInfoView)
                            ViewUtils.hide(fragment.binding.pairedActionView)

                            ViewUtils.show(fragment.binding.pairingInfoView)
                            ViewUtils.show(fragment.binding.pairingActionView)
                            fragment.binding.pairHashText.text = bot.pairHash

                            val currTime = System.currentTimeMillis()

                            var expireAtInMillis = bot.pairExpireAt!!.replace(".", "")

                            val length = expireAtInMillis.length - 13

                            if (length > 0) {
                                // add zeros for conversion
                                for (count in 0..length) {
                                    expireAtInMillis += "0"
                                }
                            }

                            val countDownTime = expireAtInMillis.toLong()

                            // lastCheckTime is the time left, in milliseconds, until the pairing
                            // expires. For example, an expiry of 1000000060000 at a current time
                            // of 1000000000000 gives 60000.
                            fragment.lastCheckTime = countDownTime - currTime

                            val countdownRun = fragment.countdownRunnable

                            // Any earlier countdown is removed first, so repeated pending states
                            // never leave two runnables ticking.
                            if (countdownRun != null) {
                                mainHandler.removeCallbacks(countdownRun)
                            }

                            fragment.countdownRunnable =
                                CountdownRunnable(
                                    fragment,
                                )

                            // A zero delay starts the first tick on the next main-looper pass.
                            mainHandler.postDelayed(
                                fragment.countdownRunnable!!,
                                0,
                            )
                        } else {
                            ViewUtils.hide(fragment.binding.pairingInfoView)
                            ViewUtils.hide(fragment.binding.pairingActionView)

                            ViewUtils.show(fragment.binding.pairedInfoView)
                            ViewUtils.show(fragment.binding.pairedActionView)

                            // The name and username pass through sanitize before display. The
                            // avatar text joins the normalized first and last names.
                            fragment.binding.nameText.text =
                                "${bot.firstname.sanitize()} ${bot.lastname.sanitize()}"

                            fragment.binding.usernameText.text = bot.username?.sanitize()

                            fragment.binding.avatarText.text =
                                "${bot.firstname.normalize()}${bot.lastname.normalize()}"
                        }
                    }
                    is BotState.BotIdle -> {
                        // The idle state is handled on the main dispatcher because it touches
                        // views.
                        withContext(Dispatchers.Main) {
                            ShowBotIdleContinuation(fragment, value).run()
                        }
                    }
                }
            }
        }
    }
}
