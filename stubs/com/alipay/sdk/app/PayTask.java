// Stand-in for Alipay's SDK class com.alipay.sdk.app.PayTask (alipaysdk-android), which no registry serves.
// There is no Alipay app or cashier here, so payV2 never completes a payment: it answers resultStatus 6001
// (the payment did not take place). Only a test may set another answer, through setAnswerForTests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Status that payV2 answers when no test has set another one: the order stays unpaid. */
    public static final String STATUS_UNPAID = "6001";

    private static volatile Map<String, String> testAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the next payV2 calls answer with these values instead of the unpaid answer.
     * Pass null as resultStatus to go back to the unpaid answer.
     */
    public static void setAnswerForTests(String resultStatus, String result) {
        if (resultStatus == null) {
            testAnswer = null;
            return;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result == null ? "" : result);
        answer.put("memo", "");
        testAnswer = answer;
    }

    /**
     * Pays the order described by orderInfo. Like the SDK's call it blocks, so callers run it on a
     * worker thread. The answer holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", STATUS_UNPAID);
        unpaid.put("result", "");
        unpaid.put("memo", orderInfo == null || orderInfo.isEmpty()
                ? "no order information" : "Alipay is not available on this device");
        return unpaid;
    }
}
