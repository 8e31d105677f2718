/*
 * Shows the detail screen of one question bank: initView reads the subject and classroom ids from
 * the launching intent and asks the presenter for data, and the presenter answers through the
 * QuestionBankView2 callbacks, which fill the header, add the papers fragment, collect the subject
 * list and set the favourite icon. Coupons and the payment method are fetched here directly with
 * OkGo, and their results land in shared fields that the click handler reads later. payStatus
 * (from showCount) and payMethodStatus (from loadPayMethod) together decide whether the pay button
 * opens the order screen, starts a phone call or sends the user to sign in. subjectList, filled by
 * showSubjects, feeds the subject popup, and a pick there reloads papers in the fragment that
 * showTypes added.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CouponsBean;
import com.app.wkzx.bean.CourseSubjectBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.PayMethodBean;
import com.app.wkzx.bean.QuestionBankDetailsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.view.QuestionBankView2;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.DetailsPresenter;
import com.app.wkzx.presenter.QuestionBankPresenter4;
import com.app.wkzx.ui.adapter.CouponAdapter;
import com.app.wkzx.ui.adapter.showSubjectListAdapter;
import com.app.wkzx.ui.fragment.QuestionBankDetailsFragment;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.Rationale;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate, and the presenter pushes its results back through
 * the QuestionBankView2 methods implemented below.
 */
public class QuestionBankDetailsActivity extends BaseActivity implements QuestionBankView2 {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.tv_Ploidy)
    TextView tvPloidy;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Original_Price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Select_Subject)
    LinearLayout llSelectSubject;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.tv_coupon1)
    TextView tvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView tvCoupon2;
    @BindView(R.id.ll_coupon)
    RelativeLayout llLayout;
    /**
     * subjectId starts as the intent extra and is replaced by the popup pick; subjectName is set
     * only by a popup pick, so it is null the first time the popup opens.
     */
    private String subjectId, classroomId, subjectName;
    /**
     * Mirrors the last setFavorite value; the collect button sends 0 when this is true and 1 when
     * it is false.
     */
    private boolean isCollected;
    private DetailsPresenter presenter;
    /**
     * Both stay 0 until their responses arrive, so a pay tap before then takes the purchase branch
     * and, with payMethodStatus 0, the phone-call path.
     */
    private int payStatus, payMethodStatus;
    /**
     * Null until showTypes runs, so a subject picked before that only changes the labels and the
     * stored id.
     */
    private QuestionBankDetailsFragment detailsFragment;
    /**
     * Filled by loadCoupons and handed to CouponAdapter when the coupon popup is built.
     */
    private List<CouponsBean.DataBean> coupons = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Rebuilt on every showCouponPopup call; receiveCoupon reads the current instance.
     */
    private CouponAdapter couponAdapter;

    /**
     * Fetches the coupons for a classroom and shows at most the first two as labels, while keeping
     * all of them for the popup. With three coupons, i = 0 shows the row and tvCoupon1, i = 1
     * fills tvCoupon2, and the third gets no label but is still added to coupons. Each successful
     * call appends without clearing the list first.
     */
    private void loadCoupons(String id) {
        OkGo.<String>get("https://api.app.example/mv1/coupons/index")
                .tag(mContext.getClass().getSimpleName())
                .params("classroom_id", id)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            // A Gson parse error, or a non-numeric coupon type thrown from
                            // setCouponText, jumps to the catch, so addAll is skipped for that
                            // response.
                            CouponsBean couponsBean = new Gson().fromJson(s, CouponsBean.class);
                            if (couponsBean.getData() != null) {
                                for (int i = 0; i < couponsBean.getData().size(); i++) {
                                    if (i == 0) {
                                        llLayout.setVisibility(View.VISIBLE);
                                        tvCoupon1.setVisibility(View.VISIBLE);
                                        setCouponText(couponsBean.getData().get(i), tvCoupon1);
                                    }
                                    if (i == 1) {
                                        tvCoupon2.setVisibility(View.VISIBLE);
                                        setCouponText(couponsBean.getData().get(i), tvCoupon2);
                                    }
                                }
                                // Only reached when data is non-null; an empty list leaves the row
                                // at the visibility the layout gives it.
                                coupons.addAll(couponsBean.getData());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        // Server or network errors are shown only as a toast; the coupon row is
                        // left unchanged.
                        ToastUtils3.show(msg);
                    }
                });
    }

    /**
     * Reads the payment-method status and keeps it in payMethodStatus. Only status 1 relabels the
     * pay button; any other value, or an error, leaves the layout label and the phone-call path in
     * place.
     */
    private void loadPayMethod() {
        OkGo.<String>get("https://api.app.example/mv1/order/payment-method")
                .tag(QuestionBankDetailsActivity.class.getSimpleName())
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String json) {
                        if (json != null) {
                            // This parse is not wrapped in a try, unlike the one in loadCoupons.
                            PayMethodBean payMethodBean = new Gson().fromJson(json, PayMethodBean.class);
                            if (payMethodBean.getData() != null) {
                                payMethodStatus = payMethodBean.getData().getStatus();
                                if (payMethodStatus == 1) {
                                    tvPay.setText("立即支付");
                                }
                            }
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }
                });

    }

    /**
     * Requests CALL_PHONE through AndPermission, because ACTION_CALL dials at once without showing
     * the dialer. A non-cancelable rationale dialog forces a choice: agree continues the request
     * and refuse cancels it. A grant places the call. A denial shows the settings dialog only when
     * the permission is always denied; otherwise nothing happens.
     */
    private void requestPermission() {
        //动态权限申请
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final com.yanzhenjie.permission.RequestExecutor executor) {
                        // Builds the message from a string resource, with the readable permission
                        // names joined by newlines.
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", com.yanzhenjie.permission.runtime.Permission.transformText(context, data)));
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogTheme);
                        builder.setCancelable(false);
                        builder.setTitle("提示");
                        builder.setMessage(message);
                        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 如果用户继续：
                                executor.execute();
                            }
                        });
                        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 如果用户中断：
                                executor.cancel();
                            }
                        });
                        builder.create().show();
                    }
                }).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                String number = "000-00000000";
                // The number is fixed here and passed as a tel: URI.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(QuestionBankDetailsActivity.this, permissions)) {
                    showSettingDialog(QuestionBankDetailsActivity.this, permissions);
                }
            }
        }).start();
    }

    /**
     * Attaches the coupon list to the popup's RecyclerView. Only taps on an item's tv_btn child
     * claim a coupon; taps elsewhere in the row are ignored.
     */
    private void setupCouponList(RecyclerView rvCoupon) {
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(coupons);
        rvCoupon.setAdapter(couponAdapter);

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn:
                        // The cast relies on the adapter holding the CouponsBean.DataBean items it
                        // was given.
                        CouponsBean.DataBean dataBean = (CouponsBean.DataBean) adapter.getItem(position);
                        receiveCoupon(dataBean.getId());
                        break;
                }
            }
        });

    }

    /**
     * Opens this app's permission settings through AndPermission, passing request code 666.
     */
    private void setPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    /**
     * Posts a claim for one coupon. On success it marks each adapter item with the matching id as
     * received ("1") and redraws the whole list locally instead of fetching the coupons again.
     * Errors only show a toast.
     */
    private void receiveCoupon(String couponId) {
        OkGo.<String>post("https://api.app.example/mv1/coupons/receive-coupons")
                .tag(mContext.getClass().getSimpleName())
                .params("coupons_id", couponId)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        if (couponAdapter.getData() != null) {
                            for (CouponsBean.DataBean item : couponAdapter.getData()) {
                                if (item.getId().equals(couponId)) {
                                    item.setIs_receive("1");
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onDataError(String msg) {
                        ToastUtils3.show(msg);
                    }
                });
    }

    /**
     * Turns a coupon into its label by numeric type: 1 gives 抵现 plus the formatted value, 2 gives
     * 满减 plus the threshold, 减 and the reduction, and 3 gives the formatted value followed by 折.
     * For example, type "3" yields formatPrice(value) + "折". Any other number leaves the text
     * empty, and a non-numeric type throws NumberFormatException.
     */
    private void setCouponText(CouponsBean.DataBean dataBean, TextView textView) {
        int type = Integer.parseInt(dataBean.getType());
        String couponText = "";
        if (type == 1) {
            couponText = "抵现" + StringUtils.formatPrice(dataBean.getType_value());
        }
        if (type == 2) {
            couponText = "满减" + StringUtils.formatPrice(dataBean.getType_value()) + "减" + StringUtils.formatPrice(dataBean.getType_reduce());
        }
        if (type == 3) {
            couponText = StringUtils.formatPrice(dataBean.getType_value()) + "折";
        }
        textView.setText(couponText);
    }

    /**
     * Builds a fresh coupon popup on each call and shows it at the bottom center. Both tv_sure and
     * the ll_click area dismiss it.
     */
    private void showCouponPopup() {
        //设置contentView
        View contentView = View.inflate(this, R.layout.coupon_pop_list, null);
        RecyclerView rvCoupon = contentView.findViewById(R.id.rv_coupon);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        LinearLayout llBg = contentView.findViewById(R.id.ll_click);
        setupCouponList(rvCoupon);

        // The popup is sized to the full display so the ll_click area can cover the screen and
        // catch taps.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popupWindow = new PopupWindow(contentView, w, h);

        // Focusable lets the popup take key events such as back; outside touches are not used to
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the subject list as a full-width dropdown under llSelectSubject, highlighting
     * subjectName. A pick updates the label, name and id, reloads the fragment's papers, then
     * closes the popup; a tap on v_Background only closes it. An empty list (showSubjects has not
     * matched yet) gives an empty dropdown.
     */
    private void showSubjectPopup(List<CourseSubjectBean> list) {
        View contentView = getLayoutInflater().inflate(R.layout.select_subject_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measures the content with no size limit before it is shown.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llSelectSubject, 0, 0);
        RecyclerView rvSubject = contentView.findViewById(R.id.rv_Subject_List);
        View vBackground = contentView.findViewById(R.id.v_Background);

        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.select_subject_item, list);
        adapter.setSelectedName(subjectName);
        rvSubject.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                tvSubjectName.setText(list.get(position).getName());
                subjectName = list.get(position).getName();
                // Stored as a string because the rest of the activity compares and passes subject
                // ids as strings.
                subjectId = String.valueOf(list.get(position).getId());
                if (detailsFragment != null) {
                    detailsFragment.reloadPapers(subjectId);
                }

                popupWindow.dismiss();
            }
        });
        vBackground.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.question_bank_details;
    }

    /**
     * Starts every load in a fixed order: question banks, bank questions, then either types and
     * detail or statistics, depending on AppUtils.unusedFlagB, and finally the payment method.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // showSubjects calls equals on subjectId, so this extra must be present; the pay path
        // parses classroomId as an int, so it must be numeric.
        subjectId = intent.getStringExtra("subject_id");
        classroomId = intent.getStringExtra("classroom_id");
        presenter = new QuestionBankPresenter4(this);
        presenter.loadQuestionBanks(this);
        presenter.loadBankQuestions(subjectId, classroomId, this);

        if (!AppUtils.unusedFlagB) {
            presenter.loadBankTypes(classroomId, "4", this);
            presenter.loadBankDetail(classroomId, 1, this);
        } else {
            presenter.loadBankStatistics(classroomId, this);
        }
        loadPayMethod();
    }

    /**
     * Adds the papers fragment for this classroom and subject with type_id "2". The title array
     * puts 全部 before the type names, so two types A and B give ["全部", "A", "B"]. Each call adds
     * another fragment, and detailsFragment points to the newest one.
     */
    @Override
    public void showTypes(List<TypeListBean.DataBean> list) {
        String[] title = new String[list.size() + 1];
        for (int i = 0; i < title.length; i++) {
            if (i == 0) {
                title[0] = "全部";
            } else {
                title[i] = list.get(i - 1).getName();
            }
        }

        detailsFragment = new QuestionBankDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classroom_id", classroomId);
        bundle.putString("subject_id", subjectId);
        bundle.putString("type_id", "2");
        detailsFragment.setArguments(bundle);
        addFragment(R.id.fl_layout, detailsFragment);
    }

    /**
     * Fills the header from the bank detail and also stores the subject's is_zk in the global
     * AppUtils.defaultType.
     */
    @Override
    public void showDetails(QuestionBankDetailsBean.DataBean dataBean) {
        AppUtils.defaultType = dataBean.getSubject().getIs_zk();
        tvTitle.setText(dataBean.getName());
        tvPloidy.setText("共" + dataBean.getExam_num() + "套试卷");
        // Strike-through marks the original price as replaced by the current price shown next to
        // it.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.setText("¥" + StringUtils.formatPrice(dataBean.getPrice()));
        tvPrice.setText("¥" + StringUtils.formatPrice(dataBean.getNow_price()));
    }

    /**
     * Status 1 hides the pay button and the coupon row, and no coupons are loaded; any other
     * status loads coupons. Statistics are requested in both cases.
     */
    @Override
    public void showCount(int status) {
        payStatus = status;
        if (payStatus == 1) {
            tvPay.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
        } else {
            loadCoupons(classroomId);
        }

        presenter.loadBankStatistics(classroomId, this);
    }


    /**
     * Walks two levels of subjects to find the child whose id matches subjectId, sets its name as
     * the label and copies its own children into subjectList. For example, with subjectId "12" and
     * a child 12 holding children 21 and 22, subjectList gains two entries. Every match appends,
     * and the list is never cleared here.
     */
    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int k = 0; k < list.get(i).getList().size(); k++) {
                // The id is turned into a string so it can be compared with the string subjectId.
                if (subjectId.equals(String.valueOf(list.get(i).getList().get(k).getId()))) {
                    tvSubjectName.setText(list.get(i).getList().get(k).getName());
                    for (int j = 0; j < list.get(i).getList().get(k).getList().size(); j++) {
                        CourseSubjectBean subjectBean = new CourseSubjectBean();
                        subjectBean.setId(list.get(i).getList().get(k).getList().get(j).getId());
                        subjectBean.setName(list.get(i).getList().get(k).getList().get(j).getName());
                        subjectBean.setParent_id(list.get(i).getList().get(k).getList().get(j).getParent_id());
                        subjectList.add(subjectBean);
                    }
                }
            }
        }
    }

    /**
     * The only source for the subject popup; it stays empty until showSubjects finds a match.
     */
    private List<CourseSubjectBean> subjectList = new ArrayList<>();

    /**
     * Swaps the top drawable of the collect button between the collected and not-collected icons.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        isCollected = isFavorite;
        if (isCollected) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.collect);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon would not show at its size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.not_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Uses add rather than replace, so fragments added earlier stay in the container; commit
     * schedules the transaction instead of running it at once.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after the base onCreate, so the @BindView fields are usable only once it
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter after the base onDestroy.
        presenter.onDestroy();
    }

    /**
     * The collect button toggles the favourite by sending 0 or 1. Customer service opens
     * WebActivity with a title and url, the coupon button opens the coupon popup, and the switch
     * button opens the subject popup.
     */
    @OnClick({R.id.img_Back, R.id.tv_Collect, R.id.tv_Customer_Service, R.id.tv_Cut, R.id.tv_Pay, R.id.tv_coupon_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Collect:
                if (isCollected) {
                    presenter.loadBankChapters(classroomId, "4", 0, this);
                } else {
                    presenter.loadBankChapters(classroomId, "4", 1, this);
                }
                break;
            case R.id.tv_Customer_Service:
                Intent intent = new Intent(this, WebActivity.class);
                String url = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN";
                intent.putExtra("title", "客服");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_coupon_btn:
                showCouponPopup();
                break;
            case R.id.tv_Cut:
                showSubjectPopup(subjectList);
                break;
            case R.id.tv_Pay:
                // With payStatus 0 and payMethodStatus 1, one goods entry holding the classroom id
                // is sent as JSON to OrderPayActivity; with payStatus 0 and any other method
                // status, a phone call is requested instead. Since status 1 hides the button, the
                // sign-in branch is reached by taps only for other non-zero statuses.
                if (payStatus == 0) {
                    if (payMethodStatus == 1) {
                        GoodListBean goodListBean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
                        GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                        goodsBean.setClassroom_id(Integer.parseInt(classroomId));
                        goodsList.add(goodsBean);
                        goodListBean.setGoods_list(goodsList);
                        Intent intent1 = new Intent(this, OrderPayActivity.class);
                        intent1.putExtra("goods_list", new Gson().toJson(goodListBean));
                        startActivity(intent1);
                    } else {
                        requestPermission();
                    }
                } else {
                    Intent intent2 = new Intent(this, LoGoSignInActivity.class);
                    intent2.putExtra("tokenExpire", true);
                    startActivity(intent2);
                }
                break;
            default:
        }
    }

    /**
     * Returns the status last set by showCount, or 0 before it arrives.
     */
    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Explains which permissions are always denied in a non-cancelable dialog. Settings opens this
     * app's permission page through setPermission, and cancel only closes the dialog.
     */
    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        final String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions)));
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogTheme);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPermission();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
