/*
 * A ScrollView that reports each scroll position change to at most one ScrollListener, passing the
 * new horizontal and vertical offsets. Setting a listener replaces any earlier one, and setting
 * null stops the reports.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class ColorScrollView extends ScrollView {

  private ScrollListener listener;

  public ColorScrollView(Context context) {
    this(context,null);
  }

  public ColorScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface ScrollListener {

    void onScroll(int scrollX,int scrollY);

  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Super runs first so the view's own scroll handling finishes before the listener sees the
    // offsets.
    super.onScrollChanged(l, t, oldl, oldt);
    if(listener != null){
      listener.onScroll(l, t);
    }
  }

  public final ScrollListener getListener() {
    return listener;
  }

  public final void setListener(ScrollListener listener) {
    this.listener = listener;
  }
}
