/*
 * Implements both LiveStateListener callbacks as no-ops, ready for selective overriding.
 */
package com.raltedex.live.module.common.interfaces;

/**
 * 空实现，具体实现的时候可是根据需求只实现需要的方法
 */
public class EmptyLiveStateListener implements LiveStateListener {

	@Override
	public void onOpen() {

	}

	@Override
	public void onClose() {

	}
}
