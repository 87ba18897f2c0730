package com.lorvelia.tianeye.b;

import android.os.Bundle;

/**
 * Supplies the extra key-value data attached to events built for the implementer.
 */
public interface BundleProvider {

    /**
     * Return bundle object for building event.
     *
     * @return bundle object to track.
     */
    Bundle getBundle();
}
