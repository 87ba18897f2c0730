package com.sd.lib.receiver;

import com.sd.lib.network.NetworkReceiver;

/** Connectivity receiver; see {@link NetworkReceiver}. */
public abstract class FNetworkReceiver extends NetworkReceiver
{
}
