// Stand-in for the Polyv VOD demo module's com.easefun.polyvsdk.player.bean.PolyvDownloadInfo with the
// members the app added (classesCourse, edit, checked), which no registry serves: one download record.
// percent is the bytes downloaded and total the bytes in all, as the downloader last reported them.
package com.easefun.polyvsdk.player.bean;

import java.io.Serializable;

public class PolyvDownloadInfo implements Serializable {

    private String vid;
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    private long percent;
    private long total;
    private int fileType;
    /** The app's JSON of the course section the video belongs to. */
    private String classesCourse;
    private boolean edit;
    private boolean checked;

    public PolyvDownloadInfo() {
    }

    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getClassesCourse() {
        return classesCourse;
    }

    public void setClassesCourse(String classesCourse) {
        this.classesCourse = classesCourse;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
