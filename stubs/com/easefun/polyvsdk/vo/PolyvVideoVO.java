// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.vo.PolyvVideoVO (polyvPlayer), which no registry
// serves: a video's description as the video service gives it (see PolyvSDKClient).
package com.easefun.polyvsdk.vo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolyvVideoVO {

    private String vid;
    private String title;
    private String duration;
    private int dfNum;
    private long[] filesize = new long[0];
    private String playerErrorCode;
    private String playerErrorTipsZhCn;
    private String playerErrorTipsEn;

    public static PolyvVideoVO fromJson(JSONObject json) throws JSONException {
        PolyvVideoVO vo = new PolyvVideoVO();
        vo.vid = json.getString("vid");
        vo.title = json.optString("title", "");
        vo.duration = json.optString("duration", "0");
        vo.dfNum = json.optInt("df_num", 0);
        JSONArray sizes = json.optJSONArray("filesize");
        if (sizes != null) {
            vo.filesize = new long[sizes.length()];
            for (int i = 0; i < sizes.length(); i++) {
                vo.filesize[i] = sizes.getLong(i);
            }
        }
        vo.playerErrorCode = json.has("player_error_code") ? json.optString("player_error_code") : null;
        vo.playerErrorTipsZhCn = json.optString("player_error_tips_zh_cn", "");
        vo.playerErrorTipsEn = json.optString("player_error_tips_en", "");
        return vo;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    /** Length in seconds, as text (for example "600"). */
    public String getDuration() {
        return duration;
    }

    /** How many bit rates the video has. */
    public int getDfNum() {
        return dfNum;
    }

    /** Size in bytes of the file at a bit rate (1 = lowest); 0 and out-of-range rates take the nearest one. */
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        if (filesize.length == 0) {
            return 0;
        }
        int index = Math.max(1, Math.min(bitrate, filesize.length)) - 1;
        return filesize[index];
    }

    public String getPlayerErrorCode() {
        return playerErrorCode;
    }

    public String getPlayerErrorTipsZhCn() {
        return playerErrorTipsZhCn;
    }

    public String getPlayerErrorTipsEn() {
        return playerErrorTipsEn;
    }
}
