/*
 * Creates a payment order before starting the platform payment. On the main thread it shows a
 * progress dialog and schedules a timeout task 10 seconds ahead. The platform's requestOrder then
 * runs on a background thread. Back on the main thread, the result is checked and, if valid,
 * stored as the order id and passed to the platform's pay call. Each instance can be executed only
 * once, as with any AsyncTask.
 */
package com.sy910.fusion;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.utils.DialogUtils;
import com.sy910.fusion.utils.LogUtils;

import java.util.Timer;

/**
 * 生成订单
 */
class PayOrderTask extends AsyncTask<Void, Integer, String> {
    ProgressDialog progressDialog;
    SYFusionSdkPayInfo payInfo;
    SYFuSionSdkCallBack callback;
    final FusionPlatformAdapter adapter;

    public PayOrderTask(FusionPlatformAdapter adapter, SYFusionSdkPayInfo payInfo, SYFuSionSdkCallBack callback) {
        this.adapter = adapter;
        this.payInfo = payInfo;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog listener gets a reference to this task; its behaviour lives in
        // PayOrderDialogListener.
        this.progressDialog = DialogUtils.showProgressDialog(adapter.activity, "",
                "正在生成订单...", new PayOrderDialogListener(this));
        // Schedules PayOrderTimeoutTask on a new Timer thread after 10000 ms, whatever the order
        // request's outcome by then.
        new Timer().schedule(new PayOrderTimeoutTask(this), 10000);
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs on a worker thread. platformImpl is non-null here because FusionPlatformAdapter.pay
        // only starts this task after checking it.
        return adapter.platformImpl.requestOrder(payInfo, adapter.activity);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        DialogUtils.dismissProgressDialog(this.progressDialog);

        // Null or empty means the request failed, and "0" means the user is unknown. Any other
        // string is taken as the order id; for example, "A123" becomes payInfo's orderId.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(adapter.activity, "获取订单失败，请重试", Toast.LENGTH_SHORT).show();
        } else if ("0".equals(result)) {
            Toast.makeText(adapter.activity, "用户不存在，请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            // Payment still proceeds when no role data was submitted; the Toast is only a
            // reminder.
            if (!adapter.loggedIn) {
                Toast.makeText(adapter.activity, "登录后请调用submitServerData接口", Toast.LENGTH_SHORT).show();
            }

            LogUtils.log("pay  time=" + System.currentTimeMillis());
            payInfo.setOrderId(result);
            adapter.platformImpl.pay(adapter.activity, payInfo);
        }
    }
}
