// Stand-in for AMap search (com.amap, not served): the result of an address-to-point search,
// which the app never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
