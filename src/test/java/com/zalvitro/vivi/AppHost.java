package com.zalvitro.vivi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's start command: runs the app in its host (Robolectric) from its launcher against the
 * backend stand-in, lets it settle, prints the screen it reached and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch();
        File png = new File("target/screen.png");
        runner.savePng(png);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppRunner.texts(screen.getWindow().getDecorView()));
        System.out.println("PNG: " + png.getAbsolutePath());
        runner.stop();
    }
}
