package com.ixvera.hotmusic.base.event;

//刷新IM消息
public class RefreshTimMessageEvent {
}
