/*
 * Stand-in for the nocropper library (com.fenchtose.nocropper), which no registry serves here: an image
 * cropper. The image is dragged with one finger and scaled with two; the crop area is the whole view, or a
 * centred square when makeSquare is on. fitToCenter shows the whole image, cropToCenter fills the crop area.
 * getCroppedBitmapAsync cuts the crop area out of the image at its own resolution, off the main thread.
 * Only the members the app calls.
 */
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropperView extends FrameLayout {
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean makeSquare = true;
    private boolean fitToCenterOnLoad = false;
    private float scale = 1f;
    private float xTrans;
    private float yTrans;
    private float lastX;
    private float lastY;
    private CropMatrix pendingMatrix;

    public CropperView(Context context) {
        this(context, null);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = d.getScaleFactor();
                xTrans = d.getFocusX() - (d.getFocusX() - xTrans) * factor;
                yTrans = d.getFocusY() - (d.getFocusY() - yTrans) * factor;
                scale *= factor;
                applyMatrix();
                return true;
            }
        });
    }

    public void setMakeSquare(boolean makeSquare) {
        this.makeSquare = makeSquare;
    }

    public void initWithFitToCenter(boolean fitToCenter) {
        this.fitToCenterOnLoad = fitToCenter;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        if (fitToCenterOnLoad) {
            fitToCenter();
        } else {
            cropToCenter();
        }
    }

    public void release() {
        imageView.setImageBitmap(null);
        bitmap = null;
    }

    public void fitToCenter() {
        frame(false);
    }

    public void cropToCenter() {
        frame(true);
    }

    public CropMatrix getCropMatrix() {
        return new CropMatrix(scale, xTrans, yTrans);
    }

    public void setCropMatrix(CropMatrix matrix, boolean animate) {
        if (getWidth() == 0) {
            pendingMatrix = matrix;
            return;
        }
        scale = matrix.getScale();
        xTrans = matrix.getXTrans();
        yTrans = matrix.getYTrans();
        if (animate) {
            imageView.setAlpha(0f);
            applyMatrix();
            imageView.animate().alpha(1f).start();
        } else {
            applyMatrix();
        }
    }

    public void getCroppedBitmapAsync(CropperCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap source = bitmap;
        RectF area = cropArea();
        float s = scale;
        float x = xTrans;
        float y = yTrans;
        if (source == null || area.isEmpty() || s <= 0f) {
            main.post(() -> callback.onCropped(null));
            return;
        }
        new Thread(() -> {
            Bitmap result;
            try {
                result = crop(source, area, s, x, y);
            } catch (RuntimeException e) {
                main.post(callback::onError);
                return;
            }
            main.post(() -> callback.onCropped(result));
        }).start();
    }

    private static Bitmap crop(Bitmap source, RectF area, float s, float x, float y) {
        int width = Math.max(1, Math.round(area.width() / s));
        int height = Math.max(1, Math.round(area.height() / s));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix m = new Matrix();
        m.setTranslate((x - area.left) / s, (y - area.top) / s);
        new Canvas(out).drawBitmap(source, m, null);
        return out;
    }

    private RectF cropArea() {
        float w = getWidth();
        float h = getHeight();
        if (!makeSquare) {
            return new RectF(0f, 0f, w, h);
        }
        float side = Math.min(w, h);
        return new RectF((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
    }

    private void frame(boolean fill) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF area = cropArea();
        float sx = area.width() / bitmap.getWidth();
        float sy = area.height() / bitmap.getHeight();
        scale = fill ? Math.max(sx, sy) : Math.min(sx, sy);
        xTrans = area.centerX() - bitmap.getWidth() * scale / 2f;
        yTrans = area.centerY() - bitmap.getHeight() * scale / 2f;
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(xTrans, yTrans);
        imageView.setImageMatrix(m);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingMatrix != null) {
            CropMatrix matrix = pendingMatrix;
            pendingMatrix = null;
            setCropMatrix(matrix, false);
        } else if (fitToCenterOnLoad) {
            fitToCenter();
        } else {
            cropToCenter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    xTrans += event.getX() - lastX;
                    yTrans += event.getY() - lastY;
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
