/* Stand-in for the Baidu search SDK (a location service that can't run here): an address search's result. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
