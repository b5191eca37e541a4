/*
 * Starts the app the way a unit would and saves what ends up on screen. start() first brings up
 * two IMapServerStandIn servers and two PeerWallpadStandIn peers at the addresses loopbackFor
 * gives. It then takes one of two paths: with wallpad.popup empty it launches MainActivity through
 * startMain and prints its title; otherwise it builds PopupActivity from an intent and prints that
 * window's texts. Either way, the chosen activity's root view is drawn into a bitmap, copied into
 * an AWT image and written as a PNG under target/.
 */
package kr.co.evnoto.wallpadconfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.artncore.wallpadimap.IMapServerStandIn;

import kr.co.evnoto.wallpadpeer.PeerWallpadStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The README's start command (not part of the test run): starts MainActivity under Robolectric as a
 * wall-pad does, with the stand-ins from stubs/ (servers on loopback, see AppTestBase), prints the top title and writes a screenshot of the
 * 1280x800 window. -Dwallpad.start=ID puts a start screen id into the launch intent; -Dwallpad.popup=ID
 * starts PopupActivity with that ScreenId instead and prints the popup's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpadStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // the complex's iMAP server and admin PC, and the household's other wall-pads, on loopback
        new IMapServerStandIn().start(loopbackFor("10.0.1.1"), 10000);
        new IMapServerStandIn().start(loopbackFor("10.0.1.10"), 10000);
        new PeerWallpadStandIn().start(loopbackFor("10.1.2.1"), 9998, "10.1.2.1");
        new PeerWallpadStandIn().start(loopbackFor("10.1.3.1"), 9998, "10.1.3.1");

        String popup = System.getProperty("wallpad.popup", "");
        // wallpad.popup wins over wallpad.start: when it is set, wallpad.start is ignored and id
        // holds the popup's screen id, which also names the PNG. For example,
        // -Dwallpad.popup=20400 writes target/wallpad-20400.png.
        String id = popup.isEmpty() ? System.getProperty("wallpad.start", "") : popup;
        Activity shown;
        if (popup.isEmpty()) {
            // An empty id passes null, so MainActivity gets no start screen. A value that is not a
            // number throws NumberFormatException here.
            MainActivity main = startMain(id.isEmpty() ? null : Integer.valueOf(id));
            System.out.println("title: " + title(main));
            shown = main;
        } else { // as another wall-pad app opens a popup; -Dwallpad.popup.kind=N goes in as 20400's POPUP_KIND
            Intent intent = new Intent().putExtra("ScreenId", Integer.parseInt(popup));
            // The nested intent is added only when the property is present. Its value is read with
            // Integer.getInteger, which gives null for text that is not a number.
            if (System.getProperty("wallpad.popup.kind") != null)
                intent.putExtra("PopupScreenDataIntent", new Intent().putExtra("POPUP_KIND", Integer.getInteger("wallpad.popup.kind")));
            shown = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
            idle(200);
            printTexts(shown.getWindow().getDecorView());
        }

        View root = shown.getWindow().getDecorView().getRootView();
        int w = root.getWidth(), h = root.getHeight();
        // ARGB_8888 pairs with TYPE_INT_ARGB below: both use packed non-premultiplied ARGB ints,
        // so getPixels' output goes to setRGB unchanged.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        // The stride is w, so row r starts at index r*w. For example, pixel x=3, y=2 of a
        // 1280-wide view is pixels[2563].
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        // The path is relative to the working directory; getAbsoluteFile makes the printed path a
        // full one.
        File png = new File("target/wallpad-" + (id.isEmpty() ? "start" : id) + ".png").getAbsoluteFile();
        ImageIO.write(image, "png", png);
        System.out.println("screenshot: " + png);
    }

    /**
     * Walks the view tree depth-first, a parent before its children. It prints every TextView with
     * at least one character, including subclasses such as buttons, since only instanceof is
     * checked.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println("text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
