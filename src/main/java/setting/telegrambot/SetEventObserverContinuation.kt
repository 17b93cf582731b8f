/*
 * Binds a Telegram bot fragment to its view model's state flow while the fragment is at least
 * STARTED. Each BotState is mapped to views. Disconnected shows the loading view, and a connected
 * bot shows either the pairing layout with a countdown or the connected profile. Idle states are
 * handed to ShowBotIdleContinuation on the main dispatcher. The countdown is driven by one
 * CountdownTicker kept on the fragment and posted to its main handler.
 */
package setting.telegrambot

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnodex.ui.views.setting.telegram_bot.TelegramBotFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.playback.events.BotState
import kotlinx.coroutines.flow.Flow
import app.text.normalize
import app.text.sanitize
import views.ViewUtils

internal class SetEventObserverContinuation(
    private val fragment: TelegramBotFragment,
) {

    suspend fun run() {
        // Collection starts when the lifecycle reaches STARTED and is cancelled when it drops
        // below it, then restarts; run suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveStateContinuation(fragment).run()
        }
    }

    class ObserveStateContinuation(
        private val fragment: TelegramBotFragment,
    ){
        suspend fun run() {
            // The view model value is cast to TelegramBotViewModel and its state to a Flow of
            // BotState; a different type throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            ((fragment.viewModel.value as TelegramBotViewModel).state as Flow<BotState>).collect(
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
                    is BotState.BotDisconnected -> fragment.binding.loadingView.visibility = View.VISIBLE
                    is BotState.BotConnected -> {
                        fragment.binding.loadingView.hide()

                        // A connected state must carry a bot; a null bot throws here.
                        val bot = value.bot!!

                        val mainHandler = fragment.mainHandler

                        // Only the exact status "pending" shows the pairing UI; any other status,
                        // including null, shows the connected UI.
                        if (bot.status == "pending") {
                            ViewUtils.hide(fragment.binding.statusConnected)
                            ViewUtils.hide(fragment.binding.disconnectLayout)

                            ViewUtils.show(fragment.binding.statusPending)
                            ViewUtils.show(fragment.binding.notConnectedLayout)
                            fragment.binding.telegramBotHash.text = bot.pairHash

                            val currTime = System.currentTimeMillis()

                            // The expiry string has its dots removed and is padded or cut to 13
                            // digits to read as milliseconds; for example "1234567890.5" becomes
                            // "12345678905", then "1234567890500". A null expiry throws.
                            var expireAtInMillis = bot.pairExpireAt!!.replace(".", "")

                            val length = 13 - expireAtInMillis.length

                            if (length > 0) {
                                // add zeros for conversion
                                for (count in 0 until length) {
                                    expireAtInMillis += "0"
                                }
                            }

                            val countDownTime = expireAtInMillis.take(13).toLong()

                            // Remaining milliseconds until expiry; an expiry already in the past
                            // gives a negative value.
                            fragment.lastCheckTime = countDownTime - currTime

                            val countdownRun = fragment.countdownTicker

                            // Any ticker already posted is removed first, so repeated pending
                            // states do not leave two countdowns running.
                            if (countdownRun != null) {
                                mainHandler.removeCallbacks(countdownRun)
                            }

                            fragment.countdownTicker =
                                CountdownTicker(
                                    fragment,
                                )

                            // A zero delay runs the new ticker on the next pass of the main
                            // handler's queue.
                            mainHandler.postDelayed(
                                fragment.countdownTicker!!,
                                0,
                            )
                        } else {
                            ViewUtils.hide(fragment.binding.statusPending)
                            ViewUtils.hide(fragment.binding.notConnectedLayout)

                            ViewUtils.show(fragment.binding.statusConnected)
                            ViewUtils.show(fragment.binding.disconnectLayout)

                            // The full name keeps a space between the sanitized parts, while the
                            // name field below joins the normalized parts with no separator.
                            fragment.binding.telegramFullname.text =
                                "${bot.firstname.sanitize()} ${bot.lastname.sanitize()}"

                            fragment.binding.telegramUsername.text = bot.username?.sanitize()

                            fragment.binding.telegramName.text =
                                "${bot.firstname.normalize()}${bot.lastname.normalize()}"
                        }
                    }
                    is BotState.BotIdle -> {
                        // Idle handling is explicitly switched to the main dispatcher before it
                        // touches the fragment.
                        withContext(Dispatchers.Main) {
                            ShowBotIdleContinuation(fragment, value).run()
                        }
                    }
                }
            }
        }
    }
}
