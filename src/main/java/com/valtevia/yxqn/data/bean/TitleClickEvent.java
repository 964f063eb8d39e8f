package com.valtevia.yxqn.data.bean;

/**
 * Posted on RxBus by TitleClickListener when the map title is tapped. Carries nothing.
 */
public class TitleClickEvent {
}
