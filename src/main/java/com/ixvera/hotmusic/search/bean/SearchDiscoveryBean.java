/*
 * Plain holder for a single name string with a getter and setter.
 */
package com.ixvera.hotmusic.search.bean;

public class SearchDiscoveryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
