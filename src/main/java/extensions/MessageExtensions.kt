/*
 * These extension forms forward straight to KeyboardHelper.showMessage and
 * NavigationExtensions.navigateSafely; the Res variants pass a string resource id, and the others
 * pass a ready string.
 */
package extensions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import helpers.KeyboardHelper

// The Kotlin call forms of KeyboardHelper's toasts and NavigationExtensions.navigateSafely that the
// search screens use.
fun Context.showToast(message: String) = KeyboardHelper.showMessage(this, message)

fun Context.showToastRes(messageId: Int) = KeyboardHelper.showMessage(this, messageId)

fun Fragment.showToast(message: String) = KeyboardHelper.showMessage(this, message)

fun Fragment.showToastRes(messageId: Int) = KeyboardHelper.showMessage(this, messageId)

/**
 * Navigates only while currentDestinationId is the current destination; otherwise it does nothing.
 */
fun NavController.navigateSafely(currentDestinationId: Int, actionId: Int, args: Bundle?) =
    NavigationExtensions.navigateSafely(this, currentDestinationId, actionId, args)
