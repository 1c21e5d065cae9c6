package com.ixsalia.ui.cropper.cropwindow.edge;

/**
 * The four edges of the crop window, in the coordinates of the crop view (the overlay and the
 * image share them). One window exists at a time.
 */
public enum CropWindow {
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
