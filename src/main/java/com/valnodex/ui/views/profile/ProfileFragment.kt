package com.valnodex.ui.views.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core.AppFonts
import app.ui.ItemEditSheet
import app.mainactivity.MainViewModel
import app.media2.CoroutineErrors
import app.media2.NetworkHelper
import app.dialog.FontPreviewFragment as ImageSourceDialog
import app.dialog.ImageSource
import app.profile.support.AvatarPickResultCallback
import app.profile.support.DeleteAvatarJob
import app.profile.support.NameChangeDialog
import app.profile.support.PasswordChangeAction
import app.profile.support.PasswordChangeDialog
import app.profile.support.ProfileSelectionHandler
import app.profile.support.ReferralShareClickListener
import app.profile.support.ObserveProfileJob
import app.profile.support.ProfileBaseFragment
import app.profile.support.ProfileViewModel
import app.ui.binding.FragmentProfileBinding
import com.valnodex.R
import com.valnodex.utils.AppPreference
import helpers.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.ViewUtils
import java.io.File
import javax.inject.Inject

/**
 * The account screen, opened from the settings screen: the stored profile (avatar, name, username,
 * account type with the licence expiry) and the account actions. Its listeners in
 * app/profile/support reach it through these members.
 */
class ProfileFragment : ProfileBaseFragment() {

    /**
     * Reassigned on each onCreateView, so it always refers to the current view.
     */
    lateinit var binding: FragmentProfileBinding

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Kept as a Lazy field so the listeners in app/profile/support can read it.
     */
    @JvmField
    val activityViewModel: Lazy<MainViewModel> = activityViewModels()

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var appFonts: AppFonts

    /** The open password, name and gift-code dialogs, kept so the event observer can close them. */
    @JvmField
    var repository: DialogFragment? = null

    @JvmField
    var nameDialog: DialogFragment? = null

    @JvmField
    var giftCodeDialog: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        val isFarsi = appPreference.isFarsi()
        // The regular font goes on the whole tree first, then bold on the title and name.
        // Reversed, the bold would be overwritten.
        ViewUtils.applyTypeface(binding.root, appFonts.getProFont(isFarsi))
        binding.pageTitle.typeface = appFonts.getBoldFont(isFarsi)
        binding.profileName.typeface = appFonts.getBoldFont(isFarsi)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(app.profile.support.ProfileBackClickListener(this, 0))
        // Logging out needs the server (offline it only says so) and a confirmation (app.ui.SettingsFragment).
        binding.profileLogout.setOnClickListener(app.profile.support.NetworkGatedClickListener(this))
        // Runs in the view's lifecycle scope, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch { ObserveProfileJob(this@ProfileFragment)() }
        // The buy item asks MainActivity to begin the purchase.
        binding.profileBuyItem.setOnClickListener(app.profile.support.ProfileActionClickListener(this))
        // The gift button opens the gift-code dialog.
        binding.giftButton.setOnClickListener(app.profile.support.ProfileSheetClickListener(this))
        // Observed with the view's lifecycle, so a recreated view gets the current state and the
        // old one gets nothing.
        viewModel.uiState.observe(viewLifecycleOwner) { app.profile.support.ProfileEventObserver(this).invoke(it.state) }
        // ProfileMenuClickListener variant 0 (it opens app.ui.WelcomeFragment, which waits with its
        // Hilt base and merged listeners): the password dialog, kept for the event observer.
        binding.profileChangePassword.setOnClickListener {
            // Kept so the event observer can dismiss it when the change is answered.
            repository = PasswordChangeDialog(PasswordChangeAction(this)).also { it.showSafely(childFragmentManager) }
        }
        // The name dialog, filled with the stored name; ProfileSelectionHandler mode 0 sends the new one.
        binding.profileChangeName.setOnClickListener {
            // The stored name is read at tap time, so a name changed meanwhile is shown.
            nameDialog = NameChangeDialog(AppPreference.readProfile(appPreference).name, ProfileSelectionHandler(this, 0))
                .also { it.showSafely(childFragmentManager) }
        }
        binding.profileVerification.setOnClickListener(app.profile.support.VerificationClickListener(this, 0))
        // MultiActionClickListener mode 0 (merged with sheets that exist nowhere): the warning
        // opens the verification screen as the row does.
        binding.verificationWarning.setOnClickListener(app.profile.support.VerificationClickListener(this, 0))
        // WarningDismissClickListener mode 0 (merged with the material date picker's own
        // listener and the video menu's delete row): hides the warning.
        binding.closeVerificationWarningView.setOnClickListener { ViewUtils.hide(binding.verificationWarning) }
        // The invite row shares the referral link (ReferralShareClickListener).
        binding.profileFreeDiscriptionWithInvite.setOnClickListener(ReferralShareClickListener(this))
        // The avatar's options sheet; its answer is ProfileFlowClickHandler mode 0 (merged with
        // MyLibraryActivity's auth-state handler, on player members that exist nowhere): Change opens the
        // image source dialog, anything else deletes the avatar.
        binding.profileChangeAvatar.setOnClickListener {
            ItemEditSheet { action ->
                if (action == ItemEditSheet.Action.Change) {
                    ImageSourceDialog { source -> pickAvatar(source) }.showSafely(childFragmentManager)
                } else {
                    // Runs on IO in the view model's scope, so the delete goes on if the screen
                    // closes. Its failures go to CoroutineErrors.handler.
                    viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineErrors.handler) { DeleteAvatarJob(viewModel)() }
                }
            }.showSafely(childFragmentManager)
        }
    }

    /** Where the camera writes the photo it takes, while it is open. */
    private var cameraUri: Uri? = null

    /** The picked image goes to AvatarPickResultCallback, which uploads it (a photo by the uri the camera wrote). */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val photo = cameraUri
            AvatarPickResultCallback(this).onActivityResult(
                if (photo != null) ActivityResult(result.resultCode, Intent().setData(photo)) else result
            )
        }

    /**
     * ImagePickerCallback's job: it builds its intent with an image cropper library that exists
     * nowhere (w7/x7 in the tree), so the system's picker and camera are asked instead.
     */
    private fun pickAvatar(source: ImageSource) {
        cameraUri = if (source == ImageSource.Camera) {
            // The authority must match the FileProvider declared for the app. The same cache file
            // is used each time, so each photo replaces the last.
            FileProvider.getUriForFile(requireContext(), "com.valnodex.provider", File(requireContext().cacheDir, "avatar.jpg"))
        } else null
        val intent = when (source) {
            ImageSource.Gallery -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            // The write grant lets the camera app write into the file behind the uri.
            ImageSource.Camera -> Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        activityResultLauncher.launch(intent)
    }
}
