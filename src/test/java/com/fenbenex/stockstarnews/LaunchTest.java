package com.fenbenex.stockstarnews;

import android.app.Activity;

import com.fenbenex.stockstarnews.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsGuideInMyApplicationAndAsksForConsent() throws Exception {
        AppHost.startServer();
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof GuideActivity);
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
