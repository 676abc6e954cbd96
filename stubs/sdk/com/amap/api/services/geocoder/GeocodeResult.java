// Stands in for the AMap SDK (search): the answer to a forward geocoding request, which the app never makes.
package com.amap.api.services.geocoder;

/**
 * The SDK's result carries the addresses it found.
 */
public class GeocodeResult {
}
