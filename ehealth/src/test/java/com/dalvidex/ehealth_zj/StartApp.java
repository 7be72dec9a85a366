package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts app (a) on its server replacement (started in-process): the launcher screen, its Mine
 * tab and the settings; prints what each shows and writes target/ehealth-*.png. Run by the
 * README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() {
        TestApp.useServer();
    }

    @Test
    public void start() throws Exception {
        Activity main = TestApp.launch();
        ViewGroup list = main.findViewById(R.id.home_recommend_hos_ll);
        TestApp.waitFor(() -> list.getChildCount() > 0);
        show("home", main);
        TestApp.click(main, R.id.main_tab_mine);
        show("mine", main);
        TestApp.click(main, R.id.mine_setting_tv);
        show("setting", TestApp.next(main));
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("==== " + activity.getClass().getSimpleName() + " (" + name + ")\n" + TestApp.screen(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/ehealth-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
