/*
 * Fieldless event; the no-argument constructor is its only member.
 */
package com.ixvera.hotmusic.base.event;

public class WxPaySuccEvent {
    public WxPaySuccEvent() {
    }
}
