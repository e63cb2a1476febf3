/*
 * Draws a barcode scanner viewfinder over the camera preview. It shades everything outside the
 * framing rectangle, draws white corner brackets, and then shows either the scan result bitmap or
 * a pulsing laser line with candidate points. It relies on protected state of the library's
 * ViewfinderView: framingRect, previewSize, paint and the result-point lists. While no result is
 * shown, each frame schedules the next redraw 80 ms later.
 */
package utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.evsaro.izmirimkart.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

public class CustomViewFinderView extends ViewfinderView {

    public CustomViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the inherited protected preview.
     */
    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Updates framingRect and previewSize from the camera preview; both stay null until the
        // preview reports its sizes.
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            // Cannot draw until the sizes are known
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // A separate 10px white stroke for the corner brackets, so the shared paint's colour and
        // alpha are left alone.
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setStrokeWidth(10);

        // length of the corner lines
        int space = 200;

        // The shading uses this resource colour unless a result bitmap is shown.
        int textColor = getResources().getColor(R.color.qr_background);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : textColor);
        // Top band, left strip, right strip, bottom band. Example: rect (100,200,500,600) on a
        // 600-wide view leaves x 100..500 and y 200..600 unshaded, with the +1 offsets keeping the
        // rect's right and bottom edge rows clear.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);
        // left-top corner
        canvas.drawLine(framingRect.left, framingRect.top, framingRect.left + space, framingRect.top, paint1);
        // Vertical strokes start 5px beyond the corner, half the 10px stroke width, so they meet
        // the horizontal stroke without a notch.
        canvas.drawLine(framingRect.left, framingRect.top - 5, framingRect.left, framingRect.top + space, paint1);
        // left-bottom corner
        canvas.drawLine(framingRect.left, framingRect.bottom, framingRect.left + space, framingRect.bottom, paint1);
        // The bottom corners extend 5px below the edge for the same reason.
        canvas.drawLine(framingRect.left, framingRect.bottom + 5, framingRect.left, framingRect.bottom - space, paint1);
        // right-top corner
        canvas.drawLine(framingRect.right, framingRect.top, framingRect.right - space, framingRect.top, paint1);
        canvas.drawLine(framingRect.right, framingRect.top - 5, framingRect.right, framingRect.top + space, paint1);
        // right-bottom corner
        canvas.drawLine(framingRect.right, framingRect.bottom, framingRect.right - space, framingRect.bottom, paint1);
        canvas.drawLine(framingRect.right, framingRect.bottom + 5, framingRect.right, framingRect.bottom - space, paint1);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);

        } else {
            // Draw a "laser scanner" line through the middle to show decoding is active
            if (laserVisibility) {
                paint.setColor(laserColor);
                // Steps through the SCANNER_ALPHA table one entry per frame, wrapping with the
                // modulo, so the line pulses.
                paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
                scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
                // Example: top 200 and height 400 give middle 400, and the band covers y 399 to
                // 402.
                int middle = framingRect.height() / 2 + framingRect.top;
                canvas.drawRect(framingRect.left + 2, middle - 1, framingRect.right - 1, middle + 2, paint);
            }

            // Maps preview coordinates to view pixels; for example, a 1080-wide view over a
            // 720-wide preview gives scaleX 1.5.
            float scaleX = (float) getWidth() / (float) previewSize.width;
            float scaleY = (float) getHeight() / (float) previewSize.height;

            // Points from the previous frame are drawn smaller and fainter, then dropped.
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            3.0f,
                            paint);

                }
                lastPossibleResultPoints.clear();
            }

            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX),
                            (int) (point.getY() * scaleY),
                            6.0f,
                            paint);
                }

                // Swaps the lists so this frame's points become next frame's faded set, then
                // empties the current list for new points.
                List<ResultPoint> temp = possibleResultPoints;
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                possibleResultPoints.clear();
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(80L,
                    framingRect.left - 6,
                    framingRect.top - 6,
                    framingRect.right + 6,
                    framingRect.bottom + 6);
        }

    }
}
