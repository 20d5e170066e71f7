package com.zalvitro.vivi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's start command: runs the app in its host (Robolectric) from its launcher against the
 * backend stand-in, lets it settle, prints the screen it reached and saves a PNG of it. With -Dvivi.login=MOBILE it
 * first logs in on the login screen with the SMS code that the stand-in issued.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch();
        String mobile = System.getProperty("vivi.login");
        if (mobile != null) {
            // Logs in as a person would: the agreement, the terms ticked, the code that the stand-in issued.
            runner.click(R.id.btn_confirm);
            runner.click(R.id.ck_login);
            runner.click(R.id.rl_password_login);
            runner.type(R.id.edit, mobile);
            runner.click(R.id.tv_get_code);
            runner.type(R.id.edit_code, runner.backend.getSmsCode(mobile));
            runner.click(R.id.btn_login);
            screen = runner.settle(8000);
        }
        File png = new File("target/screen.png");
        runner.savePng(png);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppRunner.texts(screen.getWindow().getDecorView()));
        System.out.println("PNG: " + png.getAbsolutePath());
        runner.stop();
    }
}
