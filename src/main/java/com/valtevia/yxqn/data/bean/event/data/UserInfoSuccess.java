/*
 * An empty marker class; it holds no fields at all.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class UserInfoSuccess {
}
