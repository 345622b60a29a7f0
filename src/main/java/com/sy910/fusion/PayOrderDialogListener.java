/*
 * Links the order progress dialog to its PayOrderTask: cancelling the dialog calls cancel(true),
 * which also interrupts the task's worker thread if it is running.
 */
package com.sy910.fusion;

import android.content.DialogInterface;

/**
 * 取消生成订单：取消订单对话框即取消 PayOrderTask，不再发起支付
 */
class PayOrderDialogListener implements DialogInterface.OnCancelListener {
    final PayOrderTask task;

    PayOrderDialogListener(PayOrderTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
