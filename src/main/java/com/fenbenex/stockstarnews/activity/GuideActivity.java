/*
 * Shows the app's opening screen and decides where startup goes next. onCreate reads the stored
 * privacy version and sends it in a privacy check request. If the response flags an update, a
 * privacy dialog is shown, and either button records the answer and then calls doFirstLaunch.
 * Otherwise, or when the request fails, doFirstLaunch runs straight away. doFirstLaunch shows a
 * swipeable guide once for each newer version code, and otherwise hands off to NewSplashActivity.
 * Requests go into a CompositeSubscription that onDestroy cancels, so no callback arrives on a
 * destroyed screen.
 */
package com.fenbenex.stockstarnews.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.adapter.GuidePagerAdapter;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.model.rx.EntryService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ParamMap;
import com.fenbenex.stockstarnews.utils.UserPrivateDialog;
import com.fenbenex.stockstarnews.utils.VersionUtil;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GuideActivity extends BaseActivity {
    private ViewPager mPager;
    private Subscription mSubscription;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Backed by the "privacy" preferences file; it holds "privacy_version", which is read in
     * onCreate and written by both dialog buttons.
     */
    private SharedPreferences privacySettings;
    /**
     * Empty when no version has been stored yet, and that empty value is what the first privacy
     * check sends.
     */
    private String privacy_version;
    /**
     * onRequestPermissionsResult keeps results with these two codes from reaching the superclass.
     */
    private static final int REQUEST_PERM_ENTRY_FORCE_UPDATE = 111;
    private static final int REQUEST_PERM_ENTRY_NOT_FORCE_UPDATE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedTitle(false);
        privacySettings = getSharedPreferences("privacy", Context.MODE_PRIVATE);
        privacy_version = privacySettings.getString("privacy_version", "");
        // No layout is set here; the screen stays bare until the check's callback, or the dialog
        // after it, reaches doFirstLaunch.
        privacyCheck(privacy_version);
    }

    private void doFirstLaunch() {
        // The guide is shown once per version code: the code stored in "settings" is compared with
        // the installed one.
        final SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        final int vc = VersionUtil.getVersionCode(getApplicationContext());
        // A stored -1 means no version was recorded. Example: installed code 5 with nothing stored
        // gives 5 > -1, so the guide shows and 5 is saved. On the next launch 5 > 5 is false, so
        // the splash screen opens. After an upgrade to 6 the guide shows once more.
        final int version = settings.getInt("versioncode", -1);
        if (vc > version) {
            //欢迎页
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("versioncode", vc);
            // commit writes synchronously, so the new version code is saved before the guide
            // appears and a crash inside the guide cannot show it again.
            editor.commit();
            setContentView(R.layout.activity_guide);
            // Set after setContentView, so the guide runs without the status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            mPager = (ViewPager) findViewById(R.id.viewpager);
            PagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(adapter);
            // Keeps up to two guide pages on each side of the current one alive as the user
            // swipes.
            mPager.setOffscreenPageLimit(2);
        } else {
            startActivity(new Intent(GuideActivity.this, NewSplashActivity.class));
            // Finishing removes this screen from the back stack, so Back from the splash does not
            // return here.
            this.finish();
        }
    }

    // 隐私检测
    public void privacyCheck(final String version) {
        // The request carries the locally stored version plus IP and source parameters; the reply
        // decides between the dialog and doFirstLaunch.
        ParamMap map = new ParamMap();
        // "news_id" gets a fixed id only when the lowercased channel name matches one value, and
        // is empty otherwise. Locale.ROOT keeps the lowercasing the same under every device
        // language.
        map.add("version",version).add("news_id",MyApplication.getInstance().getChannelName().toLowerCase(Locale.ROOT).equals("huawei")?"SS2023062700010784":"").addIp().addSource();

        // addSubscription runs the call on the io scheduler and delivers the callbacks on the main
        // thread, so they can touch views and start activities.
        addSubscription(RetrofitClient.getInstance().gsonRequest().create(EntryService.class).getPrivacyCheck(map), new RequestCallback<Privacy<PrivacyCheck>>() {

            @Override
            public void onSuccess(HttpResult<Privacy<PrivacyCheck>> data) {
                PrivacyCheck result = data.getData().getPrivacy();
                // Kept in static ConfigInfo fields, so the privacy text, version and update flag
                // outlive this screen.
                ConfigInfo.privacy_content = result.getContent();
                ConfigInfo.version = result.getVersion();
                ConfigInfo.isUpdate = result.isUpdate();
                // When an update is flagged, doFirstLaunch is deferred until the user answers the
                // dialog.
                if (result.isUpdate()){
                    showUserPrivateDialog(result.getVersion(),result.getContent());
                }else {
                    doFirstLaunch();
                }
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
                // A failed check still continues startup, so the app does not stall without a
                // network.
                doFirstLaunch();
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }

    private void showUserPrivateDialog(final String version_new, String content) {

        // Both buttons save the answer under "is_agree_user_private_dialog" and save the new
        // version, so the next check sends the accepted version. Only agreeing also calls
        // initChannelValue.
        new UserPrivateDialog(GuideActivity.this,content) {
            @Override
            public void buttonOK() {
                SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_agree_user_private_dialog", true);
                editor.apply();
                SharedPreferences.Editor editor2 = privacySettings.edit();
                // Stores the server's version rather than the old local one, so the next launch's
                // request reports this version.
                editor2.putString("privacy_version", version_new);
                editor2.apply();
                MyApplication.getInstance().initChannelValue();
                doFirstLaunch();
            }

            @Override
            public void buttonNotOk() {
                SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_agree_user_private_dialog", false);
                editor.apply();
                SharedPreferences.Editor editor2 = privacySettings.edit();
                editor2.putString("privacy_version", version_new);
                editor2.apply();
                // Closes the dialog before moving on; buttonOK does not call cancel here.
                cancel();
                doFirstLaunch();
            }
        }.show();
    }

    private void requestPermission(){
        // Asks only when write-storage access is not yet granted; the answer arrives in
        // onRequestPermissionsResult with code 1002.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // doFirstLaunch runs for every permission result, whatever the request code or the grant
        // outcome.
        doFirstLaunch();
        if (requestCode != REQUEST_PERM_ENTRY_FORCE_UPDATE && requestCode != REQUEST_PERM_ENTRY_NOT_FORCE_UPDATE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Creates the composite lazily on the first request. Every request added here is cancelled
     * together in onDestroy.
     */
    protected <E> void addSubscription(Observable<HttpResult<E>> observable, RequestCallback<E> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber));
        // Called after subscribing, so the request may already be running on the io thread when
        // this callback runs.
        subscriber.onRequestStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribe();
        // Unsubscribing the composite cancels pending requests. Afterwards it cannot hold new
        // ones, because RxJava 1 unsubscribes anything added later.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void unSubscribe() {
        // Skips a subscription that is null or already finished, so this is harmless to call more
        // than once.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
