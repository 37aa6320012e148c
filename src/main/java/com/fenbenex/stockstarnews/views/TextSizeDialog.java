/*
 * Dialog for the article text size, built around a seek bar that snaps to three positions when
 * released. Opening it restores the last saved position from the "settings" preferences. Releasing
 * the bar snaps it to 0, 50 or 100, maps that to a zoom of 80, 100 or 120, and passes the zoom to
 * the subclass through onTextZoomChanged. Both zoom and progress are then saved.
 */
package com.fenbenex.stockstarnews.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.fenbenex.stockstarnews.MyApplication;
import com.fenbenex.stockstarnews.R;

/**
 * 设置文章页面直接字体大小对话框
 */
public abstract class TextSizeDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

    // 标准
    public static final int MEDIUM = 100;
    // 大
    private static final int LARGE = 120;
    // 小
    private static final int SMALL = 80;

    // 标准
    private static final int PROGRESS_MEDIUM = 50;
    private static final int PROGRESS_LARGE = 100;
    private static final int PROGRESS_SMALL = 0;
    /**
     * The midpoints between the snap positions are 25 and 75. They split the bar into the three
     * zones used in onStopTrackingTouch.
     */
    private static final int PROGRESS_SMALL_MEDIUM = (PROGRESS_MEDIUM - PROGRESS_SMALL) / 2;
    private static final int PROGRESS_MEDIUM_LARGE = (PROGRESS_LARGE - PROGRESS_MEDIUM) / 2
            + PROGRESS_MEDIUM;

    private SeekBar mSeekBar;

    public TextSizeDialog(Context context) {
        super(context, R.style.dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_size_dialog);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);
        // With nothing saved yet, the bar starts at 50, the medium position.
        int progress = MyApplication
                .getInstance()
                .getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getInt("progress",
                        PROGRESS_MEDIUM);
        mSeekBar.setProgress(progress);
    }

    public void setDialogSize(int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int zoom = MEDIUM;
        int progress = seekBar.getProgress();
        // Progress 30 is above 25 and at most 75, so it snaps to 50 with zoom 100. Progress 20
        // snaps to 0 with zoom 80, and 90 snaps to 100 with zoom 120.
        if (progress >= PROGRESS_SMALL && progress <= PROGRESS_SMALL_MEDIUM) {
            seekBar.setProgress(PROGRESS_SMALL);
            zoom = SMALL;
        } else if (progress > PROGRESS_SMALL_MEDIUM && progress <= PROGRESS_MEDIUM_LARGE) {
            seekBar.setProgress(PROGRESS_MEDIUM);
            zoom = MEDIUM;
        } else {
            seekBar.setProgress(PROGRESS_LARGE);
            zoom = LARGE;
        }
        // Reading the bar again stores the snapped position, not the raw drag value.
        progress = seekBar.getProgress();
        onTextZoomChanged(zoom);

        // 保存选中的字体大小
        SharedPreferences.Editor edit = MyApplication
                .getInstance()
                .getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit();
        edit.putInt("zoom", zoom);
        edit.putInt("progress", progress);
        // commit writes the edit synchronously, before this method returns.
        edit.commit();
    }

    public abstract void onTextZoomChanged(int zoom);

}
