package com.cloud.android;

import android.view.View;

import com.cloud.android.cartoon.ui.view.BoldTextView;
import com.shrewd.incommensurate.plunder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoldTextViewTest {

    @Test
    public void readsFocusedFlagAndStrokeWidthFromTheLayout() {
        View column = View.inflate(RuntimeEnvironment.getApplication(), R.layout.view_cartoon_column_hor, null);
        BoldTextView title = (BoldTextView) column.findViewById(R.id.item_name);
        assertTrue(title.isFocused());
        assertEquals(1.2f, title.strokeWidth, 0f);

        BoldTextView plain = new BoldTextView(RuntimeEnvironment.getApplication());
        assertFalse(plain.isFocused());
        assertEquals(0.6f, plain.strokeWidth, 0f);
    }
}
