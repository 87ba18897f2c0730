/*
 * Joins the playback commands and the event callbacks into one player type.
 */
package com.lorvelia.supreme.sdk.video.player2;

public interface VideoPlayer extends PlayerControls, PlayerCallback {
}
