/*
 * Drives the app through its first start inside Robolectric and records every screen on the way.
 * It opens the splash from a launcher intent, advances the main looper, accepts the agreement
 * popup, pages through four guide pages, then opens the main screen and switches its tabs. At each
 * stop, show dumps the visible view tree through print and renders the root view into a PNG. Order
 * matters throughout: each startNext call receives the activity that launched the next screen, so
 * the clicks and looper idles must happen in this sequence.
 */
package com.prirator.medical.zhengjiang;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs app (b) from its launcher as a user would on a first start,
 * against the server replacement, printing each screen's visible views and writing a PNG of it
 * under zhengjiang/target/screens/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = start(SplashActivity.class, launcher);
        show("splash", splash.getWindow().getDecorView());
        // The popup is looked up only after the looper clock has moved three seconds, so the
        // splash's delayed work has had its chance to run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        show("agreement", popup.getContentView());
        // The test relies on this click for startNext(splash) to find the guide screen.
        popup.getContentView().findViewById(R.id.submit).performClick();

        Activity guide = startNext(splash);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Pages 0 to 3 are saved as guide-1 to guide-4; each page change skips animation and is
        // followed by an idle so the new page is applied before drawing.
        for (int i = 0; i < 4; i++) {
            pages.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("guide-" + (i + 1), guide.getWindow().getDecorView());
        }
        guide.findViewById(R.id.btn_start).performClick();

        Activity main = startNext(guide);
        // Capturing waits until the notices list has at least one child, meaning server data has
        // been bound.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.ll_notices)).getChildCount() > 0);
        show("main-home", main.getWindow().getDecorView());
        main.findViewById(R.id.rb_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show("main-find", main.getWindow().getDecorView());
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show("main-mine", main.getWindow().getDecorView());
    }

    /** Prints the visible views (id and text) and writes the view as a PNG. */
    private static void show(String name, View root) throws IOException {
        System.out.println("=== " + name);
        print(root, "");
        // A width of zero means the view was never laid out, for example popup content. It is
        // measured within 900x1600 and laid out at its measured size, because createBitmap rejects
        // a zero width.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the process's working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Recurses depth-first, adding two spaces of indent per level. A view that is not VISIBLE is
     * skipped together with its whole subtree. A line is printed only when the view has an id or
     * is a TextView.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views without an id (View.NO_ID is -1) get no id. When the resource name lookup fails,
        // the numeric id is printed instead.
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        // TextView also covers its subclasses such as Button. A TextView with empty text still
        // prints because the quotes make the string non-empty, for example TextView#title "".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
