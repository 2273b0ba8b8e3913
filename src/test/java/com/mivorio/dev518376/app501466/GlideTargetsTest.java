/*
 * Loads a bundled photo through Glide into laid-out image views and inspects the results. It
 * checks the decoded bitmap format, the tint and squaring that ColorFilterImageTarget applies, and
 * the request clearing that ClearingTarget passes back to a RequestHolder. NATIVE graphics mode
 * makes Robolectric decode and draw real pixels, which the colour checks need.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SquaringDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideTargetsTest {

    private static final String PHOTO = "file:///android_asset/Gallery67399/gallery_0/friends_1.jpg";

    private static ImageView laidOut(int width, int height) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A view with a real size lets Glide's view target measure it, since Glide waits for a
        // size before it loads.
        view.layout(0, 0, width, height);
        return view;
    }

    /** The colour that the drawable draws at its centre. */
    private static int centre(Drawable drawable) {
        // Drawing into a 20 by 20 bitmap and sampling (10, 10) reads one pixel from the middle of
        // the drawable.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 20, 20);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(10, 10);
    }

    private static ColorMatrix keepOnly(int channel) {
        float[] m = new float[20];
        // A ColorMatrix is 4 rows of 5, row-major. Index channel * 6 is the diagonal entry of that
        // channel's row, and index 18 keeps alpha. For example, channel 2 keeps blue and zeroes
        // red and green.
        m[channel * 6] = 1;
        m[18] = 1;
        return new ColorMatrix(m);
    }

    @Test
    public void photosDecodeInArgb8888() throws Exception {
        final ImageView view = laidOut(100, 150);
        ImageCache.getInstance(RuntimeEnvironment.getApplication()).loadImage("Gallery67399/gallery_0/friends_2.jpg", view);
        TestSupport.idleUntil(() -> view.getDrawable() != null);
        Bitmap bitmap = ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
    }

    @Test
    public void colorFilterTargetTintsSquaresAndReTints() throws Exception {
        // 200 by 195 is a ratio of about 1.026. That is within the 5% margin at which Glide's
        // drawable target wraps a near-square image in a SquaringDrawable.
        final ImageView view = laidOut(200, 195);
        ColorFilterImageTarget target = new ColorFilterImageTarget(view, keepOnly(2));
        Glide.with(RuntimeEnvironment.getApplication()).load(PHOTO).into(target);
        TestSupport.idleUntil(() -> view.getDrawable() != null);

        Drawable shown = view.getDrawable();
        assertTrue(shown instanceof SquaringDrawable);
        int blueOnly = centre(shown);
        // Colours are 0xAARRGGBB, so masking with 0xFFFF00 tests red and green together and 0xFF
        // tests blue.
        assertEquals(0, blueOnly & 0xFFFF00);
        assertNotEquals(0, blueOnly & 0xFF);

        target.setColorMatrix(keepOnly(0));
        int redOnly = centre(view.getDrawable());
        assertEquals(0, redOnly & 0x00FFFF);
        assertNotEquals(0, redOnly & 0xFF0000);
    }

    @Test
    public void clearingTargetClearsTheHeldRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final ImageView view = laidOut(100, 100);
        Request request = Glide.with(app).load(PHOTO).into(new ColorFilterImageTarget(view, null)).getRequest();
        RequestHolder holder = new RequestHolder();
        holder.setRequest(request);

        Glide.clear(new ClearingTarget<>(holder));
        assertTrue(request.isCancelled());
        assertNull(holder.getRequest());
    }
}
