// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiDetailSearchResult): a result type of
// OnGetPoiSearchResultListener; PoiSearch here only searches in a city, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
