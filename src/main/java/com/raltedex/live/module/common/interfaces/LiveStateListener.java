/*
 * Two-method callback, onOpen and onClose, with no arguments; EmptyLiveStateListener gives no-op
 * defaults.
 */
package com.raltedex.live.module.common.interfaces;

public interface LiveStateListener {

	void onOpen();

	void onClose();
}
