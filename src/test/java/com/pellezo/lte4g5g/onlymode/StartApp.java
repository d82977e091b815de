/*
 * Starts the local speed-test server and launches the app through AppStart, then lets 6.5 s pass
 * with AppStart.idle. It prints the visible texts of the welcome activity and, unless the system
 * property to is "welcome", those of the activity AppStart.home reaches. The server is stopped and
 * AppStart.end is called in finally, also when launching or printing throws.
 */
package com.pellezo.lte4g5g.onlymode;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import speedtest.LocalSpeedTestServer;

/**
 * The README's start command: the app under Robolectric, from its providers and launcher activity
 * to the home screen (-Dto=welcome stops at the welcome screen). Prints what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        LocalSpeedTestServer server = LocalSpeedTestServer.start();
        try {
            ActivityController<WelcomeActivity> welcome = AppStart.launch();
            AppStart.idle(6500);
            print("Welcome screen, 6.5 s after the start", welcome.get());
            if (!"welcome".equals(System.getProperty("to"))) {
                print("Home screen", AppStart.home(welcome).get());
            }
        } finally {
            server.stop();
            AppStart.end();
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first from the decor view; a view that is INVISIBLE or GONE is skipped
     * together with all its children, and TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
