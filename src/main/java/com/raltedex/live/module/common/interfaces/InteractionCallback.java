/*
 * Receives an interaction code plus the user's follow details; LiveInteractionCommunication sends
 * 0 and 4.
 */
package com.raltedex.live.module.common.interfaces;

public interface InteractionCallback {
	void onInteraction(int type, UserFollowInfo userFollowInfo);
}
