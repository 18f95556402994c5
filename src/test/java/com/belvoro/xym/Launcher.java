/*
 * Run as a JUnit test, it starts the main screen with native graphics, prints the server address
 * with the login user, and prints every visible non-empty text. It then lays the window out at 720
 * by 1280 pixels and writes it as a PNG to target/screen.png.
 */
package com.belvoro.xym;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xym.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Starts the app's launcher screen against the backend
 * stand-in, prints the texts it shows and writes a picture of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + server.baseUrl() + " (user " + PHONE + " / " + PASSWORD + ")");
        MainActivity main = start(MainActivity.class);
        settle();
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // 720 by 1280 pixels matches w360dp-h640dp at xhdpi's density of 2, so the bitmap covers
        // the whole window.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private static void printTexts(View view) {
        // Walks the tree depth-first and prints a TextView only if it is shown and has text; empty
        // or hidden TextViews are skipped without descending, since TextView is not a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
