/*
 * A suspend block holding the storage settings fragment; invoking it ignores the scope and calls
 * DeleteStorageDataJob with the fragment, and the constructor's continuation goes unused.
 */
package app.settings.storage

import com.valnodex.ui.views.setting.storage.SettingStorageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The storage screen's clear-data row (app.lyrics.ActionClickListener, kind 1): DeleteStorageDataJob. */
class ApplySortAction(
    private val fragment: SettingStorageFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteStorageDataJob(fragment)
}
