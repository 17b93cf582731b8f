/*
 * Kotlin Function0 callback that, whatever thread invokes it, queues the coordinator's
 * recoverPlayback on the coordinator's handler instead of running it inline, then returns Unit.
 */
package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Posts a controller task onto the coordinator's handler. */
public final class HandlerPostAction implements Function0 {
	public final StreamPlaybackCoordinator coordinator;

	public HandlerPostAction(StreamPlaybackCoordinator coordinator) {
		this.coordinator = coordinator;
	}

	@Override
	public final Object invoke() {
		StreamPlaybackCoordinator streamPlaybackCoordinator = this.coordinator;
		streamPlaybackCoordinator.handler.post(streamPlaybackCoordinator::recoverPlayback);
		return Unit.INSTANCE;
	}
}
