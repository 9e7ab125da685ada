/*
 * Builds MainActivity through Robolectric's full lifecycle with native graphics. It alternates
 * sleeping, so network work can finish, with idling the main looper, so posted callbacks run. It
 * then draws the decor view into a bitmap of its laid-out size and walks the view tree depth-first
 * to print visible texts.
 */
package com.cloud.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README, not a test: launches the home screen against the backend at
 * api.base.url, waits for both loads, saves target/home.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 50 rounds of 100 ms, about five seconds, ending early once both the home list
        // and the header tabs have rows. Nothing asserts afterwards, so a slow or failing backend
        // still yields a picture of whatever loaded.
        for (int i = 0; i < 50 && (activity.adapter.getItemCount() == 0 || activity.header.tabsAdapter.getItemCount() == 0); i++) {
            Thread.sleep(100);
            // The sleep lets background requests finish; idle then runs the callbacks they posted
            // to the paused main looper, which is what fills the adapters.
            shadowOf(getMainLooper()).idle();
        }
        // The images load after the data.
        for (int i = 0; i < 10; i++) {
            // A fixed extra second (10 × 100 ms) with no condition, because there is nothing here
            // to poll for image loads.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // The decor view was measured and laid out by setup, so its size gives the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder does not exist, so the command must be run
        // where target/ exists.
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE stops the walk there, so texts inside hidden parents
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels don't add empty lines to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
