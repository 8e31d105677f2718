/*
 * Screen that lists the simulated exam papers of one classroom and opens a paper when it is
 * tapped. initView reads the classroom id, sets up the list with an empty-state view and then
 * starts the network load. The load's callback fills the adapter later. The click handler copies
 * the tapped entry into an ExaminationPaperListBean and either shows QuestionBuyPopup or starts
 * ExamTopicsActivity. The classroom id is set once in initView and is read by both the request and
 * the click handler.
 */
package com.app.wkzx.update.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.update.adapter.SimPaperAdapter;
import com.app.wkzx.update.entity.SimPaperListEntity;
import com.app.wkzx.utils.QuestionBuyPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class SimPaperListActivity extends BaseActivity {
    private String classroomId;
    private SimPaperAdapter simPaperAdapter;

    @BindView(R.id.rv_simlist)
    RecyclerView recyclerView;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_simpaper_list;
    }

    @Override
    public void initView() {
        // Set before loadPapers runs, because the request sends it as the "classroom_id" parameter
        // and every tapped paper carries it forward.
        classroomId = getIntent().getStringExtra("classroom_id");
        simPaperAdapter = new SimPaperAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(simPaperAdapter);
        // The adapter shows this view whenever its data list is empty. That covers the time before
        // the response arrives and any load that produces no data.
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView defalutImg=(ImageView)emptyView.findViewById(R.id.iv_default_img);
        TextView defaultTv1=(TextView)emptyView.findViewById(R.id.tv_default_tips_1);
        View defaultTv2=emptyView.findViewById(R.id.tv_default_tips_2);
        defaultTv2.setVisibility(View.GONE);
        defalutImg.setImageResource(R.mipmap.topic_default_icon);
        defaultTv1.setText("暂无题库信息");
        simPaperAdapter.setEmptyView(emptyView);
        loadPapers();
        findViewById(R.id.img_Back).setOnClickListener(view -> finish());
        simPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter data holds the entities parsed in loadPapers, so this cast matches
                // what setNewData received.
                SimPaperListEntity.DataBean dataBean = (SimPaperListEntity.DataBean) adapter.getData().get(position);
                ExaminationPaperListBean examdata = new ExaminationPaperListBean();
                examdata.setClassroom_id(classroomId);
                examdata.setId(dataBean.getId());
                examdata.setName(dataBean.getName());
                examdata.setYear(dataBean.getYear());
                examdata.setCount_questions(dataBean.getCount_questions());
                examdata.setType_id(dataBean.getType_id());
                examdata.setIs_free(dataBean.getIs_free());
                examdata.setIs_presale(dataBean.getIs_presale());
                // Forcing paid_status to 1 makes QuestionBuyPopup pick its already-bought layout,
                // whose only button dismisses it.
                examdata.setPaid_status(1);
                // Example: is_free "2" with is_presale "1" shows the popup. Because of the
                // paid_status set above, that popup is only a notice with one dismiss button.
                // Every other combination opens the question screen directly.
                if (examdata.getIs_free().equals("2") && examdata.getIs_presale().equals("1")) {
                    QuestionBuyPopup questionBuyPopup = new QuestionBuyPopup(SimPaperListActivity.this, examdata);
                    questionBuyPopup.setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                } else {
                    Intent intent = new Intent(SimPaperListActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("exam_data", examdata);
                    intent.putExtra("title", "模拟试题");
                    intent.putExtra("question_num", examdata.getCount_questions());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadPapers() {
        // The request is tagged with this class's simple name, so it can be cancelled by that tag.
        OkGo.<String>get("https://api.course.example/mv1/user/simulate-exam-paper")
                .tag(SimPaperListActivity.class.getSimpleName()).params("classroom_id", classroomId).execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    Gson g = new Gson();
                    SimPaperListEntity simPaperListEntity = g.fromJson(data, SimPaperListEntity.class);
                    // A null entity or null data list leaves the adapter unchanged, so the empty
                    // view stays visible.
                    if (simPaperListEntity != null) {
                        if (simPaperListEntity.getData() != null) {
                            simPaperAdapter.setNewData(simPaperListEntity.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SimPaperListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }


            }

            // Request errors change nothing on screen.
            @Override
            public void onDataError(String msg) {

            }
        });
    }
}
