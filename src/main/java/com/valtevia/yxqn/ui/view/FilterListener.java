package com.valtevia.yxqn.ui.view;

/**
 * Listener that JobMultipleFilterView holds for the owner of its salary, education and welfare
 * choices; nothing calls it yet, so it declares no callbacks.
 */
public interface FilterListener {
}
