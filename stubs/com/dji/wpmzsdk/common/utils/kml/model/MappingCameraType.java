// Stands in for DJI WPMZ's com.dji.wpmzsdk.common.utils.kml.model.MappingCameraType (the WPMZ
// library is not served): the Mavic 3 Enterprise mapping cameras the area planner picks, with their
// published sensor size (mm), focal length (mm) and image size (px). The combined wide+IR choice
// plans on the IR camera, whose smaller footprint sets the line spacing.
package com.dji.wpmzsdk.common.utils.kml.model;

public enum MappingCameraType {
    NULL(0, 0, 0, 0, 0),
    WM265_WIDE(17.3, 13.0, 12.29, 5280, 3956),
    WM265_T_WIDE(6.4, 4.8, 4.4, 8000, 6000),
    WM265_IR(7.68, 6.144, 9.1, 640, 512),
    WM265_WIDE_IR(7.68, 6.144, 9.1, 640, 512);

    private final double sensorW;
    private final double sensorH;
    private final double focalLength;
    private final int imageWidth;
    private final int imageHeight;

    MappingCameraType(double sensorW, double sensorH, double focalLength, int imageWidth, int imageHeight) {
        this.sensorW = sensorW;
        this.sensorH = sensorH;
        this.focalLength = focalLength;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public double getSensorW() {
        return sensorW;
    }

    public double getSensorH() {
        return sensorH;
    }

    public double getFocalLength() {
        return focalLength;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
