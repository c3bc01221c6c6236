/*
 * Renders the app's first screen, or the connection screen after an optional login, into a PNG
 * file to look at outside the tests.
 */
package com.rennono.astrillvpn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rennono.astrillvpn.fragments.ConnectionFragment;
import com.rennono.astrillvpn.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, with Robolectric as the host: the stand-in API server runs on this machine, the
 * app's api_url setting points at it, LogicCoreActivity starts from the manifest and the screen is
 * written to a PNG (-Dpng, default target/screen.png). With -Daccount=e-mail:password it logs in
 * first, so the picture shows the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestBase {

    @Test
    public void start() throws Exception {
        launch();
        waitForScreen(LoginFragment.class);
        String account = System.getProperty("account", "");
        // Splits at the first colon, so the password may itself contain colons; without a colon no
        // login happens.
        if (account.contains(":")) {
            login(account.substring(0, account.indexOf(':')), account.substring(account.indexOf(':') + 1));
            waitForScreen(ConnectionFragment.class);
        }
        View screen = controller.get().getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, and a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
