/*
 * Declares paged loading of class rooms by type and subject, and loading class room info, both
 * reporting to a CourseListView4.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseListView4;

public interface ClassRoomSource {
  void loadClassRooms(CourseListView4 courseListView, final int page, int classroomType, String subjectId, Context context);
  void loadClassRoomInfo(CourseListView4 mCourseView, Context context);
}
