/*
 * Checks a start with no server: the app points at a loopback port where nothing listens, its
 * background start work ends, and no progress dialog stays up. The home's recommended list and the
 * local hospital table both stay empty.
 */
package com.dalvidex.ehealth_zj;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.dalvidex.ehealth_lib.task.TasksRepository;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoServerTest {

    @BeforeClass
    public static void noServer() throws Exception {
        // Set in @BeforeClass so the address is in place before Robolectric builds the
        // Application.
        TestApp.useNoServer();
    }

    @After
    public void settle() throws InterruptedException {
        TestApp.settle();
    }

    @Test
    public void startWithoutServerShowsTheHomeEmpty() throws Exception {
        Activity main = TestApp.launch();
        // With no server the list never gets rows, so the test waits for the background tasks to
        // end instead.
        TestApp.waitFor(() -> !new TasksRepository().checkBgTask());
        Dialog progress = ShadowDialog.getLatestDialog();
        // A dialog never shown counts the same as one that has closed.
        assertTrue(progress == null || !progress.isShowing());
        ViewGroup list = main.findViewById(R.id.home_recommend_hos_ll);
        assertEquals(0, list.getChildCount());
        assertTrue(TestApp.graph().hosMgt().getAll().isEmpty());
    }
}
