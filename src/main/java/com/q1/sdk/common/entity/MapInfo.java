/*
 * Data for a map navigation request: which map app to use and the destination's address and
 * coordinates.
 */
package com.q1.sdk.common.entity;

/**
 * 地图导航: a map app and the destination an H5 page asks to navigate to.
 */
public class MapInfo {
    /**
     * 1: Baidu, 2: Amap, 3: Tencent.
     */
    private int typeMap;
    private String mapName;
    private String toAddress;
    /**
     * Coordinates are kept as text, as they are received.
     */
    private String toLatitude;
    private String toLongitude;

    /**
     * Leaves every field at its default: typeMap 0 and all texts null.
     */
    public MapInfo() {
    }

    /**
     * Names a map app without a destination; the destination fields stay null.
     */
    public MapInfo(int typeMap, String mapName) {
        this.typeMap = typeMap;
        this.mapName = mapName;
    }

    public int getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(int typeMap) {
        this.typeMap = typeMap;
    }

    public String getMapName() {
        return mapName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    @Override
    public String toString() {
        return "MapInfo{typeMap=" + typeMap + ", mapName='" + mapName + "', toAddress='" + toAddress
                + "', toLatitude='" + toLatitude + "', toLongitude='" + toLongitude + "'}";
    }
}
