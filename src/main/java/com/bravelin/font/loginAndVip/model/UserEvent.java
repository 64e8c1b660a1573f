package com.bravelin.font.loginAndVip.model;

/**
 * 登录或会员状态变化时由 UserManager 发出。
 */
public class UserEvent {
}
