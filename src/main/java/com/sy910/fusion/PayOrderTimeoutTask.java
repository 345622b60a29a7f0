/*
 * A Timer runs this when generating an order takes too long. If the PayOrderTask is still pending
 * or running, it cancels the task, then closes the task's progress dialog and shows a retry toast.
 */
package com.sy910.fusion;

import android.os.AsyncTask;
import android.widget.Toast;

import com.sy910.fusion.utils.DialogUtils;

import java.util.TimerTask;

/**
 * 生成订单超时：任务仍未结束时取消它，关闭对话框并提示
 */
class PayOrderTimeoutTask extends TimerTask {
    final PayOrderTask task;

    PayOrderTimeoutTask(PayOrderTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread; a task that already finished or was cancelled is left alone.
        if (task.getStatus() == AsyncTask.Status.FINISHED || task.isCancelled()) {
            return;
        }
        task.cancel(true);
        // Dialogs and toasts must be used from the UI thread, so the cleanup is posted to the
        // activity instead of running on the Timer thread.
        task.adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismissProgressDialog(task.progressDialog);
                Toast.makeText(task.adapter.activity, "生成订单超时，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
