package com.ixvera.share.events;

/**
 * Posted when a share has been handed to WeChat.
 */
public class ShareEvent {
}
