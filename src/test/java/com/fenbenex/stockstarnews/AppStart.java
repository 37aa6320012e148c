package com.fenbenex.stockstarnews;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the API stand-in and prints what the first
 * screen shows. Not part of the test run: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        Activity activity = AppHost.launch();
        AppHost.run(Long.getLong("app.run.millis", 3000));
        System.out.println(AppHost.describe(activity));
    }
}
