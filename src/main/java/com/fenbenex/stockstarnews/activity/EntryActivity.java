/*
 * Hosts the app's main screen: a bottom radio bar switches between five tab fragments kept in one
 * container, and a bus event can jump to the news tab. On creation it asks EntryModelImpl for a
 * privacy check, ICP config, the broker-list flag and a pop-up ad, and the model answers through
 * the listener callbacks here. The privacy result decides whether the privacy dialog comes first,
 * and the update check (model.update) runs only after that is settled. An update can download an
 * APK and hand it to the installer, and a forced update exits the app when the user declines or
 * the download ends.
 */
package com.fenbenex.stockstarnews.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.jaeger.library.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.AdvPopUp;
import com.fenbenex.stockstarnews.bean.Config;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.bean.Privacy;
import com.fenbenex.stockstarnews.bean.PrivacyCheck;
import com.fenbenex.stockstarnews.bean.UpdateInfo;
import com.fenbenex.stockstarnews.databinding.ActivityEntryBinding;
import com.fenbenex.stockstarnews.event.PageChangeEvent;
import com.fenbenex.stockstarnews.fragment.HomeFragment;
import com.fenbenex.stockstarnews.fragment.MarketFragment;
import com.fenbenex.stockstarnews.fragment.NewsFragment;
import com.fenbenex.stockstarnews.fragment.OpenHufragment;
import com.fenbenex.stockstarnews.fragment.SettingFragment;
import com.fenbenex.stockstarnews.model.impl.EntryModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnEntryListener;
import com.fenbenex.stockstarnews.model.listener.OnOpenHuListener;
import com.fenbenex.stockstarnews.utils.AdDialog;
import com.fenbenex.stockstarnews.utils.PicassoHelper;
import com.fenbenex.stockstarnews.utils.RxBus;
import com.fenbenex.stockstarnews.utils.ToastUtils;
import com.fenbenex.stockstarnews.utils.UserPrivateDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.Call;

import rx.Subscription;
import rx.functions.Action1;

public class EntryActivity extends BaseActivity implements OnEntryListener, OnOpenHuListener {
    /**
     * Request codes carry whether the update was forced across the permission request, because
     * onRequestPermissionsResult only gets the code back; the stored URL comes from mDownloadUrl.
     */
    private static final int REQUEST_PERM_ENTRY_FORCE_UPDATE = 111;
    private static final int REQUEST_PERM_ENTRY_NOT_FORCE_UPDATE = 112;
    /**
     * Preferences file "privacy" holding the last accepted privacy_version, sent to the server on
     * each launch and rewritten by either privacy-dialog button.
     */
    private SharedPreferences privacySettings;
    private String privacy_version;
    private ActivityEntryBinding binding;
    private Subscription mSubscription;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    private HomeFragment mFragmentHome;
    private NewsFragment mFragmentNews;
    private OpenHufragment mFragmentOpenHu;
    private MarketFragment mFragmentMarket;
    private SettingFragment mFragmentSet;

    private EntryModelImpl model;
    private ProgressDialog mProgressDialog;
    /**
     * URL of a pending update download, saved while the storage permission prompt is open so the
     * result callback can start it.
     */
    private String mDownloadUrl;

    /**
     * Each branch hides every existing fragment except the selected one, shows it if it already
     * exists, and otherwise creates and adds it in the same transaction. Tabs are built lazily and
     * kept alive, so their state survives switching.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.radio_home) {//首页
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mFragmentHome != null) {
                    transaction.show(mFragmentHome);
                }
                if (mFragmentNews != null) {
                    transaction.hide(mFragmentNews);
                }
                if (mFragmentOpenHu != null) {
                    transaction.hide(mFragmentOpenHu);
                }
                if (mFragmentMarket != null) {
                    transaction.hide(mFragmentMarket);
                }
                if (mFragmentSet != null) {
                    transaction.hide(mFragmentSet);
                }

                // Runs after the hide/show calls, so a newly created fragment is added visible
                // while the others are hidden in one commit.
                if (mFragmentHome == null) {
                    mFragmentHome = HomeFragment.newInstance();
                    transaction.add(R.id.container, mFragmentHome);
                }
                transaction.commit();
            } else if (checkedId == R.id.radio_news) {//资讯
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mFragmentHome != null) {
                    transaction.hide(mFragmentHome);
                }
                if (mFragmentNews != null) {
                    transaction.show(mFragmentNews);
                }
                if (mFragmentOpenHu != null) {
                    transaction.hide(mFragmentOpenHu);
                }
                if (mFragmentMarket != null) {
                    transaction.hide(mFragmentMarket);
                }
                if (mFragmentSet != null) {
                    transaction.hide(mFragmentSet);
                }

                if (mFragmentNews == null) {
                    mFragmentNews = new NewsFragment();
                    transaction.add(R.id.container, mFragmentNews);
                }
                transaction.commit();
            } else if (checkedId == R.id.radio_open) {//开户
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mFragmentHome != null) {
                    transaction.hide(mFragmentHome);
                }
                if (mFragmentNews != null) {
                    transaction.hide(mFragmentNews);
                }
                if (mFragmentOpenHu != null) {
                    transaction.show(mFragmentOpenHu);
                }
                if (mFragmentMarket != null) {
                    transaction.hide(mFragmentMarket);
                }
                if (mFragmentSet != null) {
                    transaction.hide(mFragmentSet);
                }

                if (mFragmentOpenHu == null) {
                    mFragmentOpenHu = new OpenHufragment();
                    transaction.add(R.id.container, mFragmentOpenHu);
                }
                transaction.commit();
            } else if (checkedId == R.id.radio_market) {//行情
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mFragmentHome != null) {
                    transaction.hide(mFragmentHome);
                }
                if (mFragmentNews != null) {
                    transaction.hide(mFragmentNews);
                }
                if (mFragmentOpenHu != null) {
                    transaction.hide(mFragmentOpenHu);
                }
                if (mFragmentMarket != null) {
                    transaction.show(mFragmentMarket);
                }
                if (mFragmentSet != null) {
                    transaction.hide(mFragmentSet);
                }

                if (mFragmentMarket == null) {
                    mFragmentMarket = new MarketFragment();
                    transaction.add(R.id.container, mFragmentMarket);
                }
                transaction.commit();
            } else if (checkedId == R.id.radio_set) {//设置
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mFragmentHome != null) {
                    transaction.hide(mFragmentHome);
                }
                if (mFragmentNews != null) {
                    transaction.hide(mFragmentNews);
                }
                if (mFragmentOpenHu != null) {
                    transaction.hide(mFragmentOpenHu);
                }
                if (mFragmentMarket != null) {
                    transaction.hide(mFragmentMarket);
                }
                if (mFragmentSet != null) {
                    transaction.show(mFragmentSet);
                }

                if (mFragmentSet == null) {
                    mFragmentSet = new SettingFragment();
                    transaction.add(R.id.container, mFragmentSet);
                }
                transaction.commit();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedTitle(false);
        binding = bindContentView(R.layout.activity_entry);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_4293ee), 0);
        // After recreation the FragmentManager restores the old fragments, so the fields are
        // rebound to them here; without this a tab click would add a second copy over the restored
        // one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) mFragmentHome = (HomeFragment) fragment;
            if (fragment instanceof NewsFragment) mFragmentNews = (NewsFragment) fragment;
            if (fragment instanceof OpenHufragment) mFragmentOpenHu = (OpenHufragment) fragment;
            if (fragment instanceof MarketFragment) mFragmentMarket = (MarketFragment) fragment;
            if (fragment instanceof SettingFragment) mFragmentSet = (SettingFragment) fragment;
        }
        binding.radiogroupBottomBar.setOnCheckedChangeListener(mCheckedListener);
        // The listener is attached first so that checking Home here goes through the Home branch,
        // provided it changes the checked state.
        binding.radioHome.setChecked(true);
        // Every PageChangeEvent switches to the news tab by checking its radio button, which runs
        // the same listener; the subscription is released in onDestroy.
        mSubscription = RxBus.getInstance().toObservable(PageChangeEvent.class)
                .subscribe(new Action1<PageChangeEvent>() {
                    @Override
                    public void call(PageChangeEvent s) {
                        binding.radioNews.setChecked(true);
                    }
                });
        model = new EntryModelImpl(this);
        privacySettings=getSharedPreferences("privacy", MODE_PRIVATE);
        // An empty string means no version has been stored yet, so the privacy check runs without
        // a known previous version.
        privacy_version = privacySettings.getString("privacy_version", "");
        model.privacyCheck(privacy_version);
        model.configInfo();
        model.getBrokerList();
        model.getAdvPopUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Cancels the ad image prefetch, which is tagged with this activity, so its callback
        // cannot show a dialog after destruction.
        Picasso.with(getApplicationContext()).cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        // Example: first press at t=10000 with exitTime 0 gives a difference over 2000, so the
        // hint shows and exitTime becomes 10000; a press at 11500 differs by 1500 and falls
        // through to the normal back handling.
        long t = System.currentTimeMillis();
        if (t - exitTime > 2000) {
            ToastUtils.showText(R.string.exit_hint);
            exitTime = t;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showUpdateDialog(boolean is_update, boolean is_force, UpdateInfo info) {
        // Nothing is shown when the server reports no update; is_force decides whether declining
        // exits the app and which permission request code is used.
        if (!is_update) {
            return;
        }
        final String url = info.getApp_url();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SupportNormalDialog);
        builder.setTitle(R.string.find_new_version);
        builder.setMessage(info.getUpdate_note());
        builder.setNegativeButton(R.string.update_later,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Declining a forced update closes the whole app; a normal update just dismisses.
                if (is_force) {
                    MyApplication.getInstance().exit();
                }
            }
        });
        builder.setPositiveButton(R.string.update_immediately,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(EntryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // On Marshmallow and up without storage permission, the download waits for
                        // onRequestPermissionsResult. The URL is stored just after the request,
                        // which is fine because the result arrives later.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, is_force ? REQUEST_PERM_ENTRY_FORCE_UPDATE : REQUEST_PERM_ENTRY_NOT_FORCE_UPDATE);
                        mDownloadUrl = url;
                    } else {
                        download(url, is_force);
                    }
                } else {
                    download(url, is_force);
                }
            }
        });
        // A forced update dialog cannot be dismissed by back or an outside touch, so the user must
        // pick one of the two buttons.
        builder.setCancelable(!is_force);
        builder.show();
    }


    private void showProgressDialog() {
        // Starts indeterminate with a 0–100 scale; the first inProgress callback switches it to a
        // real percentage.
        mProgressDialog = new ProgressDialog(this, R.style.update_progress_dialog); // 进度条，在下载的时候实时更新进度
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressNumberFormat(null);
        mProgressDialog.setMax(100);
        mProgressDialog.show();
    }

    private void download(String url, final boolean isForceUpdate) {
        showProgressDialog();
        String dir = getDownloadDir();
        // No usable storage: the dialog is closed, a hint is shown, and a forced update ends the
        // app since it cannot continue.
        if (TextUtils.isEmpty(dir)){
            if (mProgressDialog != null) {
                mProgressDialog.cancel();
            }
            ToastUtils.showText(R.string.check_hint);
            if (isForceUpdate) {
                MyApplication.getInstance().exit();
            }
            return;
        }
        // The APK goes into a "stockstar" folder under the chosen storage root, created if absent.
        final File file = new File(dir, "stockstar");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkHttpUtils.get().url(url).build()
                .execute(
                        new FileCallBack(file.getAbsolutePath(), "SSNewsApp_" + System.currentTimeMillis() + ".apk") {
                            @Override
                            public void inProgress(float progress, long total) {
                                mProgressDialog.setIndeterminate(false);
                                // progress is a fraction, for example 0.42 becomes setProgress(42)
                                // on the 100-step bar.
                                mProgressDialog.setProgress((int) (100 * progress));
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                if (mProgressDialog != null) {
                                    mProgressDialog.cancel();
                                }
                                ToastUtils.showText(R.string.download_failed);
                                if (isForceUpdate) {
                                    MyApplication.getInstance().exit();
                                }
                            }

                            @Override
                            public void onResponse(File f) {
                                if (mProgressDialog != null) {
                                    mProgressDialog.cancel();
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Uri apkUri = FileProvider.getUriForFile(EntryActivity.this, "com.fenbenex.stockstarnews.fileprovider", f);
                                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // For a forced update the app exits once the installer has been
                                // launched.
                                if (isForceUpdate) {
                                    MyApplication.getInstance().exit();
                                }
                            }
                        });
    }

    /**
     * Returns the primary external storage path when it is mounted. Otherwise it returns a storage
     * volume listed by StorageManager, or null when none qualifies, which download treats as
     * empty.
     */
    private String getDownloadDir() {
        String dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//存在sd卡
            dir=Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {//不存在sd卡
            StorageManager mStorageManager = (StorageManager) getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            String[] volumePaths = null;
            try {
                // getVolumePaths is hidden, so it is called via reflection
                Method getVolumePathsMethod = mStorageManager.getClass().getMethod("getVolumePaths");
                volumePaths = (String[]) getVolumePathsMethod.invoke(mStorageManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On API 19 and up each listed volume's state can be queried, so the first mounted
            // volume is returned.
            if (Build.VERSION.SDK_INT>=19){
                if (volumePaths != null && volumePaths.length > 0) {
                    for (String path : volumePaths) {
                        String state = EnvironmentCompat.getStorageState(new File(path));
                        if (Environment.MEDIA_MOUNTED.equals(state)) {
                            return path;
                        }
                    }
                }
            }else{
                // Below API 19 a volume is picked by path alone: it skips the primary storage path
                // and any path that is empty or lacks "sd", and returns the first one left.
                if (volumePaths != null && volumePaths.length > 0) {
                    for (String path : volumePaths) {
                        if (TextUtils.equals(path,Environment.getExternalStorageDirectory().getAbsolutePath())){
                            continue;
                        }
                        if (TextUtils.isEmpty(path)||!path.contains("sd")){
                            continue;
                        }
                        return path;
                    }
                }
            }
        }
        return dir;
    }

    @Override
    public void onGetAdvPopUpSuccess(final HttpResult<AdvPopUp> data) {
        // The ad is shown only when the response reports at least one record and carries a
        // non-null item.
        if (data.getTotal_records() > 0) {
            final AdvPopUp item = data.getData();
            if (item != null) {
                final AdDialog dialog = new AdDialog(EntryActivity.this) {
                    @Override
                    public void onClickAd() {
                        if (!TextUtils.isEmpty(item.getLink())) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(item.getLink()));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        }
                    }
                };
                com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        dialog.setImg(item.getImage());
                        dialog.show();
                    }

                    @Override
                    public void onError() {

                    }
                };
                // The image is prefetched first, and the dialog is shown only in onSuccess, so a
                // failed load shows nothing; the tag lets onDestroy cancel it.
                Picasso.with(this).load(PicassoHelper.parseUrl(item.getImage())).tag(this).fetch(callback);
            }
        }
    }

    // Resets to the default configuration so system settings such as font scale are ignored
    @Override
    public Resources getResources() {
        // Called for every resource lookup, including the status bar colour in onCreate, so the
        // default configuration is reapplied each time.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onGetBrokerListSuccess(HttpResult<OpenHuInfo> result) {
        // The account-opening tab is shown or removed from the bottom bar according to the server
        // flag.
        if (result.getData().isBroker_open()) {
            binding.radioOpen.setVisibility(View.VISIBLE);
        } else {
            binding.radioOpen.setVisibility(View.GONE);
        }
    }



    @Override
    public void onError(Integer ret, String msg, Throwable e) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onGetPrivacyCheckSuccess(HttpResult<Privacy<PrivacyCheck>> data) {
        // The privacy content, version and update flag are stored in static ConfigInfo fields.
        // When an update is flagged, the dialog defers model.update() until the user answers;
        // otherwise the update check starts at once.
        PrivacyCheck check=data.getData().getPrivacy();
        ConfigInfo.privacy_content=check.getContent();
        ConfigInfo.version=check.getVersion();
        ConfigInfo.isUpdate =check.isUpdate();
        if (check.isUpdate()){
            showUserPrivateDialog(check.getVersion(),check.getContent());
        }else{
           model.update();
        }
    }

    @Override
    public void onGetConfigInfoSuccess(HttpResult<Config> data) {
        // Copies the ICP display flag, number and site from the config response into static
        // ConfigInfo fields.
        Config config = data.getData();
        Log.e("onGetConfigInfoSuccess", "onGetConfigInfoSuccess: "+config.icp );
        ConfigInfo.is_display = config.icp.is_display;
        ConfigInfo.icp_number = config.icp.icp_number;
        ConfigInfo.icp_website = config.icp.icp_website;
    }

    /**
     * Both buttons store version_new as privacy_version and then run model.update(), so the update
     * check follows whichever answer is given. Only the agree flag in "settings" differs between
     * them.
     */
    private void showUserPrivateDialog(final String version_new,String content) {
        UserPrivateDialog dialog = new UserPrivateDialog(this,content) {
            @Override
            public void buttonOK() {
                SharedPreferences mySharedPreferences = getSharedPreferences("settings", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putBoolean("is_agree_user_private_dialog", true);
                editor.apply();

                SharedPreferences.Editor privacyEditor = privacySettings.edit();
                privacyEditor.putString("privacy_version", version_new);
                privacyEditor.apply();
                // Only on agreement does the app's channel value get initialised, before the
                // update check.
                MyApplication.getInstance().initChannelValue();
                model.update();
            }

            @Override
            public void buttonNotOk() {
                SharedPreferences mySharedPreferences = getSharedPreferences("settings", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putBoolean("is_agree_user_private_dialog", false);
                editor.apply();

                SharedPreferences.Editor privacyEditor = privacySettings.edit();
                // Declining still records the new version, so the same version will not be treated
                // as new on the next privacy check.
                privacyEditor.putString("privacy_version", version_new);
                privacyEditor.apply();
                cancel();
               model.update();
            }
        };
        dialog.show();
    }

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }
    }
    @Override
    public void onRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The forced code sets isForce and deliberately falls through to the shared branch, which
        // resumes the saved download with that flag.
        boolean isForce = false;
        switch (requestCode) {
            case REQUEST_PERM_ENTRY_FORCE_UPDATE:
                isForce = true;
            case REQUEST_PERM_ENTRY_NOT_FORCE_UPDATE:
                download(mDownloadUrl, isForce);
                break;
            default:
                // Any other request code, such as 1002, resumes the update check and then defers
                // to the superclass.
                model.update();
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
