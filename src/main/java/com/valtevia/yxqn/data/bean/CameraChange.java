/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package com.valtevia.yxqn.data.bean;

public final class CameraChange {
}
