/* Stand-in for the Baidu map SDK's coordinate systems (see SDKInitializer). */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
