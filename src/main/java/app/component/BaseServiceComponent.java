package app.component;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines the fragment and dialog injector interfaces of the fragments in the build; each screen
 * that joins adds its injector (app.lyrics.FragmentInjector, today.TodayFragmentInjector, ...).
 */
public abstract class BaseServiceComponent
implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    auth.AuthMethodFragmentInjector,
    app.register.viewmodel.RegisterFragmentInjector,
    app.profile.LoginFragmentInjector,
    verification.VerificationInjectionTarget,
    verification.VerificationInjectionTargetAlt,
    verification.PhoneInjectionTarget,
    app.discover.DiscoverFragmentInjector,
    app.musicvideo.ui.MusicVideoFragmentInjector,
    app.ui.equalizer.EqualizerInjector,
    melmetia.ImportFilesInjector,
    app.dialog.TermsDialogInjector,
    app.torvotia.TorvoTiaInjector,
    setting.telegrambot.FragmentInjector,
    app.profile.support.SupportInjector,
    setting.hilt.SettingFragmentInjector,
    taborders.TabOrdersFragmentInjector,
    ui.actions.SettingQualityFragmentInjector,
    settingabout.FragmentInjector,
    app.devices.FragmentInjector,
    app.dialog.AiAssistantInjector,
    app.dialog.RatingDialogInjector,
    app.purchase.FragmentInjector,
    ui.library.LibraryFragmentInjector,
    app.albums.UserAlbumsInjector,
    ui.library.artists.ArtistsFragmentInjector,
    app.library.playlist.PlaylistsCallback,
    today.TodayFragmentInjector,
    ui.library.songs.AppComponent,
    app.library.likedsongs.FragmentInjector,
    app.albumdetail.AlbumDetailCallback,
    app.artist.ArtistDetailInjector,
    app.playlist.detail.PlayListDetailInjector,
    playlistdetail.MyPlayListDetailFragmentInjector,
    app.dialog.SheetFragmentInjector,
    app.ui.dialog.EditTitleDialogInjector,
    app.ui.dialog.SongsDialogInjector,
    app.ui.dialog.SimpleConfirmDialogInjector,
    app.playlist.FragmentInjector,
    app.download.viewmodel.DownloadFragmentComponent,
    app.search.SearchFragmentCallback,
    app.search.allresult.DeepSearchInjector,
    collection.ui.CollectionInjector,
    app.mylibrary.mysongs.FragmentInjector,
    app.settings.storage.StorageFragmentInjector,
    app.dialog.InfoDialogInjector,
    app.dialog.rationale.CardOptionsInjector,
    app.dialog.rationale.ThemeFragmentInjector,
    app.dialog.rationale.PreviewCardInjector,
    app.dialog.SettingsFragmentComponent,
    app.ui.SettingsFragmentComponent,
    app.fonts.preview.TextInputDialogEntryPoint, // mainmisc
    app.library.obsalin.LibraryObsaLinComponent, // libvideos
    app.report.ui.FragmentInjector, app.ui.settings.SettingsFragmentInjector, // mainmisc
    app.dialog.PermissionDialogInjector, app.fonts.preview.RedeemDialogEntryPoint, // mainmisc
    app.dialog.ConfirmDialogInjector, app.lyrics.FragmentInjector, // lyrics
    app.ui.dialog.PlaylistPickerListener, // addplaylist
    app.fonts.preview.FontPreviewListener, app.dialog.ImagePickerInjector, // profile
    app.dialog.rationale.SheetInjector, // storage
    app.ui.fragments3.PlaylistFragmentInjector, // playlist download state
    app.ui.fragments.TabFragmentInjector,
    GeneratedComponent {
}
