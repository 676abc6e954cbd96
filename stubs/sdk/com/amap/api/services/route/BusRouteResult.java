// Stands in for the AMap SDK (search): the answer to a bus route request, which the app never makes.
package com.amap.api.services.route;

/**
 * The SDK's result also carries paths.
 */
public class BusRouteResult {
}
