package com.valtevia.yxqn.ui.map;

import com.valtevia.yxqn.ui.map.controller.MapCameraController;

/**
 * Map constants beside MapConfig. ZOOM_RANGE is the zoom band a picked address is shown in: the
 * street band, where each company's jobs stand as one marker.
 */
public final class MapConstants {
    public static final float[] ZOOM_RANGE = MapCameraController.ZOOM_RANGE_STREET;

    private MapConstants() {
    }
}
