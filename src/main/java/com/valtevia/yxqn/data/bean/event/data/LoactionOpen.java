/*
 * An empty marker class; it is not final, so it can be subclassed.
 */
package com.valtevia.yxqn.data.bean.event.data;

public class LoactionOpen {
}
