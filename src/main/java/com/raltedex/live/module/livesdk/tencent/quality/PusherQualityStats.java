/*
 * Push-side monitor that reuses QualityStats parsing and getters without adding anything.
 */
package com.raltedex.live.module.livesdk.tencent.quality;

import com.raltedex.live.module.livesdk.quality.PushQualityMonitor;

public class PusherQualityStats extends QualityStats implements PushQualityMonitor {

}
