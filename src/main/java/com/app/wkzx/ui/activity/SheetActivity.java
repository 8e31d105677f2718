/*
 * Shows an exam answer sheet built from the shared AnswerSheetUtils.topicList, with one grid of
 * cells for each question type. Tapping an unanswered cell goes back to ExamTopicsActivity at that
 * question's index in the whole list. initView reads the exam ids, start time and submit flag from
 * the intent, creates the presenter, and calls initData only when the shared list has items.
 * initData sorts the topics by item type into per-type lists and builds one adapter per grid. It
 * also wires click handlers that turn a position within a section into a global position.
 * Submitting computes answer stats and elapsed seconds and passes them to the presenter. The
 * hideLoading callback then opens the report screen and finishes.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.presenter.ContactView;
import com.app.wkzx.presenter.OrderPresenter;
import com.app.wkzx.ui.adapter.MaterialSheetAdapter;
import com.app.wkzx.ui.adapter.SheetChoiceAdapter;
import com.app.wkzx.ui.custom_view.TitleBar;
import com.app.wkzx.utils.AnswerSheetUtils;
import com.app.wkzx.view.LoadingView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */
public class SheetActivity extends BaseActivity implements LoadingView {

  @BindView(R.id.recycle_single_choice)
  RecyclerView recycleSingleChoice;
  @BindView(R.id.recycle_multi_choice)
  RecyclerView recycleMultiChoice;
  @BindView(R.id.rv_Judge)
  RecyclerView rvJudge;
  @BindView(R.id.rv_Fill)
  RecyclerView rvFill;
  @BindView(R.id.rv_ShortAnswer)
  RecyclerView rvShortAnswer;
  @BindView(R.id.rv_Material)
  RecyclerView rvMaterial;
  @BindView(R.id.tb_sheet_title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.ll_Material)
  LinearLayout llMaterial;
  @BindView(R.id.ll_Multiple)
  LinearLayout llMultiple;
  @BindView(R.id.ll_Judge)
  LinearLayout llJudge;
  @BindView(R.id.ll_Fill)
  LinearLayout llFill;
  @BindView(R.id.ll_ShortAnswer)
  LinearLayout llShortAnswer;
  @BindView(R.id.tv_Submit)
  TextView tvSubmit;
  /**
   * Created in initView and released in onDestroy; used only to submit the results.
   */
  private ContactView presenter;
  /**
   * Each per-type list holds new Topic objects that copy only the selected answer or answers,
   * which is enough for the adapters to mark cells as answered. The lists are filled by initData
   * and never cleared, so running it twice would duplicate every cell.
   */
  private List<AllPaperTitleBean.Topic> singleChoiceTopics = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> multiChoiceTopics = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> judgeTopics = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> fillTopics = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> shortAnswerTopics = new ArrayList<>();
  /**
   * One Material per type-5 topic, carrying only its allSelect flag.
   */
  private List<AllPaperTitleBean.Topic.Material> materials = new ArrayList<>();
  private String examId, logExamId;
  /**
   * Start time in milliseconds, read from the intent with a default of 0.
   */
  private Long startTime;
  /**
   * Hides the submit button when the intent passes false; stays visible by default.
   */
  private boolean showSubmit = true;
  /**
   * The shared list captured in initView; it is used for stats at submit and written back to
   * AnswerSheetUtils.topicList in hideLoading.
   */
  private ArrayList<AllPaperTitleBean.Topic> savedTopics;


  @Override
  public int getLayoutResID() {
    return R.layout.activity_sheet;
  }

  /**
   * Walks the topics once, in list order. Item types 0 to 5 map to single choice, multiple choice,
   * judge, fill, short answer and material; any other type is skipped. Each type except single
   * choice makes its section container visible, so the single-choice section keeps the visibility
   * set in the layout.
   */
  private void initData(ArrayList<AllPaperTitleBean.Topic> parcelableArrayListExtra) {
    for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
      if (parcelableArrayListExtra.get(i).getItemType() == 0) {
        //单选
        AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
        topic.setSelectAnswer(parcelableArrayListExtra.get(i).getSelectAnswer());
        singleChoiceTopics.add(topic);
      } else if (parcelableArrayListExtra.get(i).getItemType() == 1) {
        //多选
        llMultiple.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
        topic.setSelectAnswerList(parcelableArrayListExtra.get(i).getSelectAnswerList());
        multiChoiceTopics.add(topic);
      } else if (parcelableArrayListExtra.get(i).getItemType() == 2) {
        //判斷
        llJudge.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
        topic.setSelectAnswer(parcelableArrayListExtra.get(i).getSelectAnswer());
        judgeTopics.add(topic);
      } else if (parcelableArrayListExtra.get(i).getItemType() == 3) {
        //填空
        llFill.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
        topic.setSelectAnswer(parcelableArrayListExtra.get(i).getSelectAnswer());
        fillTopics.add(topic);
      } else if (parcelableArrayListExtra.get(i).getItemType() == 4) {
        //简答
        llShortAnswer.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
        topic.setSelectAnswer(parcelableArrayListExtra.get(i).getSelectAnswer());
        shortAnswerTopics.add(topic);
      } else if (parcelableArrayListExtra.get(i).getItemType() == 5) {
        //材料
        llMaterial.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
        // The loop sets allSelect true for each answered sub-question and stops at the first
        // unanswered one with false. For example, answers [A, null, B] give true, then false, then
        // a break. An empty sub-question list, or sub-types outside 0 to 4, leave the flag at
        // Material's default.
        for (int j = 0; j < parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().size(); j++) {

          if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
            if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              material.setAllSelect(false);
              break;
            } else {
              material.setAllSelect(true);
            }

          } else if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
            // For a multiple-choice sub-question, only a null list counts as unanswered; an empty
            // list passes as answered.
            if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
              material.setAllSelect(false);
              break;
            } else {
              material.setAllSelect(true);
            }

          } else if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
            if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              material.setAllSelect(false);
              break;
            } else {
              material.setAllSelect(true);
            }

          } else if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
            if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              material.setAllSelect(false);
              break;
            } else {
              material.setAllSelect(true);
            }

          } else if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
            if (parcelableArrayListExtra.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              material.setAllSelect(false);
              break;
            } else {
              material.setAllSelect(true);
            }

          }
        }
        materials.add(material);
      }
    }


    SheetChoiceAdapter singleSheetAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, singleChoiceTopics);
    // Every grid lays out eight cells per row.
    recycleSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));

    recycleSingleChoice.setAdapter(singleSheetAdapter);
    SheetChoiceAdapter multipleSheetAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, multiChoiceTopics);
    recycleMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));

    recycleMultiChoice.setAdapter(multipleSheetAdapter);

    SheetChoiceAdapter judgeSheetAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, judgeTopics);
    rvJudge.setLayoutManager(new GridLayoutManager(this, 8));

    rvJudge.setAdapter(judgeSheetAdapter);
    SheetChoiceAdapter fillSheetAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, fillTopics);
    rvFill.setLayoutManager(new GridLayoutManager(this, 8));

    rvFill.setAdapter(fillSheetAdapter);
    SheetChoiceAdapter shortAnswerSheetAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item,
        shortAnswerTopics);
    rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));

    rvShortAnswer.setAdapter(shortAnswerSheetAdapter);

    MaterialSheetAdapter materialAdapter = new MaterialSheetAdapter(R.layout.answer_sheet_item, materials);
    rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
    rvMaterial.setAdapter(materialAdapter);

    singleSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only an unanswered cell navigates; tapping an answered cell does nothing.
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {

          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          // CLEAR_TOP together with SINGLE_TOP reuses an existing ExamTopicsActivity in the task,
          // delivering the intent to it and closing the activities above it. finish then closes
          // this sheet.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          // Single choice comes first, so its section position already equals the global topic
          // index.
          intent.putExtra("topicPosition", position);

          startActivity(intent);
          finish();
        }
      }
    });

    multipleSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswerList() == null) {

          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          // Each offset adds the sizes of all earlier sections, which assumes the list stores
          // types in the order single, multiple, judge, fill, short answer, material. For example,
          // with 10 single and 5 multiple, judge position 2 maps to 17.
          intent.putExtra("topicPosition", position + singleSheetAdapter.getData().size());

          startActivity(intent);
          finish();
        }
      }
    });

    judgeSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {

          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          intent.putExtra("topicPosition",
              position + singleSheetAdapter.getData().size() + multipleSheetAdapter.getData().size());

          startActivity(intent);
          finish();
        }
      }
    });

    fillSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {

          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          intent.putExtra("topicPosition", position + singleSheetAdapter.getData().size() +
              multipleSheetAdapter.getData().size() + judgeSheetAdapter.getData().size());

          startActivity(intent);
          finish();
        }
      }
    });

    shortAnswerSheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {

          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          intent.putExtra("topicPosition", position + singleSheetAdapter.getData().size() +
              multipleSheetAdapter.getData().size() + judgeSheetAdapter.getData().size() + fillSheetAdapter.getData().size());

          startActivity(intent);
          finish();
        }
      }
    });

    materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A material cell navigates when any of its sub-questions is unanswered; each material
        // counts as one global position.
        if (!((AllPaperTitleBean.Topic.Material) adapter.getData().get(position)).isAllSelect()) {
          Intent intent = new Intent(SheetActivity.this, ExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          intent.putExtra("topicPosition",
              position + singleSheetAdapter.getData().size() +
                  multipleSheetAdapter.getData().size() + judgeSheetAdapter.getData().size() + fillSheetAdapter.getData().size() +
                  shortAnswerSheetAdapter.getData().size());

          startActivity(intent);
          finish();
        }
      }
    });
  }

  @Override
  public void initView() {
    setTitleInfo(mTitleBar, "答题卡");
    Intent intent = getIntent();
    // Both ids and the start time are kept for submission; logExamId is also passed to the report
    // screen.
    examId = intent.getStringExtra("exam_id");
    logExamId = intent.getStringExtra("log_exam_id");
    startTime = intent.getLongExtra("startTime", 0);
    showSubmit = intent.getBooleanExtra("is_show_submit", true);

    presenter = new OrderPresenter(this);

    tvSubmit.setVisibility(showSubmit ? View.VISIBLE : View.GONE);
    // When the shared list is null or empty, nothing is built: the grids stay empty and
    // savedTopics stays null.
    if (AnswerSheetUtils.topicList != null && AnswerSheetUtils.topicList.size() > 0) {
      savedTopics = AnswerSheetUtils.topicList;
      initData(AnswerSheetUtils.topicList);
    }
  }

  @Override
  public void hideLoading() {

    // The LoadingView callback, used here as the signal that submission finished: it opens the
    // report for this exam log.
    Intent intent = new Intent(this, PracticeReportActivity.class);
    intent.putExtra("log_exam_id", logExamId);
    // Restores the shared list to the one this sheet was built from before the report starts.
    AnswerSheetUtils.topicList = savedTopics;
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    // The result is set before finish, so a caller that started this screen for a result receives
    // RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }

  @OnClick(R.id.tv_Submit)
  public void onViewClicked(View view) {
    // Only tv_Submit is bound to this handler, so the id check matches the single click source.
    if (view.getId() == R.id.tv_Submit) {
      // Whole seconds by integer division; for example, 125,900 ms elapsed gives "125".
      String usedTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
      AnswerSheetUtils.AnswerStats answerStats = AnswerSheetUtils.getAnswerStats(savedTopics);
      // The three counts are turned into strings by concatenating them with an empty string. This
      // activity is passed as the LoadingView for callbacks.
      presenter.submitOrder("" + answerStats.getRightNum(), "" + answerStats.getWrongCount(), "" +
          answerStats.getUnansweredCount(), examId, logExamId, usedTime, this);
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the presenter before the activity's own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }
}
