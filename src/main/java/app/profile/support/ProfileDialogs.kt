package app.profile.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.dialog.BaseDialogFragment
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.DialogFragmentChangeNameBinding
import app.util.FileNameUtils
import com.valnodex.R
import com.valnodex.ui.views.profile.ProfileFragment
import views.ViewUtils

/**
 * The profile's password and name dialogs, in their plainest form over their layouts. The fuller
 * ones (app/ui/WelcomeFragment and app/ui/SearchFragment2, with their Hilt bases) wait in
 * src/pending: obfuscated Intrinsics and Hilt names on some 30 lines each, and their buttons go
 * through listeners merged with screens that exist nowhere. Both take the profile screen's fonts,
 * as those dialogs did, and hide (not dismiss) on confirm: ProfileEventObserver dismisses them on
 * success and shows them again on failure.
 */
private fun BaseDialogFragment.applyProfileFonts(root: View, vararg bold: TextView) {
    // requireParentFragment throws when the dialog has no parent fragment, and the cast throws
    // under any parent but ProfileFragment. Both dialogs must be shown from the profile screen's
    // child fragment manager.
    val profile = requireParentFragment() as ProfileFragment
    // One isFarsi reading picks both fonts, so the regular and bold faces match the same language.
    val isFarsi = profile.appPreference.isFarsi()
    ViewUtils.applyTypeface(root, profile.appFonts.getProFont(isFarsi))
    // Bold is set after the tree-wide face, so the listed views end up bold.
    bold.forEach { it.typeface = profile.appFonts.getBoldFont(isFarsi) }
}

/** The password dialog (app/ui/WelcomeFragment's job); confirm is ui.hilt.ActionClickListener mode 1. */
class PasswordChangeDialog(private val callback: PasswordChangeAction) : BaseDialogFragment() {
    lateinit var binding: ChangePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container. The dialog attaches the returned root itself.
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        applyProfileFonts(binding.root, binding.title, binding.changePassword)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismiss() }
        binding.changePassword.setOnClickListener {
            val old = FileNameUtils.textOf(binding.oldPasswordInput)
            val new = FileNameUtils.textOf(binding.newPasswordInput)
            // The old password must be given and the new one typed twice the same.
            when {
                // An empty old password stops here, before the new ones are compared.
                old.isEmpty() -> Toast.makeText(context, getString(R.string.enter_old_password), Toast.LENGTH_SHORT).show()
                // Two empty new fields are equal and pass. Only the old password is checked for
                // being empty.
                new != FileNameUtils.textOf(binding.confirmNewPasswordInput) ->
                    Toast.makeText(context, getString(R.string.password_not_equal), Toast.LENGTH_SHORT).show()
                else -> {
                    // The callback runs before hide. ProfileEventObserver later dismisses the
                    // dialog, or shows it again on failure.
                    callback.invoke(old, new)
                    dialog?.hide()
                }
            }
        }
    }
}

/** The name dialog (app/ui/SearchFragment2's job), filled with [text]; confirm is ui.library.LibraryActionClickListener kind 2. */
class NameChangeDialog(private val text: String, private val listener: ProfileSelectionHandler) : BaseDialogFragment() {
    lateinit var binding: DialogFragmentChangeNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentChangeNameBinding.inflate(inflater, container, false)
        applyProfileFonts(binding.root, binding.title, binding.changeName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newName.setText(text)
        // Cursor at the end of the filled-in name. text.length is always within the text just set.
        binding.newName.setSelection(text.length)
        binding.cancel.setOnClickListener { dismiss() }
        binding.changeName.setOnClickListener {
            // An empty name is ignored and the dialog stays open.
            val name = FileNameUtils.textOf(binding.newName).trim()
            if (name.isNotEmpty()) {
                // The trimmed name is sent, not the raw input.
                listener.invoke(name)
                dialog?.hide()
            }
        }
    }
}
