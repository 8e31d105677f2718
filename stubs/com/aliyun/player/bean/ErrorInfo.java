// Stand-in for Aliyun player SDK's com.aliyun.player.bean.ErrorInfo (AliyunPlayer), which no registry
// serves: an error the player reports, its code and message.
package com.aliyun.player.bean;

public class ErrorInfo {

    private ErrorCode code;
    private String msg;

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
