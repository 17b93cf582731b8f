package app.equalizer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Applies each state the settings publish (the equalizer screen's edits) to the attached equalizer,
 * on the manager's scope.
 */
fun EqualizerManager.followSettings(): Job =
    scope.launch { settings.state.collect { applyState(it) } }
