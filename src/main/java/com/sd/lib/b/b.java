package com.sd.lib.b;

import com.sd.lib.log.FLogger;

/**
 * The logger under its shrunk name: the app's loggers extend it, and {@code b.get(Class)} and
 * {@code b.deleteExpiredLogDir} are those of {@link FLogger}.
 */
public abstract class b extends FLogger
{
}
