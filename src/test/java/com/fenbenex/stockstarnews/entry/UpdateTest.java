/*
 * Tests the start-up chain of privacy check followed by update check, and the update dialog's
 * download, install, cancel and forced-exit paths. Some tests run this on the live activity;
 * others call EntryModelImpl directly through a recording listener. setUp stores privacy version
 * "3", which is the server's default, so no consent dialog appears, and grants storage permission;
 * tearDown puts the changed static server fields back.
 */
package com.fenbenex.stockstarnews.entry;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.bean.AdvPopUp;
import com.fenbenex.stockstarnews.bean.Config;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.bean.UpdateInfo;
import com.fenbenex.stockstarnews.model.impl.EntryModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnEntryListener;
import com.fenbenex.stockstarnews.server.ApiServer;
import com.fenbenex.stockstarnews.utils.UserPrivateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // This must match ApiServer.privacyVersion; the permission test lowers it to "2" to bring
        // up the consent dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0).edit().putString("privacy_version", "3").commit();
        // Granted up front so the positive button goes straight to the download; the permission
        // test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ApiServer.latestVersion = 28;
        ApiServer.minVersion = 20;
        ApiServer.privacyVersion = "3";
    }

    /**
     * Returns the first dialog that is still showing and whose texts hold the new-version title,
     * or null if there is none; dismissed dialogs stay in ShadowDialog's list, so the isShowing
     * check is needed.
     */
    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).contains("发现新版本")) return (AlertDialog) d;
        }
        return null;
    }

    /**
     * Builds a new activity, stores it in out[0] for the caller and waits for its update dialog;
     * the array hands back the activity alongside the returned dialog.
     */
    private static AlertDialog startAndAwaitDialog(EntryActivity[] out) {
        out[0] = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(AppHost.runUntil(() -> updateDialog() != null));
        return updateDialog();
    }

    // Privacy check -> update -> "find new version" -> download with progress -> install intent via the FileProvider
    @Test
    public void updateDownloadsAndOpensInstaller() {
        // Without a mounted card the download stops at a hint, as
        // noStorageShowsHintAndForcedUpdateExits shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EntryActivity[] a = new EntryActivity[1];
        AlertDialog d = startAndAwaitDialog(a);
        assertTrue(AppHost.texts(d.getWindow().getDecorView()).contains("1. 优化资讯阅读体验\n2. 修复已知问题"));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download finishes asynchronously, so the test waits until the install intent has
        // been started.
        assertTrue(AppHost.runUntil(() -> shadowOf(a[0]).peekNextStartedActivity() != null));
        Intent install = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.fenbenex.stockstarnews.fileprovider", install.getData().getAuthority());
        // The URI path is the FileProvider's mapped path, not the file path; the digits in the
        // name vary.
        assertTrue(install.getData().getPath().matches("/download/SSNewsApp_\\d+\\.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "stockstar").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file of 200 × 1024 bytes is written under the stockstar directory.
        assertEquals(200 * 1024, saved[0].length());
        ProgressDialog progress = null;
        // Keeps the last ProgressDialog shown, which must have reached 100 and then been
        // dismissed.
        for (Dialog p : ShadowDialog.getShownDialogs()) if (p instanceof ProgressDialog) progress = (ProgressDialog) p;
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        // A normal update leaves the app running after the installer opens.
        assertFalse(a[0].isFinishing());
    }

    // The answer to the storage permission asked for the download goes on to it (no card
    // here, so the hint) without a second update dialog; agreeing to a newer privacy version goes
    // on to the update check
    @Test
    public void permissionAnswerDownloadsOnceAndConsentChecksUpdate() {
        // Denied so the positive button has to ask for the permission instead of downloading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EntryActivity[] a = new EntryActivity[1];
        startAndAwaitDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(50);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a[0]).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers a grant with the recorded request code; 0 is PackageManager.PERMISSION_GRANTED.
        a[0].onRequestPermissionsResult(shadowOf(a[0]).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        AppHost.run(500);
        // The storage state was never set to mounted in this test, so the continued download stops
        // at the no-card hint.
        assertEquals("未检测到存储卡，无法下载", ShadowToast.getTextOfLatestToast());
        // Answering the permission request must not bring up the update dialog a second time.
        assertNull(updateDialog());

        // Stored version "2" differs from the server's "3", so the next start shows the consent
        // dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0).edit().putString("privacy_version", "2").commit();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Dialog[] consent = new Dialog[1];
        assertTrue(AppHost.runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UserPrivateDialog) consent[0] = d;
            return consent[0] != null;
        }));
        // Agreeing through text_know is what continues on to the update check.
        consent[0].findViewById(R.id.text_know).performClick();
        assertTrue(AppHost.runUntil(() -> updateDialog() != null));
    }

    // A normal update is cancelable and "later" stays; a forced one is not and "later" exits
    @Test
    public void laterExitsOnlyOnForcedUpdate() {
        EntryActivity[] a = new EntryActivity[1];
        AlertDialog d = startAndAwaitDialog(a);
        // minVersion 20 is below the installed 27, so this update is optional.
        assertTrue(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.run(50);
        assertFalse(a[0].isFinishing());
        // 28 is above the installed 27, so the next update is forced; the earlier dialog was
        // dismissed by its button, so updateDialog finds the new activity's dialog.
        ApiServer.minVersion = 28;
        d = startAndAwaitDialog(a);
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.run(50);
        assertTrue(a[0].isFinishing());
    }

    // Error path: no storage card -> hint, nothing downloaded, and a forced update exits
    @Test
    public void noStorageShowsHintAndForcedUpdateExits() {
        // Forced update with no card: the positive click must both show the hint and exit.
        ApiServer.minVersion = 28;
        EntryActivity[] a = new EntryActivity[1];
        startAndAwaitDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(50);
        assertEquals("未检测到存储卡，无法下载", ShadowToast.getTextOfLatestToast());
        assertTrue(a[0].isFinishing());
        // Nothing was downloaded, so no installer intent was started.
        assertNull(shadowOf(a[0]).getNextStartedActivity());
    }

    /**
     * Records only the update flags and privacy success; a null field means that callback has not
     * run yet, and the other callbacks do nothing.
     */
    static class Recorder implements OnEntryListener {
        Boolean normal, force, privacyOk;

        public void showUpdateDialog(boolean n, boolean f, UpdateInfo info) { normal = n; force = f; }
        public void onGetPrivacyCheckSuccess(HttpResult<Privacy<PrivacyCheck>> r) { privacyOk = true; }
        public void onRequestPermission() {}
        public void onGetAdvPopUpSuccess(HttpResult<AdvPopUp> r) {}
        public void onGetBrokerListSuccess(HttpResult<OpenHuInfo> r) {}
        public void onGetConfigInfoSuccess(HttpResult<Config> r) {}
        public void onError(Integer code, String msg, Throwable t) {}
        public void onEnd() {}
    }

    // Rule: update flags against the installed version 27: newer version -> normal, min_version above 27 -> forced,
    // the same version -> none, empty version_config -> not forced
    @Test
    public void updateFlagsFollowVersionAndMinVersion() {
        Recorder r = new Recorder();
        EntryModelImpl model = new EntryModelImpl(r);
        // Each case is {latest, min, normal, forced}; for example {30, 28}: 30 is newer than 27,
        // so normal is true, and 28 is above 27, so forced is true.
        Object[][] cases = {{28, 20, true, false}, {30, 28, true, true}, {27, 27, false, false}, {28, null, true, false}};
        for (Object[] c : cases) {
            ApiServer.latestVersion = (Integer) c[0];
            ApiServer.minVersion = (Integer) c[1];
            // Cleared before each call so the wait below sees this case's answer and not the one
            // left from the case before.
            r.normal = null;
            model.update();
            assertTrue(AppHost.runUntil(() -> r.normal != null));
            // The assertion message names the case by its latest/min pair.
            assertEquals(c[0] + "/" + c[1], c[2] + "/" + c[3], r.normal + "/" + r.force);
        }
    }

    // Rule: a failed privacy check goes on to the update check
    @Test
    public void failedPrivacyCheckGoesOnToUpdate() {
        // With no privacy version served, the privacy check fails.
        ApiServer.privacyVersion = null;
        Recorder r = new Recorder();
        new EntryModelImpl(r).privacyCheck("3");
        assertTrue(AppHost.runUntil(() -> r.normal != null));
        assertNull(r.privacyOk);
        // The default latestVersion 28 is newer than the installed 27, so the continued update
        // check reports a normal update.
        assertEquals(Boolean.TRUE, r.normal);
    }
}
