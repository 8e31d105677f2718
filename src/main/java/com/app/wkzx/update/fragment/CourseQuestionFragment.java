/*
 * Lists the questions asked about one course and lets the user post a new one. initView creates
 * the presenter, requests the first page and sets up the list; refresh, load-more and the send
 * button all go through the presenter. Results return through showExercise, which appends to the
 * shared questions list, and through showExerciseError, which clears the input and reloads from
 * page one. The page field ties these paths together, because it decides whether an empty reply
 * shows the empty view or stops further loading.
 */
package com.app.wkzx.update.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.contract.ExerciseContract;
import com.app.wkzx.presenter2.QuestionPresenter;
import com.app.wkzx.update.adapter.CourseQuestionAdapter;
import com.app.wkzx.update.entity.QuestionEntity;
import com.app.wkzx.update.ui.CommentDetailsActivity;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestionFragment extends BaseFragment implements ExerciseContract.ExerciseView {
    private String courseId;
    @BindView(R.id.rv_course_question)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_question)
    EditText editText;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private View emptyView;
    /**
     * Current page number: reset to 1 on refresh or in showExerciseError, raised before each
     * load-more request, and compared with 1 in showExercise.
     */
    private int page = 1;
    private CourseQuestionAdapter adapter;
    /**
     * Backing list given to the adapter. Results are appended here and the adapter is told to
     * redraw, so clearing this list on refresh empties what is shown.
     */
    private List<QuestionEntity.DataBean.ListBean> questions;
	private QuestionPresenter presenter;

    /**
     * The course id is passed in here and sent with every presenter request.
     */
    public CourseQuestionFragment(String courseId) {
        this.courseId = courseId;
    }

    private void initList() {
        questions = new ArrayList<>();
        adapter = new CourseQuestionAdapter(questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Kept in emptyView so that showEmptyView can later hide its loading part and show its
        // empty part.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.status_layout, null);
        adapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh resets to page 1, drops the old rows and turns load-more back on, then
            // requests with empty page and size strings.
            page = 1;
            questions.clear();
            refreshlayout.setEnableLoadMore(true);
            presenter.getQuestionList(courseId, "", "", getActivity());
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request, so the first load-more asks for page 2; if
                // that reply is empty, showExercise turns load-more off.
                page++;
				presenter.getQuestionList(courseId, String.valueOf(page), "", getActivity());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the comment child view open the detail screen, which receives the
                // tapped question.
                if (view.getId() == R.id.tv_comment) {
                    QuestionEntity.DataBean.ListBean item = (QuestionEntity.DataBean.ListBean) adapter.getItem(position);
                    CommentDetailsActivity.start4(getActivity(), item);
                }
            }
        });
    }
    /**
     * peekDecorView returns the decor view only if it already exists, so the keyboard is hidden
     * only when there is a window token to use.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Switches the status layout from loading to the empty message; emptyView must already exist,
     * so this depends on initList having run.
     */
    public void showEmptyView() {
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.status_loading).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_status_hint)).setText("\u6682\u65e0\u76f8\u5173\u63d0\u95ee");
    }

    @Override
    protected void initView() {
		// The first request asks for page 1 with a size of 10.
		presenter = new QuestionPresenter(this);
		presenter.getQuestionList(courseId, "1", "10", getActivity());
        initList();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty input sends nothing; the text box is cleared only in showExerciseError.
                if (!StringUtils.isEmpty(content)) {
                    presenter.addQuestion(courseId, content, getActivity());
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_course_question;
    }

	@Override
	public void showExerciseError(String errMsg) {
		// Clears the input and hides the keyboard, then repeats the refresh steps to reload from
		// page 1.
		editText.setText("");
		hideKeyboard();
		page = 1;
		questions.clear();
		refreshLayout.setEnableLoadMore(true);
		presenter.getQuestionList(courseId, "", "", getActivity());
	}

	@Override
	public void showExercise(QuestionEntity bean) {
		// Both the refresh and the load-more indicators are finished first, whichever one started
		// the request.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		if (bean.getData() != null && bean.getData().getList() != null) {
			// For example, an empty list on page 1 shows the empty view, while an empty list on
			// page 3 only turns load-more off and keeps the rows already shown. Null data or a
			// null list counts as empty only on page 1.
			if (bean.getData().getList().size() == 0) {
				if (page == 1) {
					showEmptyView();
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
			} else {
				questions.addAll(bean.getData().getList());
				adapter.notifyDataSetChanged();
			}
		} else {
			if (page == 1) {
				showEmptyView();
			}
		}
	}
}
