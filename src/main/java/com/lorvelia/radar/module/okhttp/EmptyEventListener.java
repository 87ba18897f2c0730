/*
 * OkHttp EventListener that overrides no callbacks, so every event reaches the base class's empty
 * methods.
 */
package com.lorvelia.radar.module.okhttp;

import okhttp3.EventListener;

public class EmptyEventListener extends EventListener{
}
