/*
 * Inflates each XML file in src/main/res/layout with the app theme, finding the matching R.layout
 * id by reflection. Failures are collected rather than thrown, so one run lists every broken
 * layout.
 */
package com.belvoro.xym;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout of the app (src/main/res/layout) inflates with the app's resources and the classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory; File.list returns null when the directory
        // is not there.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            // getField sits outside the try, so a file with no matching R.layout field fails the
            // test at once instead of being collected.
            Field field = R.layout.class.getField(file.replace(".xml", ""));
            try {
                // A FrameLayout parent with attachToRoot false lets the root's layout params be
                // read without adding the view anywhere.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (Exception e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        // Guards against an empty directory passing with nothing inflated.
        assertTrue(files.length > 0);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
