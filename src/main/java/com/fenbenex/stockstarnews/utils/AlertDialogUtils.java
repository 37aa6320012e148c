/*
 * Builds small progress dialogs from the progress_dialog layout: a white-tinted indeterminate
 * spinner above a message, on a rounded translucent window background. showProgress shows the
 * dialog at once, while getCustomProgressDialog only creates it and leaves showing to the caller.
 * Both resize the window only after layout, once the view's height is known, by passing one and a
 * half times that height to setDialog as the width.
 */
package com.fenbenex.stockstarnews.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;

public class AlertDialogUtils {

    // 显示加载Dialog
    public static AlertDialog showProgress(Context context, int id) {
        return showProgress(context, context.getString(id));
    }

    public static AlertDialog showProgress(Context context, String text) {
        return showProgress(context, text, false);
    }

    /**
     * isShowCancel decides whether the back key can cancel the dialog. The shorter overloads pass
     * false, so those dialogs close only when the caller dismisses them.
     */
    public static AlertDialog showProgress(final Context context, String text, boolean isShowCancel) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(isShowCancel);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.progress_dialog, null);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressbar);
        pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        TextView txt = (TextView) view.findViewById(R.id.message);
        txt.setText(text);
        alert.setView(view);
        final AlertDialog show = alert.show();
        // Posting waits until the view has been laid out, because before layout getHeight is 0.
        // For a view 80 px tall the width becomes 80 * 3 / 2 = 120 px, and integer division rounds
        // down.
        view.post(new Runnable() {
            @Override
            public void run() {
                //弹窗宽度设为视图高度的1.5倍
                setDialog(show, view.getHeight() * 3 / 2);
            }
        });

        //透明背景
        show.getWindow().setBackgroundDrawableResource(R.drawable.shape_rect_corner6dp_solid_6e000000);
        return show;
    }


    public static AlertDialog getCustomProgressDialog(Context context, String msg, boolean isShowCancel) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(isShowCancel);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.progress_dialog, null);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressbar);
        pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(msg);
        alert.setView(view);

        final AlertDialog dlg = alert.create();
        // The dialog is only created here, so a posted runnable could run before the view is ever
        // laid out. A layout listener waits for the first real layout instead, and it removes
        // itself so later layouts do not resize again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //弹窗宽度设为视图高度的1.5倍
                setDialog(dlg, view.getHeight() * 3 / 2);
            }
        });

        //透明背景
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.shape_rect_corner6dp_solid_6e000000);
        return dlg;
    }


    /**
     * Reads the current window attributes and overwrites only the width, so the other attributes
     * are kept.
     */
    public static void setDialog(Dialog dialog, int width) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = width;
        dialog.getWindow().setAttributes(attributes);
    }
}
