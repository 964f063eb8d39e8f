package com.valtevia.yxqn.ui.view;

import android.view.GestureDetector;

/**
 * Gesture listener of BouncingView's detector. BouncingView follows the finger and snaps in its
 * own onTouchEvent, so this keeps the default answers for every gesture.
 */
public class BouncingGestureListener extends GestureDetector.SimpleOnGestureListener {
}
