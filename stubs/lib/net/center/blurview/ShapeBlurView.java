/* Stand-in for ShapeBlurView (net.center.blurview), not served: before each frame it draws the window behind it at 1/8 size, blurs that and shows it stretched over its own bounds. */
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Arrays;

/**
 * The attrs go only to View, so no blur setting from a layout is read. The blur is always taken at
 * 1/8 scale with a box of up to 9 pixels, run across and then down, and it fills the view's whole
 * rectangle.
 */
public class ShapeBlurView extends View {
    private static final int SCALE = 8;
    private static final int RADIUS = 4;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int[] pixels;
    private int lastHash;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        capture();
        return true;
    };

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    private void capture() {
        if (getWidth() == 0 || getHeight() == 0 || !isShown()) return;
        int w = Math.max(1, getWidth() / SCALE);
        int h = Math.max(1, getHeight() / SCALE);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            pixels = new int[w * h];
        }
        View root = getRootView();
        int[] mine = new int[2];
        int[] rootAt = new int[2];
        getLocationInWindow(mine);
        root.getLocationInWindow(rootAt);
        bitmap.eraseColor(0);
        int saved = bitmapCanvas.save();
        bitmapCanvas.scale(w / (float) getWidth(), h / (float) getHeight());
        bitmapCanvas.translate(rootAt[0] - mine[0], rootAt[1] - mine[1]);
        capturing = true;
        try {
            root.draw(bitmapCanvas);
        } catch (RuntimeException e) {
            // e.g. a hardware bitmap behind, which a software canvas cannot draw: keep the last frame
            return;
        } finally {
            capturing = false;
            bitmapCanvas.restoreToCount(saved);
        }
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[pixels.length];
        boxBlur(pixels, tmp, w, h, 1, w);
        boxBlur(tmp, pixels, h, w, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        int hash = Arrays.hashCode(pixels);
        if (hash != lastHash) {
            lastHash = hash;
            invalidate();
        }
    }

    /** Averages each pixel with RADIUS neighbours on both sides along lines of len pixels. */
    private static void boxBlur(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
                    int c = src[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                dst[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Skips itself while capture draws the root, so the blur never samples its own earlier
        // output.
        if (!capturing) super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }
}
