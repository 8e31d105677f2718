/*
 * Declares loading subjects, paged class rooms filtered by type, subject and year, and year tags,
 * for a ComboPackageView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ComboPackageView;

/**
 * 作用：课程 数据源接口
 */

public interface CourseSource {
  void loadSubjects(ComboPackageView comboPackageView, Context context);
  void loadClassRooms(ComboPackageView comboPackageView, int page, int classroomType, String subjectId, int year, Context context);
  void loadYears(ComboPackageView comboPackageView, int levelId, Context context);
}
