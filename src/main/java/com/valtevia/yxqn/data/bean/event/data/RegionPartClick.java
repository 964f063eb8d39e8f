/*
 * Adds nothing, so it holds the same area and part type as RegionClick but is a distinct type.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class RegionPartClick extends RegionClick {
}
