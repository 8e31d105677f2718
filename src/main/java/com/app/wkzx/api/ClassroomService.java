/*
 * Declares the nine classroom and video operations that ClassroomRequest implements. Each takes
 * the VideoPlayView that receives results and a Context, and none returns a value. The ids name a
 * classroom and, for item-level calls, its course, chapter and item; loadChapter also carries an
 * autoPlay flag.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.VideoPlayView;

public interface ClassroomService {

	public void loadRecordList(VideoPlayView view, int gId, Context context);

	public void addToCart(VideoPlayView view, int gId, Context context);


	public void loadRecord(VideoPlayView videoPlayView,int classRoomId,int courseId,int chapterId,int itemId, Context context);


	public void loadBuyStatus(VideoPlayView videoPlayView,int classroomId, Context context);

	public void loadLastRecord(VideoPlayView videoPlayView,int classroomId, Context context);

	public void loadClassroomInfo(VideoPlayView videoPlayView,int id, Context context);

	public void loadClassroomView(VideoPlayView videoPlayView,int id, Context context);

	public void loadChapter(VideoPlayView videoPlayView,int classRoomId,int courseId,int chapterId,int itemId, Context context,boolean autoPlay);

	public void saveDuration(VideoPlayView videoPlayView,int classRoomId,int courseId,int chapterId, int itemId, double duration, Context context);


}
