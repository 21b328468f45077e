/*
 * Runs one Alipay payment for an order string and reports the outcome to a callback. doPay calls
 * the blocking PayTask.payV2 on a new thread, then posts the result map back to the main looper.
 * onResult maps the map's resultStatus to exactly one callback method, so callbacks can touch
 * views.
 */
package com.telvato.cartoon.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: runs PayTask off the main thread and calls back on the main thread.
 */
public class AlipayUtil {

    public static final int ERROR_RESULT = 1;   //支付结果解析错误
    public static final int ERROR_PAY = 2;      //支付失败
    public static final int ERROR_NETWORK = 3;  //网络连接错误

    private Activity activity;
    private String orderInfo;
    private AlipayResultCallBack callBack;

    public AlipayUtil(Activity activity, String orderInfo, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    public void doPay() {
        // The handler is bound to the main looper, so onResult and every callback run on the UI
        // thread even though payV2 runs elsewhere.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    private void onResult(Map<String, String> result) {
        // A null map or a missing resultStatus both end as ERROR_RESULT.
        String status = result == null ? null : result.get("resultStatus");
        if (StringUtils.isEmpty(status)) {
            callBack.onError(ERROR_RESULT);
            return;
        }
        switch (status) {
            case "9000":
                callBack.onSuccess(result);
                break;
            case "8000":
            case "6004":
                callBack.onDealing();
                break;
            case "6001":
                callBack.onCancel();
                break;
            case "6002":
                callBack.onError(ERROR_NETWORK);
                break;
            // Any other status, such as "4000", is reported as ERROR_PAY.
            default:
                callBack.onError(ERROR_PAY);
                break;
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess(Map<String, String> data);

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
