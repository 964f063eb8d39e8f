/*
 * A single shared click listener that posts a new TitleClickEvent to RxBus on each click. The
 * static block creates the only instance, and the private constructor blocks any others.
 */
package com.valtevia.yxqn.ui.map;

import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.data.bean.TitleClickEvent;

final class TitleClickListener implements View.OnClickListener {
    public static final TitleClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
            RxBus.get().post(new TitleClickEvent());
            }

            private TitleClickListener() {
            }

        static {

            TitleClickListener listener = new TitleClickListener();
            INSTANCE = listener;
        }
}
