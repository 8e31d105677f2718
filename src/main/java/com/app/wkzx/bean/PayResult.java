package com.app.wkzx.bean;

import java.util.Map;

/**
 * Alipay's pay result as PayTask.payV2 hands it back: a map of resultStatus, result and memo.
 * resultStatus "9000" means paid; result is the signed reply the server verifies.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
