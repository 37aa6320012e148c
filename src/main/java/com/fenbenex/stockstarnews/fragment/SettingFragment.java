/*
 * Settings screen: it shows the ICP filing line when the config asks for it, plus the app version
 * and the cache size. It also offers cache clearing, feedback, the agreement and privacy pages,
 * and a push switch. Turning push on first shows the privacy dialog if agreement is missing or
 * older than the current config version, then asks for the phone-state permission; only after both
 * does openPush store the choice and resume or initialise push. Declining the dialog or the
 * permission unchecks the switch, and the switch's off branch stores push as disabled and stops
 * it.
 */
package com.fenbenex.stockstarnews.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.FeedBackActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.fenbenex.stockstarnews.databinding.FragmentSettingBinding;
import com.fenbenex.stockstarnews.utils.DirectoryUtils;
import com.fenbenex.stockstarnews.utils.SizeUtils;
import com.fenbenex.stockstarnews.utils.UserPrivateDialog;
import com.fenbenex.stockstarnews.utils.VersionUtil;

import java.io.File;

/**
 * 文件描述：设置
 */
public class SettingFragment extends BaseFragment {

    FragmentSettingBinding binding;
    /**
     * Kept so the clear-cache dialog can delete this directory and measure it again.
     */
    private File cacheDir;
    /**
     * The "privacy" preferences hold the push choice, the agreed privacy version and the push
     * registration flag; the agreement flag itself lives in the "settings" preferences.
     */
    private SharedPreferences privacySettings;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment to the layout binding as its handlers; the public click methods
        // taking a View fit that use.
        binding.setHandlers(this);
        //ICP
        if (ConfigInfo.is_display) {
            binding.llIcp.setVisibility(View.VISIBLE);
            binding.viewIcp.setVisibility(View.VISIBLE);
            binding.tvIcp.setText(ConfigInfo.icp_number);
        }
        //版本号
        binding.version.setText("版本号:" + VersionUtil.getVersionName(getActivity()));
        //缓存
        cacheDir = DirectoryUtils.getCacheDir(getActivity());
        long dirSize = SizeUtils.getDirSize(cacheDir);
        String dataSize = SizeUtils.getDataSize(dirSize);
        binding.cache.setText(dataSize);
        privacySettings = getActivity().getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Push counts as off unless it was stored as on earlier.
        boolean isPush = privacySettings.getBoolean("is_open_push", false);
        // The listener is registered before the stored state is applied below, so restoring an on
        // switch runs the same checks and, once they pass, openPush.
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                    boolean agree = settings.getBoolean("is_agree_user_private_dialog", false);
                    String version = privacySettings.getString("privacy_version", "");
                    // A user who has not agreed gets the dialog without any version parse.
                    // Otherwise, a stored version numerically below the current one, such as 1.0
                    // against 1.1, shows the dialog again.
                    if (!agree || Double.valueOf(version) < Double.valueOf(ConfigInfo.version)) {
                        showUserPrivateDialog();
                    } else {
                        requestPermission();
                    }
                } else {
                    // Off branch: stores push as disabled, stops push and shows the closed label.
                    SharedPreferences.Editor edit = privacySettings.edit();
                    edit.putBoolean("is_open_push", false);
                    edit.apply();
                    JPushInterface.stopPush(getActivity().getApplicationContext());
                    binding.tvPushClose.setVisibility(View.VISIBLE);
                    binding.tvPushOpen.setVisibility(View.GONE);
                }
            }
        });
        if (isPush) {
            binding.pushSwitch.setChecked(true);
        }
    }

    public void onFeedBackClick(View view) {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * Asks for confirmation; on confirm it deletes the cache directory and shows the size measured
     * again.
     */
    public void onClearCacheClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.SupportNormalDialog);
        builder.setMessage(R.string.clear_cache_hint);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DirectoryUtils.deleteFile(cacheDir);
                long dirSize = SizeUtils.getDirSize(cacheDir);
                String dataSize = SizeUtils.getDataSize(dirSize);
                binding.cache.setText(dataSize);
            }
        });
        AlertDialog dialog = builder.show();
        // The buttons only exist after show(), so their text size is set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);
    }

    /**
     * Opens the user agreement, given by a fixed news id, in the detail screen with content only.
     */
    public void onUserClick(View view) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("news_id", "SS,20190729,00000624");
        intent.putExtra("is_only_show_content", true);
        intent.putExtra("is_privacy_or_agreement", "agreement");
        startActivity(intent);
    }

    /**
     * Works like onUserClick but opens the privacy policy.
     */
    public void onPrivacyClick(View view) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("news_id", "SS,20190729,00000602");
        intent.putExtra("is_only_show_content", true);
        intent.putExtra("is_privacy_or_agreement", "privacy");
        startActivity(intent);
    }

    public void onIcpClick(View view) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(ConfigInfo.icp_website));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    /**
     * 弹框提示用户协议
     */
    private void showUserPrivateDialog() {
        // Both buttons store the current config version as the privacy version, so the next
        // switch-on compares against it. Only OK records agreement and goes on to the permission
        // step.
        UserPrivateDialog userPrivateDialog = new UserPrivateDialog(getActivity(), ConfigInfo.privacy_content) {
            @Override
            public void buttonOK() {
                SharedPreferences settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("is_agree_user_private_dialog", true);
                edit.apply();
                SharedPreferences.Editor edit1 = privacySettings.edit();
                edit1.putString("privacy_version", ConfigInfo.version);
                edit1.apply();
                //渠道商
                MyApplication.getInstance().initChannelValue();
                //申请权限
                requestPermission();
            }

            @Override
            public void buttonNotOk() {
                SharedPreferences settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = settings.edit();
                edit.putBoolean("is_agree_user_private_dialog", false);
                edit.apply();
                SharedPreferences.Editor edit1 = privacySettings.edit();
                edit1.putString("privacy_version", ConfigInfo.version);
                edit1.apply();
                // Unchecking runs the switch's off branch, which stores push as disabled and stops
                // it.
                binding.pushSwitch.setChecked(false);
                cancel();
            }
        };
        userPrivateDialog.show();
    }

    /**
     * 开启推送
     */
    private void openPush() {
        // Final step of turning push on: stores the choice and swaps the status labels. initPush
        // runs only while is_push_register is false.
        SharedPreferences.Editor edit = privacySettings.edit();
        edit.putBoolean("is_open_push", true);
        edit.apply();
        binding.tvPushOpen.setVisibility(View.VISIBLE);
        binding.tvPushClose.setVisibility(View.GONE);
        //恢复极光推送
        JPushInterface.resumePush(getActivity().getApplicationContext());
        //未注册过极光推送时重新注册
        if (!privacySettings.getBoolean("is_push_register", false)) {
            //初始化极光推送
            MyApplication.getInstance().initPush();
        }
    }

    /**
     * 检查权限
     */
    private void requestPermission() {
        // Request code 1002 ties this request to its result in onRequestPermissionsResult; if the
        // permission is already held, push opens at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_PHONE_STATE
            }, 1002);
        } else {
            openPush();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1002:
                // Judges the result by checking the permission again rather than reading
                // grantResults. A denial unchecks the switch, and the listener then turns push
                // off.
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                    binding.pushSwitch.setChecked(false);
                } else {
                    openPush();
                }
                break;
            default:
                // Other request codes get the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
