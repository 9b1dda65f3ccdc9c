package com.didi.common.map.hundredtwentyzbpvfm;

/**
 * 地图API Tag说明
 *
 */
public interface ApiTag {
}
