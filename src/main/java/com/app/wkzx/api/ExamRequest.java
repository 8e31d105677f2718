/*
 * Issues GET requests for practice material by subject, section, exam or year and feeds the parsed
 * results to an ExerciseView. Every request is tagged with the Context's simple class name and
 * parsed with a new Gson. loadPage and moveItem are the paged loaders: the caller supplies the
 * page number, and the reply's pageCount decides when showNoMoreData is called.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.ExaminationPaperBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;
import com.app.wkzx.bean.YearBean;
import com.app.wkzx.presenter.ExerciseView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;

/**
 * Each method loads one list or record and passes it to the matching ExerciseView call. Unreadable
 * replies are swallowed, except that the section list still ends its paging, and server errors
 * are ignored.
 */
public class ExamRequest implements ItemActionApi {

	/**
	 * Requests one page of sections for a subject; page is final so the callback can compare it
	 * with the reply's pageCount.
	 */
	@Override
	public void loadPage(final ExerciseView view, int subject, final int page, Context context) {
		GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/section");
		getRequest.tag(context.getClass().getSimpleName()).params("subject_id", subject).params("page", page)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
							try {
								SectionBean bean = gsonHelper.fromJson(data,SectionBean.class);
								view.showSections(bean.getData().getList());
								// This end-of-list check runs after the items are shown. With a
								// pageCount of 3, page 3 or higher calls showNoMoreData. If the
								// reply or its pagination can't be read, showNoMoreData is still
								// called so the list stops loading.
								if (page>=bean.getData().getPagination().getPageCount()){
									view.showNoMoreData();
								}
							} catch (Exception e){
								view.showNoMoreData();
							}
					}

				// A server error leaves the view untouched, so a failed page load neither shows
				// items nor ends paging.
				@Override
				public void onDataError(String data){

				}
			});
	}

	/**
	 * Loads the answer record for examId and passes the record's id and exam_id, not the whole
	 * bean, to showAnswer.
	 */
	@Override
	public void setFavorite(final ExerciseView view, int examId, final Context context) {
		GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/exam/answer");
		getRequest.tag(context.getClass().getSimpleName()).params("exam_id", examId)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							AnswerBean bean = gsonHelper.fromJson(data,AnswerBean.class);
							view.showAnswer(bean.getData().getId(),bean.getData().getExam_id());
						} catch (Exception e){}
					}

					@Override
					public void onDataError(String data){

					}
				});
	}



	/**
	 * Loads the child subjects whose parent_id is id and passes the parsed list to showSubjects.
	 */
	@Override
	public void setLike(final ExerciseView view, int id, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/subject");
		getRequest.tag(context.getClass().getSimpleName()).params("parent_id", id)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							SubjectListBean bean = gsonHelper.fromJson(data,SubjectListBean.class);
							view.showSubjects(bean.getData());
						} catch (Exception e){}
					}

                    @Override
                    public void onDataError(String data) {

                    }
                });
	}

	/**
	 * Loads one section's details by section_id; the reply is parsed as
	 * SectionBean.DataBean.ListBean and its data goes to showSectionDetails.
	 */
	@Override
	public void setTop(final ExerciseView view, int id, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/section/view");
		getRequest.tag(context.getClass().getSimpleName()).params("section_id", id)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							SectionBean.DataBean.ListBean bean = gsonHelper.fromJson(data,SectionBean.DataBean.ListBean.class);
							view.showSectionDetails(bean.getData());
						} catch (Exception e){}
					}

					@Override
					public void onDataError(String data) {

					}
				});
	}


	/**
	 * Loads the exam years available for a subject and passes them to showYears.
	 */
	@Override
	public void setRead(final ExerciseView view, int id, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/exam/years");
		getRequest.tag(context.getClass().getSimpleName()).params("subject_id", id)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							YearBean bean = gsonHelper.fromJson(data,YearBean.class);
							view.showYears(bean.getData());
						} catch (Exception e){}
					}

					@Override
					public void onDataError(String data) {

					}
				});
	}

	/**
	 * Loads a page of exam papers filtered by type, subject and, when given, year. With a
	 * pageCount of 5, page 5 shows its papers and then calls showNoMoreData, while page 4 only
	 * shows them.
	 */
	@Override
	public void moveItem(final ExerciseView view, final int page, int typeId, int subjectId,int year, Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/exam/index-new");
		getRequest.tag(context.getClass().getSimpleName());
		// A year of 0 means no year filter
		if (year!=0){
			getRequest.params("year", year);
		}
		// page, type_id and subject_id are sent on every call, and year only when it was added
		// above.
		getRequest.params("page", page).params("type_id", typeId).params("subject_id", subjectId)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							ExaminationPaperBean bean = gsonHelper.fromJson(data,ExaminationPaperBean.class);
							// The papers are shown before the page check, so the last page still
							// displays its items before showNoMoreData.
							view.showPapers(bean.getData().getList());
							if (page>=bean.getData().getPagination().getPageCount()){
								view.showNoMoreData();
							}
						} catch (Exception e){
						}
					}

					@Override
					public void onDataError(String data) {

					}
				});
	}


}
