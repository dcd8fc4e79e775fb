/*
 * Pairs a city string with a type saying which field it fills.
 */
package com.ixvera.hotmusic.base.event;

public class SelectCityEvent {
    //类型，1.城市，2.所在地
    public int type;
    public String city;

    public SelectCityEvent(int type, String city) {
        this.type = type;
        this.city = city;
    }
}
