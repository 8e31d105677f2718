/*
 * Single-method callback that hands a screen the list entries parsed from a LessonsRecordBean
 * reply.
 */
package com.app.wkzx.studyrecord.listener;

import com.app.wkzx.bean.studyrecord.LessonsRecordBean;

import java.util.List;

/**
 * @description: 学习记录中的听课记录接口
 */
public interface LessonsRecordListener {
    void showLessons(List<LessonsRecordBean.DataBean.ListBean> listBeans);
}
