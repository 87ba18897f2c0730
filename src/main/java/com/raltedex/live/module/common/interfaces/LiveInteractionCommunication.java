/*
 * Single-constant enum used as a process-wide holder for two interaction callbacks. share and
 * to8toWeb forward the given user to the live interaction listener with codes 0 and 4; that
 * listener must be set first, since both call it directly. The callback listener is only stored
 * and returned here.
 */
package com.raltedex.live.module.common.interfaces;

public enum LiveInteractionCommunication {
	mInstance;

	private InteractionCallback live2To8toInteractionListener;
	private InteractionCallback callbackListener;

	public InteractionCallback getLiveInteractionListener() {
		return live2To8toInteractionListener;
	}

	public void setLiveInteractionListener(InteractionCallback live2To8toInteractionListener) {
		this.live2To8toInteractionListener = live2To8toInteractionListener;
	}

	public InteractionCallback getCallbackListener() {
		return callbackListener;
	}

	public void setCallbackListener(InteractionCallback callbackListener) {
		this.callbackListener = callbackListener;
	}

	public static void share(UserFollowInfo userFollowInfo) {
		mInstance.getLiveInteractionListener().onInteraction(0, userFollowInfo);
	}

	public static void to8toWeb(UserFollowInfo userFollowInfo) {
		mInstance.getLiveInteractionListener().onInteraction(4, userFollowInfo);
	}
}
