/*
 * Collects Profile values from a ProfileFlow built on the fragment's preferences and draws each
 * one into the fragment's views: the avatar image, the name, the username and an account-type
 * line. The account-type line shows a subscription with its expiry date and time while the licence
 * has not yet expired, and the regular type otherwise. Collection lasts until the flow completes
 * or the calling coroutine is cancelled.
 */
package app.profile.support

import app.core.ProfileFlow
import com.valnodex.R
import com.valnodex.data.remote.responses.Profile
import com.valnodex.ui.views.profile.ProfileFragment
import com.valnodex.utils.CustomGlideModule
import app.profile.support.TimeFormatter.formatDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

class ObserveProfileJob(
    private val fragment: ProfileFragment,
) {
    suspend operator fun invoke() {
        // buffer(Int.MAX_VALUE) is an unlimited buffer. The producer never suspends waiting for
        // rendering, and every value is kept and drawn in order.
        val flow = ProfileFlow(fragment.appPreference).buffer(Int.MAX_VALUE)
        val collector = ProfileCollector(fragment)
        flow.collect(collector)
    }

    class ProfileCollector(
        private val fragment: ProfileFragment,
    ) : FlowCollector<Profile> {
        /**
         * This touches views and calls requireContext, which throws if the fragment is detached,
         * so collection must stay tied to the fragment's view lifetime on the main thread.
         */
        override suspend fun emit(value: Profile) {
            CustomGlideModule.ImageLoader.loadProfile(
                fragment.requireContext(),
                value.avatar,
                fragment.binding.profileChangeAvatar as android.widget.ImageView,
            )

            fragment.binding.profileName.text = value.name
            fragment.binding.profileUsername.text = value.username
            val accountTypeView = fragment.binding.profileAccountType
            val viewModel = fragment.viewModel
            val licenceExpireAt = value.licenceExpireAt
            val context = fragment.requireContext()
            // licenceExpireAt is compared with System.currentTimeMillis, so it is read as epoch
            // milliseconds. A value equal to now counts as expired.
            val accountType = if (licenceExpireAt > System.currentTimeMillis()) {
                val subscribed = context.getString(R.string.account_type_formatter_type_subscribed)
                val language = viewModel.appPreference.getAppLanguage()
                val date = ExpiryDate(licenceExpireAt.toLong())
                // Hour and minute are padded to two digits
                val hour = date.hour
                val hourText = hour.toString()
                // A single digit gets a leading zero, so hour 7 and minute 5 give "07:05", while
                // 14 and 30 stay "14:30".
                val paddedHour = if (hourText.length == 1) "0$hour" else hourText
                val minute = date.minute
                val minuteText = minute.toString()
                val time = "$paddedHour:${if (minuteText.length == 1) "0$minute" else minuteText}"
                // Persian calendar date for "fa", Gregorian date otherwise
                val expiry = if (language == "fa") {
                    "${formatDate(date.persianYear, date.persianMonth, date.persianDay, true)} - $time"
                } else {
                    "${formatDate(date.year, date.month, date.day, false)} - $time"
                }
                // The subscribed label and the expiry text fill the formatter's two arguments.
                context.getString(R.string.account_type_formatter, subscribed, expiry)
            } else {
                context.getString(R.string.account_type_formatter_type_regular)
            }
            accountTypeView.text = accountType
        }
    }
}
