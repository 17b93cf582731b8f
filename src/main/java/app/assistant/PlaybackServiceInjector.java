/*
 * InjectableService.onCreate casts its generated component to this to inject the PlaybackService.
 */
package app.assistant;

import com.valnodex.player.PlaybackService;

public interface PlaybackServiceInjector {
    void injectService(PlaybackService service);
}
