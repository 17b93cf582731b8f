/*
 * Reacts to one ProfileEventContainer at a time by switching on the ordinal of its event, and
 * always returns Unit. Success events for the password, name and gift code show a string, then
 * dismiss the matching dialog held on the fragment and clear that field. The password and name
 * failure events show a string and show the same dialog's Dialog again. Avatar and general events
 * only show a string, and ordinal 14 takes its message from the container.
 */
package app.profile.support;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import app.playback.events.ProfileEventContainer;
import com.valnodex.R;
import com.valnodex.ui.views.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import helpers.KeyboardHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Turns profile view model events into messages and dialog updates; the verification events
 * (ordinals 9 to 12, not posted here) throw.
 */
public final class ProfileEventObserver implements Function1 {
    public final ProfileFragment fragment;

    public ProfileEventObserver(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        ProfileEventContainer event = (ProfileEventContainer) o;
        Intrinsics.checkNotNullParameter(event, "it");
        // The branches depend on the enum's declaration order, so reordering or inserting a
        // constant sends events to different branches.
        int ordinal = event.event.ordinal();
        ProfileFragment fragment = this.fragment;
        switch (ordinal) {
            // Ordinal 0 needs no UI change and goes straight to returning Unit.
            case 0:
                break;
            case 1: {
                String string = fragment.getString(R.string.password_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                DialogFragment repository = fragment.repository;
                if (repository != null) {
                    repository.dismiss();
                }
                // Clearing the field after dismiss means a repeated success event finds null and
                // skips dismissing.
                fragment.repository = null;
                break;
            }
            case 2: {
                String string = fragment.getString(R.string.password_change_fail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                // On failure the dialog is kept and its Dialog is shown again; nothing happens if
                // either the field or its Dialog is null.
                DialogFragment repository = fragment.repository;
                if (repository != null) {
                    Dialog dialog = repository.getDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            }
            case 3: {
                String string = fragment.getString(R.string.name_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                DialogFragment nameDialog = fragment.nameDialog;
                if (nameDialog != null) {
                    nameDialog.dismiss();
                }
                // The dismiss-then-clear order matches the password case, so a repeated event is a
                // no-op.
                fragment.nameDialog = null;
                break;
            }
            case 4: {
                String string = fragment.getString(R.string.name_change_fail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                DialogFragment nameDialog = fragment.nameDialog;
                if (nameDialog != null) {
                    Dialog dialog = nameDialog.getDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            }
            // The avatar results only show a message; no dialog field is involved.
            case 5: {
                String string = fragment.getString(R.string.avatar_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                break;
            }
            case 6: {
                String string = fragment.getString(R.string.avatar_removed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                break;
            }
            case 7: {
                String string = fragment.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                break;
            }
            case 8: {
                String string = fragment.getString(R.string.avatar_change_fail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                break;
            }
            // Gift code success uses the same dismiss-then-clear order, which leaves
            // giftCodeDialog null for the next apply.
            case 13: {
                String string = fragment.getString(R.string.gift_code_applied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                DialogFragment giftCodeDialog = fragment.giftCodeDialog;
                if (giftCodeDialog != null) {
                    giftCodeDialog.dismiss();
                }
                fragment.giftCodeDialog = null;
                break;
            }
            case 14: {
                // Fallback order: a text message wins, then a string resource id, then the default
                // gift_code_is_wrong text. For example, a null msg with msgId set shows that
                // resource.
                String message = event.msg;
                if (message != null) {
                    KeyboardHelper.showMessage(fragment, message);
                    break;
                }
                Integer messageRes = event.msgId;
                if (messageRes != null) {
                    // The cast unboxes the Integer so that the resource-id overload of showMessage
                    // is picked.
                    KeyboardHelper.showMessage(fragment, (int) messageRes);
                    break;
                }
                String string = fragment.getString(R.string.gift_code_is_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                KeyboardHelper.showMessage(fragment, string);
                break;
            }
            default:
                // Reached only by events this screen is not sent.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
