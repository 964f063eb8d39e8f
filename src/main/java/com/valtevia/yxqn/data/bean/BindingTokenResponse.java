package com.valtevia.yxqn.data.bean;

/**
 * Reply of binding a phone number. Same shape as TokenInfo: data carries the token, which may be
 * empty when the binding gives no new session.
 */
public class BindingTokenResponse extends TokenInfo {
}
