package com.ixvera.hotmusic.base.event;

/**
 * 购买成功或支付成功事件
 */
public class BuySuccEvent {
}
