/*
 * Player-side monitor that inherits all Bundle parsing and getters from QualityStats unchanged.
 */
package com.raltedex.live.module.livesdk.tencent.quality;

import com.raltedex.live.module.livesdk.quality.PlayQualityMonitor;

public class PlayerQualityStats extends QualityStats implements PlayQualityMonitor {
}
