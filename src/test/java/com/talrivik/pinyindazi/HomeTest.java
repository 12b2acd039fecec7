/*
 * Launches the app and checks that home is recorded in AppConstant.hContext. It then taps each tab
 * in turn and checks that the matching fragment is in the container and resumed. After each tab it
 * draws the whole window into a bitmap and saves it as a PNG under target; native graphics mode
 * makes the drawing produce real pixels.
 */
package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.fragment1;
import com.talrivik.pinyindazi.app.fragment2;
import com.talrivik.pinyindazi.app.fragment3;
import com.talrivik.pinyindazi.app.fragment4;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command: launches the app and writes target/tab1.png to tab4.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {
    @Test
    public void launcherShowsFourTabs() throws Exception {
        start();
        assertEquals(home, AppConstant.hContext);
        // Kept separate from homeActivity.FRAGMENTS, so the test checks that order instead of
        // reusing it.
        Class<?>[] fragments = {fragment1.class, fragment2.class, fragment3.class, fragment4.class};
        for (int n = 1; n <= 4; n++) {
            tab(n);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(fragments[n - 1], shown.getClass());
            assertTrue(shown.isResumed());
            View root = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // missing directories.
            try (FileOutputStream out = new FileOutputStream(new File("target", "tab" + n + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
