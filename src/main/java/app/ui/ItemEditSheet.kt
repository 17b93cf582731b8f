package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.ui.binding.ChangeAvatarOptionsBinding
import com.valnodex.ui.views.profile.ProfileFragment
import views.ViewUtils

/**
 * The avatar's options (change, delete, never mind) over dialog_fragment_change_avatar_options,
 * written in its plainest form from its callers (ProfileFlowClickHandler, the app/ui/fragments
 * listeners); its Hilt base (SettingsFragmentBase) waits in src/pending. It takes the profile screen's
 * fonts; the chosen action goes to [callback].
 */
class ItemEditSheet(@JvmField val callback: (Action) -> Unit) : BaseDialogFragment() {
    /**
     * Never mind sends nothing to callback, so these two are the only values it ever receives.
     */
    enum class Action { Change, Delete }

    lateinit var binding: ChangeAvatarOptionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeAvatarOptionsBinding.inflate(inflater, container, false)
        // This throws unless the sheet is shown as a child of ProfileFragment, since the language
        // and fonts come from there.
        val profile = requireParentFragment() as ProfileFragment
        val isFarsi = profile.appPreference.isFarsi()
        ViewUtils.applyTypeface(binding.root, profile.appFonts.getProFont(isFarsi))
        binding.title.typeface = profile.appFonts.getBoldFont(isFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss is called on each button, and the sheet closes either
        // way.
        binding.changeAvatarButton.setOnClickListener { callback(Action.Change); dismiss() }
        binding.deleteAvatarButton.setOnClickListener { callback(Action.Delete); dismiss() }
        binding.neverMindButton.setOnClickListener { dismiss() }
    }
}
