package app.mainactivity

import app.playback.events.PlayerAction

/** The current song's like state after a like or unlike (LikeUnlikeSongCoroutine): the panel's like icon follows [enabled]. */
class OnVisibilityUpdate(isLiked: Boolean) :
    PlayerAction(null, null, null, null, null, isLiked, null, null, null, null, 1023 and 0x20.inv())
