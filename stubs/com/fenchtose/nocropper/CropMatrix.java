/*
 * Stand-in for the nocropper library (com.fenchtose.nocropper), which no registry serves here: the framing of
 * an image in a CropperView, as the image's scale and its offset from the view's top left corner.
 */
package com.fenchtose.nocropper;

public class CropMatrix {
    private final float scale;
    private final float xTrans;
    private final float yTrans;

    public CropMatrix(float scale, float xTrans, float yTrans) {
        this.scale = scale;
        this.xTrans = xTrans;
        this.yTrans = yTrans;
    }

    public float getScale() {
        return scale;
    }

    public float getXTrans() {
        return xTrans;
    }

    public float getYTrans() {
        return yTrans;
    }
}
