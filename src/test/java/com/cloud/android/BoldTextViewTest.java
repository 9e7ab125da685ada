/*
 * Tests BoldTextView in two ways. First, a title inflated from the column layout is focused with a
 * 1.2 stroke width, while a view built in code is unfocused with 0.6. Second, a wider stroke must
 * cover more pixels when the text is really drawn.
 */
package com.cloud.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.cloud.android.cartoon.ui.view.BoldTextView;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoldTextViewTest {

    @Test
    public void readsFocusedFlagAndStrokeWidthFromTheLayout() {
        View column = View.inflate(RuntimeEnvironment.getApplication(), R.layout.view_cartoon_column_hor, null);
        BoldTextView title = column.findViewById(R.id.item_name);
        assertTrue(title.isFocused());
        assertEquals(1.2f, title.strokeWidth, 0f);

        BoldTextView plain = new BoldTextView(RuntimeEnvironment.getApplication());
        assertFalse(plain.isFocused());
        assertEquals(0.6f, plain.strokeWidth, 0f);
    }

    /**
     * Native graphics mode makes draw rasterize real glyphs into the bitmap, so the pixel count
     * below measures actual ink.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeWidthEmboldensTheDrawnText() {
        // Counts covered pixels rather than comparing exact images, so font rendering details
        // don't matter; a 3-pixel stroke must mark strictly more pixels than a stroke of 0.
        assertTrue(inkOf(3f) > inkOf(0f));
    }

    /**
     * Returns how many pixels have any alpha after the view draws its text onto a fresh,
     * transparent ARGB_8888 bitmap of the view's own size.
     */
    private static int inkOf(float strokeWidth) {
        BoldTextView view = new BoldTextView(RuntimeEnvironment.getApplication());
        view.setText("Hot");
        view.setStrokeWidth(strokeWidth);
        // A spec of UNSPECIFIED with size 0 lets the view take the width and height its text
        // needs. Layout then gives it that size, so getWidth and getHeight are non-zero when the
        // bitmap is created.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int ink = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any pixel with alpha above 0 counts as one, however faint, so anti-aliased edges
                // count the same as solid strokes.
                ink += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return ink;
    }
}
