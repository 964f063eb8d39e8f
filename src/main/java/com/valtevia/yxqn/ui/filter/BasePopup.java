/*
 * Wraps one PopupWindow around a layout inflated at build time, configured by a fluent Builder.
 * build passes the builder to the private constructor, which inflates the layout, sizes the window
 * from width and height, and applies the focus and outside-touch settings. Each build makes a new
 * window and a new view. findViewById looks only inside that inflated content, and show, showAt
 * and showAtLocation all place the window the same way.
 */
package com.valtevia.yxqn.ui.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over an inflated layout, shared by the filter popups. Built with {@link Builder};
 * the callers use two spellings of the builder (width/height/layout and setWidth/setHeight/setLayoutId),
 * both set the same fields.
 */
public final class BasePopup {
    private final PopupWindow popupWindow;
    private final View contentView;

    private BasePopup(Builder builder) {
        // Inflated with no parent, so the layout root's own size attributes are dropped and the
        // window's size comes from the builder alone. context and layoutId must be set before
        // build.
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        // A background is needed for outside touches to reach the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
    }

    public final PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public final View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public final void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public final void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    public final void showAt(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    public final void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {
        private Context context;
        private int layoutId;
        /**
         * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so an unset width or height fits the content.
         */
        private int width = -2;
        private int height = -2;
        /**
         * Both flags stay false until set.
         */
        private boolean focusable;
        private boolean outsideTouchable;

        public final Builder width(int width) {
            this.width = width;
            return this;
        }

        public final Builder height(int height) {
            this.height = height;
            return this;
        }

        public final Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * Takes a layout resource id, the same as layout, not a View.
         */
        public final Builder contentView(int layoutId) {
            return layout(layoutId);
        }

        public final Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public final Builder outsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public final Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Every set-prefixed method only forwards to its plain counterpart, so spellings can be
         * mixed on one builder and the last value set wins.
         */
        public final Builder setWidth(int width) {
            return width(width);
        }

        public final Builder setHeight(int height) {
            return height(height);
        }

        public final Builder setLayoutId(int layoutId) {
            return layout(layoutId);
        }

        public final Builder setContentView(int layoutId) {
            return layout(layoutId);
        }

        public final Builder setFocusable(boolean focusable) {
            return focusable(focusable);
        }

        public final Builder setOutsideTouchable(boolean outsideTouchable) {
            return outsideTouchable(outsideTouchable);
        }

        public final Builder setContext(Context context) {
            return context(context);
        }

        public final BasePopup build() {
            return new BasePopup(this);
        }
    }
}
