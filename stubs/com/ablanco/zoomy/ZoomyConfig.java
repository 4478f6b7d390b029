/*
 * Stand-in for the zoomy library (com.ablanco.zoomy), which no registry serves here: the options of a
 * pinch-zoom registration. Written from the app's calls.
 */
package com.ablanco.zoomy;

public class ZoomyConfig {
    private boolean immersiveModeEnabled = true;
    private boolean zoomAnimationEnabled = true;

    public boolean isImmersiveModeEnabled() {
        return immersiveModeEnabled;
    }

    public void setImmersiveModeEnabled(boolean immersiveModeEnabled) {
        this.immersiveModeEnabled = immersiveModeEnabled;
    }

    public boolean isZoomAnimationEnabled() {
        return zoomAnimationEnabled;
    }

    public void setZoomAnimationEnabled(boolean zoomAnimationEnabled) {
        this.zoomAnimationEnabled = zoomAnimationEnabled;
    }
}
