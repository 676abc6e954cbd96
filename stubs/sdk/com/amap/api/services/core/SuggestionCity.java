// Stands in for the AMap SDK (search): a city suggested when a search finds nothing; the places data suggests none.
package com.amap.api.services.core;

/**
 * The SDK's class also gives the city's name and codes.
 */
public class SuggestionCity {
}
