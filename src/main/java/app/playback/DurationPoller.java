/*
 * Repeating check on the coordinator's handler: once 30 seconds or less of the item remain, it
 * asks the stream manager to refresh, then reposts itself a second later while playing.
 */
package app.playback;

/** Refreshes stream links near the end of the item and reschedules itself while playing. */
public final class DurationPoller implements Runnable {
	public final StreamPlaybackCoordinator coordinator;

	public DurationPoller(StreamPlaybackCoordinator coordinator) {
		this.coordinator = coordinator;
	}

	@Override
	public final void run() {
		StreamPlaybackCoordinator streamPlaybackCoordinator = this.coordinator;
		long duration = streamPlaybackCoordinator.player.getDuration();
		// The refresh is skipped when the duration equals the sentinel Long.MIN_VALUE + 1.
		if (duration != -9223372036854775807L && duration - streamPlaybackCoordinator.player.getCurrentPosition() <= 30000L) {
			streamPlaybackCoordinator.streamManager.refresh();
		}
		// When the player is not playing the loop ends and must be posted again to restart.
		if (streamPlaybackCoordinator.player.isPlaying()) {
			streamPlaybackCoordinator.handler.postDelayed(this, 1000L);
		}
	}
}
