package com.ixvera.hotmusic.message.events;

//刷新系统消息
public class RefreshSysMsgEvent {
}
