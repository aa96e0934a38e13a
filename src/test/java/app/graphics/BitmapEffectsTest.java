/*
 * Tests image and text helpers under Robolectric's native graphics mode, so pixel values are
 * really computed. It covers asynchronous desaturate and opacity effects, a blur given null, a
 * spacing item decoration, a lazily decoded bitmap file, an accent stripper, and a deletion
 * warning text that falls back to a default resource. redThenBlue builds the shared source image,
 * and await turns the callback-based effects into blocking calls.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.config.AppConfiguration;
import app.res.AppResources;
import com.ralsavia.reader.util.GreekAccentStripper;
import com.ralsavia.reader.util.LazyBitmapFile;
import com.ralsavia.reader.util.WarningMessages;
import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapEffectsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * An 8 by 8 image whose columns 0 to 3 are red and columns 4 to 7 blue, so pixel (3, 3) and
     * pixel (4, 3) sit on either side of the split.
     */
    private static Bitmap redThenBlue() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                bitmap.setPixel(x, y, x < 4 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    /**
     * Waits up to 10 seconds for the callback and fails the test if it does not arrive. Returns
     * whatever bitmap was handed to the callback.
     */
    private static Bitmap await(Consumer<Consumer<Bitmap>> effect) throws InterruptedException {
        AtomicReference<Bitmap> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        effect.accept(bitmap -> {
            result.set(bitmap);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void greyAndDarkenedCopiesLeaveTheSourceAlone() throws Exception {
        Bitmap source = redThenBlue();

        int grey = await(set -> new DesaturateBitmapAsync(source, set::accept).desaturate()).getPixel(0, 0);
        // A grey pixel has equal red, green and blue values.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        // Opacity 128 turns the pure red corner pixel into red 127 with no green or blue.
        assertEquals(Color.rgb(127, 0, 0), await(set -> new OpacityBitmapAsync(source, set::accept).setOpacity(128)).getPixel(0, 0));

        assertNull(new RenderScriptBlur(app, 3).apply(null));

        // Both sides of the source are unchanged after the effects ran.
        assertEquals(Color.RED, source.getPixel(3, 3));
        assertEquals(Color.BLUE, source.getPixel(4, 3));
    }

    @Test
    public void spacingGoesUnderEachItemAndAFileIsDecodedOnce() throws Exception {
        Rect offsets = new Rect();
        // An offset of 12 is set on the bottom only, and the other sides stay 0.
        new SpacingDecoration(12).getItemOffsets(offsets, new View(app), null, null);
        assertEquals(new Rect(0, 0, 0, 12), offsets);

        File file = new File(app.getCacheDir(), "cover.png");
        LazyBitmapFile lazy = new LazyBitmapFile(file);
        // Before the file exists, no bitmap is returned.
        assertNull(lazy.getBitmap());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        redThenBlue().compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(file.toPath(), png.toByteArray());
        Bitmap decoded = lazy.getBitmap();
        assertEquals(Color.BLUE, decoded.getPixel(7, 7));
        file.delete();
        // Deleting the file does not change the result: the bitmap decoded earlier is returned
        // again as the same instance.
        assertSame(decoded, lazy.getBitmap());
    }

    @Test
    public void accentsAreStrippedAfterTheFirstLetterAndTheWarningFallsBackToTheDefault() {
        GreekAccentStripper stripper = new GreekAccentStripper();
        // With false, only the second letter of the first word changes, and the separate letter
        // keeps its accent. With true, that letter changes too. An empty string stays empty.
        assertEquals("\u0386\u0395 \u03ad", stripper.stripAccents("\u0386\u0388 \u03ad", false));
        assertEquals("\u0386\u0395 \u03b5", stripper.stripAccents("\u0386\u0388 \u03ad", true));
        assertEquals("", stripper.stripAccents("", true));

        AppConfiguration configured = new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        assertEquals("Your account and its purchases will be deleted.", WarningMessages.Companion.getWarningText(app, configured));
        // Stores a saved configuration whose warning text is only a space. A configuration built
        // after this uses the default warning resource instead.
        app.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE).edit().putString("SPConfiguration.savedConfiguration",
                "{\"billing\":{\"appAccountLogin\":{\"deletionWarningText\":\" \"}}}").commit();
        AppConfiguration blank = new AppConfiguration(app, DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        assertEquals(app.getString(AppResources.defaultWarning), WarningMessages.Companion.getWarningText(app, blank));
    }
}
