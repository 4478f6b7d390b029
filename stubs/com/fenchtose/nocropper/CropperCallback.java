/*
 * Stand-in for the nocropper library (com.fenchtose.nocropper), which no registry serves here: receives the
 * bitmap that CropperView.getCroppedBitmapAsync cut out, or null when there was nothing to crop; onError when
 * cutting it failed.
 */
package com.fenchtose.nocropper;

import android.graphics.Bitmap;

public abstract class CropperCallback {
    public abstract void onCropped(Bitmap bitmap);

    /** Called instead of onCropped when cutting the bitmap fails. */
    public void onError() {
    }
}
