/*
 * Marker subtype of BundleProvider that adds no methods of its own.
 */
package com.lorvelia.tianeye.b;

public interface BundleSource extends BundleProvider{
}
