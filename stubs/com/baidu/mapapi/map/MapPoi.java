// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapPoi): a labelled place on the map. The placeholder
// map draws no labels, so none is ever tapped.
package com.baidu.mapapi.map;

public class MapPoi {
}
