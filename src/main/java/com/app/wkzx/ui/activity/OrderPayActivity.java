/*
 * Drives the checkout screen for one order. It either previews a new order built from the
 * goods-list JSON in the intent, or reloads an existing order by id when the tag extra is "立即支付".
 * The presenter fetches order data and calls back into showOrder, which fills the address, goods,
 * gift, price and discount views and, on the first load, starts the coupon query. Choosing a
 * coupon or toggling points rewrites goodsListJson and asks the presenter to reload, so showOrder
 * runs again. Payment type, coupon id, points flag and address id live in fields that submitOrder
 * reads when it creates the order or opens WebPayActivity. Alipay results come back from a worker
 * thread through payHandler, and WeChat payments go out as a PayReq built from server data.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.CouponsAbleBean;
import com.app.wkzx.bean.CouponsBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.PayMethodBean;
import com.app.wkzx.bean.PayOrderBean;
import com.app.wkzx.bean.PayResult;
import com.app.wkzx.bean.WXPayBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.OrderPayPresenter;
import com.app.wkzx.presenter.OrderPayPresenter2;
import com.app.wkzx.view.WXPayView;
import com.app.wkzx.ui.adapter.CouponAbleAdapter;
import com.app.wkzx.ui.adapter.OrderGiftAdapter;
import com.app.wkzx.ui.adapter.OrderPayActivityAdapter;
import com.app.wkzx.update.entity.SimPaperListEntity;
import com.app.wkzx.update.ui.ElectronDetailsActivity;
import com.app.wkzx.update.ui.ReceiveCouponActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ExpandableLayout;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.ToastUtils3;
import com.app.wkzx.wxapi.WxApiHolder;
import com.app.wkzx.web.WebPayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付页面
 */
public class OrderPayActivity extends BaseActivity implements WXPayView {

	/**
	 * Request code for ReceiveCouponActivity; onActivityResult matches on it to reload the user's
	 * coupons and the receivable-coupon banner.
	 */
	public static final int REQUEST_RECEIVE_COUPON = 10;

	@BindView(R.id.tv_coupon_arrow)
	TextView tvCouponArrow;
	/**
	 * Made visible, with tvCouponArrow hidden, when an existing order is reopened by id; showOrder
	 * writes the coupon amount into both views.
	 */
	@BindView(R.id.tv_coupon_free)
	TextView couponFree;
	@BindView(R.id.img_UnionPay)
	ImageView imgUnionPay;//银联
	@BindView(R.id.iv_wx_pay)
	ImageView imgWxpay;//微信
	@BindView(R.id.iv_ali_pay)
	ImageView imgAlipay;//支付宝
	@BindView(R.id.rv_Goods)
	RecyclerView rvGoods;//商品列表
	@BindView(R.id.txt_topay)
	TextView txtTopay;//去支付
	@BindView(R.id.txt_name)
	TextView txtName;//收件人姓名
	@BindView(R.id.txt_phone)
	TextView txtPhone;//收件人电话
	@BindView(R.id.txt_address)
	TextView txtAddress;//收件人地址
	@BindView(R.id.tv_order_pay_amount)
	TextView tvAmount;
	@BindView(R.id.tv_order_pay_discount)
	TextView tvDiscount;
	/**
	 * Written twice in showOrder: first with the per-item discount, then overwritten by the sum of
	 * coupon, discount and points fees.
	 */
	@BindView(R.id.tv_order_pay_total_discount)
	TextView tvTotalDiscount;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_best_free)
	TextView tvBest;
	@BindView(R.id.tv_discount_coupon)
	TextView tvDiscountCoupon;
	@BindView(R.id.ll_coupon_visi)
	LinearLayout llCouponsVisi;//优惠券
	@BindView(R.id.ll_coupon_lq)
	RelativeLayout llCouponLq;//可领取优惠券
	@BindView(R.id.txt_total_price)
	TextView txtTotalPrice;//底部总价格
	@BindView(R.id.tv_add_new_address)
	TextView tvAddAddress;//添加地址
	@BindView(R.id.ll_Address)
	LinearLayout llAddress;//地址外层布局


	@BindView(R.id.cb_electron_check_agreement)
	CheckBox checkBox;//同意电子协议

	@BindView(R.id.lin_electron)
	LinearLayout linElectron;//电子协议

	@BindView(R.id.rv_order_gift)
	RecyclerView recyclerView;//赠送列表

	@BindView(R.id.txt_toPhone)
	TextView toPhone ;

	@BindView(R.id.ll_WxPay)
	LinearLayout llWxPay ;

	@BindView(R.id.ll_aliPay)
	LinearLayout llAliPay ;

	@BindView(R.id.tv_points_mon)
	TextView tvPointsMon ;//积分抵扣金额

	@BindView(R.id.tv_points)
	TextView tvPoints ;//积分

	@BindView(R.id.ll_points)
	LinearLayout llPoints ;//积分抵扣布局

	/**
	 * Toggling sets isCoin to 1 or 0 and reloads the order preview with that flag.
	 */
	@BindView(R.id.switch_address_manage_default)
	Switch aSwitch ;//积分抵扣

	@BindView(R.id.expand_lin)
	ExpandableLayout expandableLayout ;

	@BindView(R.id.tv_expand)
	TextView tvExpand ;

	@BindView(R.id.iv_expand)
	ImageView ivExpand ;

	@BindView(R.id.expand_btm)
	LinearLayout expandLin ;

	@BindView(R.id.ll_gift)
	LinearLayout llGift ;

	/**
	 * Assigned in initView and used for every order load, order creation and payment call;
	 * onDestroy releases it before the activity goes away.
	 */
	private OrderPayPresenter2 presenter;

	/**
	 * Only the value "立即支付" is ever tested; it selects the existing-order path in initView,
	 * onNewIntent, submitOrder and showOrder.
	 */
	private String tag;
	/**
	 * Request body for both the order preview and the coupon lookup. Coupon id, points flag and
	 * region id are written into it by deserialising a GoodListBean, updating it and serialising
	 * it again, so later requests carry the latest selection.
	 */
	private String goodsListJson;
	private OrderPayActivityAdapter goodsAdapter;
	/**
	 * Formatted payable price from the last showOrder. It is null until the first one, which is
	 * what lets showOrder start the coupon query only once.
	 */
	private String amount;
	/**
	 * One of "WECHAT_PAY" or "ALI_PAY", or empty for the union-pay row; sent with a new order and
	 * passed to WebPayActivity.
	 */
	private String payType = "WECHAT_PAY";//支付方式
	private String orderId;
	private String isPresale;
	/**
	 * Filled from the order's address id or from an address_id extra in onNewIntent, which stores
	 * -1 when that extra is missing.
	 */
	private int addressId;


	private static final int ALIPAY_RESULT_WHAT = 1;
	/**
	 * Created on the thread that builds the activity, so the Alipay result posted from the payment
	 * thread is handled there and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//依靠这个来识别是否是支付宝的相应
			if (msg.what == ALIPAY_RESULT_WHAT) {

				// PayResult wraps the SDK's result map to expose the raw result string and the
				// status code.
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				Log.e("!!!!", resultInfo + "错误INFO");
				Log.e("!!!!", resultStatus + "状态码");

				// Only status "9000" is passed to the presenter for verification; every other
				// status is handled as a cancellation.
				if (TextUtils.equals(resultStatus, "9000")) {
					presenter.checkAliPayResult(resultInfo, OrderPayActivity.this);
				} else {
					// Posts a sticky tab event, brings MainActivity back with
					// CLEAR_TOP|SINGLE_TOP, opens the order list on top of it and closes checkout.
					EventBus.getDefault().postSticky(new TabSwitchEvent(4));
					// 完成支付取消
					ToastUtils2.showToast("订单支付取消");
					Intent intent = new Intent(OrderPayActivity.this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Intent intent2 = new Intent(OrderPayActivity.this, MyOrderActivity.class);
					startActivities(new Intent[]{intent, intent2});
					finish();
				}

			}
		}
	};

	/**
	 * Coupons usable on this order, refilled by loadUserCoupons and sorted by resulting price. The
	 * popup and its item listener flip checked flags on these same objects.
	 */
	private List<CouponsBean.DataBean> availableCoupons = new ArrayList<>();

	@Override
	public int getLayoutResID() {
		return R.layout.activity_new_order_pay;
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		tag = intent.getStringExtra("tag");
		String is_presale = intent.getStringExtra("is_presale");

		String goodsList = intent.getStringExtra("goods_list");//商品数据
		goodsListJson = goodsList;

		// comboId is taken here for the coupon requests. In subject-title mode the region id
		// becomes the part after the first underscore of the stored province pref (e.g. "a_b"
		// gives "b"), and the JSON is rebuilt with it.
		if (goodsListJson != null) {
			GoodListBean goodListBean = new Gson().fromJson(goodsListJson, GoodListBean.class);
			comboId = goodListBean.getCombo_id();
			if (AppUtils.showSubjectTitle) {
				String provinceSelected = AppUtils.getStringPref("province_selected");
				if (provinceSelected != null) {
					String[] strings = provinceSelected.split("_");
					goodListBean.setRegion_id(strings[1]);
				}
				goodsListJson = new Gson().toJson(goodListBean);
			}
		}
		presenter = new OrderPayPresenter(this);

		isPresale = is_presale;
		// Existing order: its id is stored in AppUtils.payOrderId for the permission retry and its
		// detail is loaded. Coupon choice, the receive banner and the points switch are hidden,
		// and the fixed coupon amount is shown instead.
		if (tag != null && tag.equals("立即支付")) {
			String orderIdPay = intent.getStringExtra("order_id");
			orderId = orderIdPay;
			AppUtils.payOrderId = orderId;
			presenter.loadOrderDetail(orderIdPay, this);
			if (orderId != null) {
				tvCouponArrow.setVisibility(View.GONE);
				tvBest.setVisibility(View.GONE);
				llCouponLq.setVisibility(View.GONE);
				aSwitch.setVisibility(View.GONE);
				couponFree.setVisibility(View.VISIBLE);
			}
		} else {
			// New order: preview it from the goods JSON; the presenter answers through showOrder.
			presenter.loadOrder(goodsListJson, this);//获取订单数据
		}
		// The WeChat row starts selected to match payType's default; loadPaymentMethods may switch
		// the selection to Alipay.
		imgWxpay.setSelected(true);//默认选择微信
		goodsAdapter = new OrderPayActivityAdapter(R.layout.order_pay_new_item, null, is_presale);
		rvGoods.setLayoutManager(new LinearLayoutManager(this));
		rvGoods.setAdapter(goodsAdapter);


		aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					isCoin = 1;
				} else {
					isCoin = 0;
				}
				// Keeps the chosen coupon while changing the points flag, so both go into the
				// reloaded preview.
				GoodListBean goodListBean =  new Gson().fromJson(goodsListJson, GoodListBean.class);
				goodListBean.setCoupons_id(couponId);
				goodListBean.setIs_coin(isCoin);
				goodsListJson = new Gson().toJson(goodListBean );

				presenter.loadOrder(goodsListJson, OrderPayActivity.this);//获取订单数据
			}
		});


		// Expanding a goods row fetches its mock papers once; later taps reuse the list cached on
		// the row bean.
		goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.ll_expand:
						//展开收起
						OrderBean.DataBean.GoodsListBean bean = (OrderBean.DataBean.GoodsListBean) goodsAdapter.getData().get(position);
						// The flag flips before the fetch, so the row shows expanded when the
						// response refreshes it. An empty or failed response leaves the cache
						// null, and the next tap fetches again.
						bean.setExpand(!bean.isExpand());
						if (bean.getSimPaperListEntities() != null) {
							//已经请求过数据，直接刷新
							goodsAdapter.notifyItemChanged(position);// 通知数据被改变
						} else {
							//第一次请求模考试卷
							loadSimPaperForGoods(bean, position);
						}
						break;
				}
			}
		});

		loadPaymentMethods();//获取支付方式

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick method to this activity's views.
		ButterKnife.bind(this);

	}

	@Override
	protected void onDestroy() {
		// The presenter is released before the base class tears the activity down.
		presenter.onDestroy();
		super.onDestroy();
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// isRefreshAddress reloads the whole order from the server, which rebuilds the address
		// block in showOrder. Otherwise an address chosen elsewhere is copied straight from the
		// extras without a reload.
		if (intent.getBooleanExtra("isRefreshAddress", false)) {
			if (tag != null && tag.equals("立即支付")) {
				presenter.loadOrderDetail(orderId, this);
			} else {
				presenter.loadOrder(goodsListJson, this);//获取订单数据
			}
		} else {
			addressId = intent.getIntExtra("address_id", -1);
			if (addressId != -1) {
				tvAddAddress.setVisibility(View.GONE);
				txtName.setText(intent.getStringExtra("receiver"));
				txtPhone.setText(intent.getStringExtra("phone"));
				txtAddress.setText(intent.getStringExtra("province") + intent.getStringExtra("city") + intent.getStringExtra("region") + intent.getStringExtra("name"));

			}
		}

	}

	/**
	 * 支付宝支付
	 */
	@Override
	public void showPayError(String payInfo) {

		// Starts an Alipay payment with the given order string. payV2 waits for the payment to
		// finish, so it runs on a new thread and hands the result map to payHandler tagged
		// ALIPAY_RESULT_WHAT.
		final String orderInfo = payInfo;
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(OrderPayActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = ALIPAY_RESULT_WHAT;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@OnClick({R.id.ll_UnionPay, R.id.img_Back, R.id.ll_WxPay, R.id.ll_aliPay, R.id.ll_coupon_lq, R.id.tv_Change_Address, R.id.tv_add_new_address, R.id.txt_topay, R.id.tv_coupon_arrow, R.id.tv_best_free,
			R.id.txt_toPhone, R.id.tv_user_agreement
	})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			//再来领券
			case R.id.ll_coupon_lq:
				// Classroom and combo ids go as strings; the result returns under
				// REQUEST_RECEIVE_COUPON.
				Intent intent1 = new Intent(OrderPayActivity.this, ReceiveCouponActivity.class);
				intent1.putExtra("classroom_id",  classroomId+"");
				intent1.putExtra("combo_id",  comboId+"");
				startActivityForResult(intent1, REQUEST_RECEIVE_COUPON);
				break;
			case R.id.img_Back:
				finish();
				break;
//			电子协议
			case R.id.tv_user_agreement: {
				Intent intent = new Intent(OrderPayActivity.this, ElectronDetailsActivity.class);
				intent.putExtra("package_type",  packageType);
				startActivity(intent);
				break;
			}

//			微信支付
			case R.id.ll_WxPay:
				// Each pay row selects its own icon, clears the other two and sets payType; the
				// union-pay row sets an empty type.
				imgAlipay.setSelected(false);
				imgWxpay.setSelected(true);
				imgUnionPay.setSelected(false);
				payType = "WECHAT_PAY";

				break;
//			阿里支付
			case R.id.ll_aliPay:
				imgAlipay.setSelected(true);
				imgWxpay.setSelected(false);
				imgUnionPay.setSelected(false);
				payType = "ALI_PAY";

				break;

//			银联支付
			case R.id.ll_UnionPay:
				imgUnionPay.setSelected(true);
				imgAlipay.setSelected(false);
				imgWxpay.setSelected(false);
				payType = "";
				break;
			case R.id.tv_Change_Address:
			case R.id.tv_add_new_address: {
				// Both address buttons open the address list with the tag "立即购买".
				Intent intent = new Intent(OrderPayActivity.this, AddressActivity.class);
				intent.putExtra("tag", "立即购买");
				startActivity(intent);
				break;
			}
			case R.id.txt_topay://提交订单

				// The agreement box must be ticked whenever the agreement block is shown.
				if (linElectron.getVisibility() == View.VISIBLE && !checkBox.isChecked()) {
					ToastUtils2.showToast("请点同意学员电子协议");
					return;
				}
				// Runs only once the agreement is ticked, or when showOrder has hidden the
				// agreement block for a non-zero package type.
				submitOrder();
				break;

			case R.id.tv_coupon_arrow:
			case R.id.tv_best_free:
				//优惠券点击
				showCouponPopup();
				break;
			case R.id.txt_toPhone:
				DisplayUtils.callPhone(this);
				break;
		}
	}

	/**
	 * 优惠券界面
	 */
	private void showCouponPopup() {
		// A new view and a new coupon adapter are built each time the popup opens.
		View view = View.inflate(this, R.layout.coupon_pop_list_switch, null);
		RecyclerView rvCoupon = view.findViewById(R.id.rv_coupon);
		TextView tvSure = view.findViewById(R.id.tv_sure);
		TextView tvAbleTitle = view.findViewById(R.id.tv_able_coupons);//可用优惠券标题
		TextView tvUnAbleTitle = view.findViewById(R.id.tv_unable_coupons);//不可用优惠券标题
		LinearLayout llClick = view.findViewById(R.id.ll_click);//优惠券点击消失
		View line1 = view.findViewById(R.id.tv_able_coupons_line);//可用line
		View line2 = view.findViewById(R.id.tv_unable_coupons_line);//不可用line

		setupCouponRecycler(rvCoupon);

		//选择的优惠券
		if (couponId != null) {
			// Re-marks the coupon in use so the list opens with it ticked; flags on the other
			// coupons are left as they were.
			for (CouponsBean.DataBean dataBean : availableCoupons) {
				if (dataBean.getCoupons_id().equals(couponId)) {
					dataBean.setChecked(true);
				}
			}
		}

		couponAdapter.setNewData(availableCoupons);
		View emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
		couponAdapter.setEmptyView(emptyView);

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;


		// Full-screen, focusable popup. Outside touches are ignored, so llClick, the grey area
		// inside the layout, is what dismisses it without applying anything.
		PopupWindow popupWindow = new PopupWindow(view, screenWidth, screenHeight);
		popupWindow.setFocusable(true);// 获取焦点
		popupWindow.setOutsideTouchable(false);

		tvSure.setOnClickListener(new View.OnClickListener() {//确定
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				couponId = null;
				tvBest.setVisibility(View.GONE);

				// The last checked coupon wins, and the item listener keeps at most one checked.
				// With nothing checked couponId stays null, the arrow text is reset, and the order
				// reloads without a coupon.
				for (int i = 0; i < availableCoupons.size(); i++) {
					if (availableCoupons.get(i).isChecked()) {
						couponId = availableCoupons.get(i).getCoupons_id();
					}
				}

				if (couponId == null) {
					tvCouponArrow.setTextColor(DisplayUtils.getColor2(R.color.color_333333));
					tvCouponArrow.setText("有可用优惠劵");
				}
				//修改HTTP包里的COUPON ID
				GoodListBean goodListBean =  new Gson().fromJson(goodsListJson, GoodListBean.class);
				goodListBean.setCoupons_id(couponId);
				goodListBean.setIs_coin(isCoin);


				goodsListJson = new Gson().toJson(goodListBean );

				presenter.loadOrder(goodsListJson, OrderPayActivity.this);//获取订单数据
			}
		});
		llClick.setOnClickListener(new View.OnClickListener() {//优惠券的灰色空白点击点消失
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		tvAbleTitle.setOnClickListener(new View.OnClickListener() {//可用优惠券
			@Override
			public void onClick(View v) {
				tvAbleTitle.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
				line1.setBackgroundColor(DisplayUtils.getColor2(R.color.color_fb4343));
				tvUnAbleTitle.setTextColor(DisplayUtils.getColor2(R.color.color_6));
				line2.setBackgroundColor(DisplayUtils.getColor2(R.color.white));

				// Switching tabs replaces the adapter data with that list and marks its items able
				// or not so the adapter can style them.
				for (CouponsBean.DataBean datum : availableCoupons) {
					datum.setAble(true);
				}
				couponAdapter.setNewData(availableCoupons);
			}
		});

		tvUnAbleTitle.setOnClickListener(new View.OnClickListener() {//不可用优惠券
			@Override
			public void onClick(View v) {
				tvAbleTitle.setTextColor(DisplayUtils.getColor2(R.color.color_6));
				line1.setBackgroundColor(DisplayUtils.getColor2(R.color.white));
				tvUnAbleTitle.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
				line2.setBackgroundColor(DisplayUtils.getColor2(R.color.color_fb4343));

				for (CouponsBean.DataBean datum : disabledCoupons) {
					datum.setAble(false);
				}
				couponAdapter.setNewData(disabledCoupons);
			}
		});


		// 显示PopupWindow
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RECEIVE_COUPON) {
			if (resultCode == RESULT_OK) {
				// Only when the coupon screen reports hasUpdate == 1 are the user's coupons and
				// the receive banner reloaded.
				if (data != null && data.getIntExtra("hasUpdate", 0) == 1) {//修改成功
					loadUserCoupons();
					//看是否还有可以领取的优惠券
					if (classroomId != 0) {
						loadCouponReceiveStatus(classroomId + "");
					}

				}
			}
		} else if (requestCode == 666) {
			// Returning from the settings page opened by setPermission. The payment is retried
			// only if both permissions are now granted, using the id kept in AppUtils.payOrderId.
			if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
				presenter.pay(Integer.parseInt(AppUtils.payOrderId), payType, OrderPayActivity.this);
			}
		}

	}

	/**
	 * Coupons that do not apply, shown in the popup's second tab. They are replaced only when a
	 * response has a non-empty disabled list.
	 */
	private List<CouponsBean.DataBean> disabledCoupons = new ArrayList<>();
	private void loadUserCoupons() {
		//获取优惠券
		if (goodsListJson != null) {

			// Posts the current goods JSON and gets the user's coupons back, split into available
			// and disabled.
			OkGo.<String>post("https://api.course.example/mv1/coupons/get-user-coupons")
					.tag(mContext.getClass().getSimpleName())
					.upJson(goodsListJson)
					.execute(new DataCallback(mContext) {
						@Override
						public void onDataError(String msg) {
							ToastUtils3.showError(msg);
						}

						@Override
						public void onDataSuccess(String t) {
							// Any parse or number error in here is swallowed, leaving whatever
							// lists were already updated.
							try {
								CouponsAbleBean bean = new Gson().fromJson(t, CouponsAbleBean.class);

								if (bean.getData() != null) {
									if (bean.getData().getAvailable() != null && bean.getData().getAvailable().size() > 0) {
										tvCouponArrow.setText("选择优惠劵");//选择优惠劵

										availableCoupons.clear();
										availableCoupons.addAll(bean.getData().getAvailable());

										// amount is the payable price set by showOrder; each
										// coupon is given the price it would leave.
										double price = Double.parseDouble(amount);//实际支付
										double availablePrice;//实际支付最低价
										availablePrice = price;

										for (CouponsBean.DataBean dataBean : availableCoupons) {
											dataBean.setAble(true);

											// Type "1" subtracts type_value. Type "2" subtracts
											// type_reduce only when type_value, acting as a
											// minimum price, is at most the price. Type "3"
											// multiplies by type_value tenths. With price 100:
											// type 1 value 10 gives 90, type 2 value 99 reduce 20
											// gives 80, and type 3 value 9 gives 90.
											double couponPrice = price;
											if (dataBean.getType().equals("1")) {
												couponPrice = price - Double.parseDouble(dataBean.getType_value());
											}
											if (dataBean.getType().equals("2") && (Double.parseDouble(dataBean.getType_value()) <= price)) {
												couponPrice = price - Double.parseDouble(dataBean.getType_reduce());
											}
											if (dataBean.getType().equals("3")) {//折扣
												couponPrice = Double.parseDouble(dataBean.getType_value()) * price * 0.1;
											}

											dataBean.setCouponPrice(couponPrice);//优惠券实际支付金额

											// The strictly lowest price becomes the default
											// coupon, so on a tie the earlier coupon stays. In the
											// example above the type 2 coupon is chosen and the
											// best-deal label shown.
											if (couponPrice < availablePrice) {
												availablePrice = couponPrice;
												couponId = dataBean.getCoupons_id();
												tvBest.setVisibility(View.VISIBLE);
											}
										}

										//优惠券排序
										Collections.sort(availableCoupons, new Comparator<CouponsBean.DataBean>() {
											@Override
											public int compare(CouponsBean.DataBean dataBean, CouponsBean.DataBean t1) {
												return Double.valueOf(dataBean.getCouponPrice()).compareTo(Double.valueOf(t1.getCouponPrice()));
											}
										});


										//修改HTTP包里的COUPON ID
										GoodListBean goodListBean =  new Gson().fromJson(goodsListJson, GoodListBean.class);
										goodListBean.setCoupons_id(couponId);
										goodListBean.setIs_coin(isCoin);

										goodsListJson = new Gson().toJson(goodListBean );

										//获取订单数据
										presenter.loadOrder(goodsListJson, OrderPayActivity.this);//获取订单数据
									}

									if (bean.getData().getDisabled() != null && bean.getData().getDisabled().size() > 0) {
										disabledCoupons.clear();
										disabledCoupons .addAll(bean.getData().getDisabled());
									}

								}
							} catch (Exception e) {
							}


						}
					});
		}
	}

	public void showConfirmDialog(String msg) {
		// Non-cancellable confirm dialog: Confirm submits the order and then dismisses, Cancel
		// only dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// 创建对话框
		View view2 = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		TextView tvContent = view2.findViewById(R.id.tv_Content);
		tvContent.setText(msg);

		TextView txtCancel = view2.findViewById(R.id.tv_Cancel);
		TextView txtConfirm = view2.findViewById(R.id.tv_Confirm);
		builder.setView(view2);
		final AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		// An empty drawable replaces the default window background, so only the custom layout's
		// own background shows.
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.show();

		txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		//确定
		txtConfirm.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("StaticFieldLeak")
			@Override
			public void onClick(View v) {
				submitOrder();//提交订单数据
				dialog.dismiss();

			}
		});

	}

	/**
	 * 微信支付
	 */
	@Override
	public void showWXPayInfo(WXPayBean.DataBean bean) {
		// Compares the installed WeChat's supported API level with a fixed minimum and stops with
		// a toast when it is lower.
		if (WxApiHolder.api.getWXAppSupportAPI() < 570425345) {
			// 微信未安装
			ToastUtils2.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
		} else {
			// 发起微信支付
			WxApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");
			// Every signed field comes from the server's prepay data; they are only copied into
			// the PayReq and sent.
			PayReq request = new PayReq();
			request.appId = bean.getAppid();
			request.timeStamp = bean.getTimestamp();
			request.nonceStr = bean.getNoncestr();
			request.prepayId = bean.getPrepayid();
			request.partnerId = bean.getPartnerid();
			request.packageValue = bean.getPackageX();
			request.sign = bean.getSign();

			WxApiHolder.api.sendReq(request);
		}

	}

	/**
	 * 支付
	 */
	void submitOrder() {
		// An existing order skips creation and goes straight to WebPayActivity with its id and the
		// chosen pay type.
		if (tag != null && tag.equals("立即支付")) {
			Intent intent = new Intent(OrderPayActivity.this, WebPayActivity.class);
			intent.putExtra("orderId", String.valueOf(orderId));
			intent.putExtra("pay_type", payType);
			startActivity(intent);
		} else {
			// A new order is rebuilt from the rows now in the goods adapter: classroom id, price
			// and quantity for each row. Pay type, address, coupon id and the points flag (as a
			// string) are added to it.
			PayOrderBean payOrderBean = new PayOrderBean();
			List<PayOrderBean.GoodsListBean> beanList = new ArrayList<>();
			for (int i = 0; i < goodsAdapter.getData().size(); i++) {
				PayOrderBean.GoodsListBean goodsListBean = new PayOrderBean.GoodsListBean();
				OrderBean.DataBean.GoodsListBean goodsListBeanNew = (OrderBean.DataBean.GoodsListBean) goodsAdapter.getData().get(i);
				goodsListBean.setClassroom_id(goodsListBeanNew.getClassroom_id());
				goodsListBean.setNow_price(goodsListBeanNew.getPrice());
				goodsListBean.setNum(goodsListBeanNew.getNum());
				beanList.add(goodsListBean);
			}
			payOrderBean.setGoods_list(beanList);
			payOrderBean.setPay_type(payType);
			payOrderBean.setAddress_id(addressId);
			payOrderBean.setCoupons_id(couponId);
			payOrderBean.setIs_coin(String.valueOf(isCoin));

			boolean subjectTitle = AppUtils.showSubjectTitle;
			// Combo and region ids come from goodsListJson, where initView may have replaced the
			// region.
			if (goodsListJson != null) {
				GoodListBean bean = new Gson().fromJson(goodsListJson, GoodListBean.class);
				if (bean != null){
					payOrderBean.setCombo_id(bean.getCombo_id());
				}
				if (bean != null && bean.getRegion_id() != null){
					payOrderBean.setRegion_id(bean.getRegion_id());
				}
			}

			presenter.createOrder(new Gson().toJson(payOrderBean), this);
		}

	}

	@Override
	public void showPayStatus(int status) {
		// The int received is used as the new order id. It is stored in AppUtils.payOrderId, which
		// the permission retry reads, and passed to WebPayActivity.
		AppUtils.payOrderId = String.valueOf(status);
		Intent intent = new Intent(OrderPayActivity.this, WebPayActivity.class);
		intent.putExtra("orderId", String.valueOf(status));
		intent.putExtra("pay_type", payType);
		startActivity(intent);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void showOrder(OrderBean.DataBean bean) {

		if (bean == null) {
			return;
		}

		// Each address field is filled only when non-empty. A ready-made site string is used as
		// given; otherwise the four parts are joined, with missing ones blanked.
		if (bean.getAddress() != null) {
			if (!TextUtils.isEmpty(bean.getAddress().getId())) {
				addressId = Integer.parseInt(bean.getAddress().getId());
			}
			if (!TextUtils.isEmpty(bean.getAddress().getReceiver())) {
				txtName.setText(bean.getAddress().getReceiver());
			}
			if (!TextUtils.isEmpty(bean.getAddress().getMobile())) {
				txtPhone.setText(bean.getAddress().getMobile());
			}

			if (bean.getSite() != null) {
				txtAddress.setText(bean.getSite());
			} else {
				if (TextUtils.isEmpty(bean.getAddress().getProvince_name())) {
					bean.getAddress().setProvince_name("");
				}
				if (TextUtils.isEmpty(bean.getAddress().getCity_name())) {
					bean.getAddress().setCity_name("");
				}
				if (TextUtils.isEmpty(bean.getAddress().getRegion_name())) {
					bean.getAddress().setRegion_name("");
				}
				if (TextUtils.isEmpty(bean.getAddress().getName())) {
					bean.getAddress().setName("");
				}
				txtAddress.setText(bean.getAddress().getProvince_name() + bean.getAddress().getCity_name() + bean.getAddress().getRegion_name() + bean.getAddress().getName());
			}

		} else {
			// With no address, the receiver block is hidden and the add-address button is shown.
			llAddress.setVisibility(View.GONE);//收件人
			tvAddAddress.setVisibility(View.VISIBLE);//添加地址
		}

		goodsAdapter.setNewData(bean.getGoods_list());
		// The total comes from total_fee when present. Otherwise the prices of all rows are
		// summed, and only the first row's discount is read.
		BigDecimal totalFee = null;
		double discountAmount = 0.0;//优惠
		String discount = "0";
		if (bean.getTotal_fee() != null) {
			totalFee = new BigDecimal(bean.getTotal_fee());
		} else {
			totalFee = new BigDecimal(0);
			for (int i = 0; i < bean.getGoods_list().size(); i++) {
				totalFee = totalFee.add(new BigDecimal(bean.getGoods_list().get(i).getPrice()));
				if (i == 0) {
					if (!StringUtils.isEmpty(bean.getGoods_list().get(i).getDiscount())) {
						discount = bean.getGoods_list().get(i).getDiscount();
						discountAmount = Double.valueOf(discount);
					}
				}

			}
		}
		//查询优惠券
		if (amount == null) {
			loadUserCoupons();
		}

		if (bean.getGoods_list() != null && bean.getGoods_list().size() > 0) {
			// The first row supplies classroomId and packageType. Any package type other than "0"
			// hides the agreement block, which also lifts the tick requirement before paying.
			classroomId = bean.getGoods_list().get(0).getClassroom_id();
			packageType = bean.getGoods_list().get(0).getPackage_type()+"" ;//电子协议
			if (!packageType.equals("0")  ){
				linElectron.setVisibility(View.GONE);
			}

			//看是否还有可以领取的优惠券
			if (classroomId != 0) {
				loadCouponReceiveStatus(classroomId + "");
			}
		}
		// Without a discount the payable amount is the total. With one, the discount counts
		// tenths: a total of 200 with discount 8 gives 200 × 0.8 = 160 payable and 40 shown as the
		// saving.
		if (discountAmount <= 0) {
			tvDiscount.setText("0");
			tvTotalDiscount.setText("0");
			//实际支付
			DecimalFormat decimalFormat99 = new DecimalFormat("0.00");
			String today99 = decimalFormat99.format(totalFee);
			today99 = StringUtils.formatPrice(today99);
			tvAmount.setText(today99);//------支付金额
			txtTotalPrice.setText("¥" + today99);//------支付金额
			amount = today99;
		} else {
			BigDecimal result = totalFee.multiply(new BigDecimal(discountAmount * 0.1));

			DecimalFormat decimalFormat = new DecimalFormat("0.00");

			String today = decimalFormat.format(totalFee.subtract(result));
			today = StringUtils.formatPrice(today);
			tvDiscount.setText(today);//--优惠

			tvTotalDiscount.setText(today);//--优惠

			//实际支付
			DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
			String today2 = decimalFormat2.format(result);
			today2 = StringUtils.formatPrice(today2);
			tvAmount.setText(today2);//------支付金额
			txtTotalPrice.setText("¥" + today2);//------支付金额
			amount = today2;

		}

		// The discount line changes only for a positive discount_fee.
		if (bean.getDiscount_fee() != null) {
			if (Float.parseFloat(bean.getDiscount_fee()) > 0) {
				tvDiscountCoupon.setText("-¥" + StringUtils.formatPrice(bean.getDiscount_fee()));
			}
		}

		//计算总价
		float totalPrice = 0;
		// The header total is the float sum of the row prices, independent of total_fee.
		if (bean.getGoods_list() != null) {
			for (OrderBean.DataBean.GoodsListBean goodsListBean : bean.getGoods_list()) {
				if (goodsListBean.getPrice() != null) {
					totalPrice += Float.parseFloat(goodsListBean.getPrice());
				}
			}
		}
		tvTotalPrice.setText("¥" + StringUtils.formatPrice("" + totalPrice));//------总价格
		// The points block shows only when some points are usable, with their deduction amount.
		if (bean.getCoinBean() != null) {
			if (bean.getCoinBean().getUsable_coin() > 0) {
				llPoints.setVisibility(View.VISIBLE);
				tvPoints.setText("有积分" + bean.getCoinBean().getUsable_coin() + "可抵扣");
				tvPointsMon.setText("¥" + StringUtils.formatPrice("" + bean.getCoinBean().getDeduct_fee()));

			} else {
				llPoints.setVisibility(View.GONE);
			}
		}

		//如果立即支付积分有抵扣显示
		if (bean.getCoin_fee() != null) {
			if (Float.parseFloat(bean.getCoin_fee()) > 0) {
				llPoints.setVisibility(View.VISIBLE);
				tvPoints.setText("有积分可抵扣");
				tvPointsMon.setText("¥" + StringUtils.formatPrice(bean.getCoin_fee()));
			}
		}

		//优惠券优惠金额
		if (bean.getCoupons_fee() != null) {
			// Any non-zero coupon fee is shown in red on the arrow and in the fixed coupon label.
			if (Float.parseFloat(bean.getCoupons_fee()) != 0) {
				tvCouponArrow.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
				tvCouponArrow.setText("-" + StringUtils.formatPrice(bean.getCoupons_fee()));
				couponFree.setText("-" + StringUtils.formatPrice(bean.getCoupons_fee()));
			}
		}

		// 累计优惠：优惠券减免金额+积分抵扣+学员折扣优惠

		float tvDisCount = 0;
		// Total saving. An existing order sums the coupon, points and discount fees as stored. A
		// new order adds the points deduction only while the switch is on. The result overwrites
		// the saving text set earlier.
		if (tag != null && tag.equals("立即支付") && orderId != null) {
			if (bean.getCoupons_fee() != null) {
				tvDisCount += Float.parseFloat(bean.getCoupons_fee());
			}
			if (bean.getCoin_fee() != null) {
				tvDisCount += Float.parseFloat(bean.getCoin_fee());
			}
			if (bean.getDiscount_fee() != null) {
				tvDisCount += Float.parseFloat(bean.getDiscount_fee());
			}
		} else {
			if (bean.getCoupons_fee() != null) {
				tvDisCount += Float.parseFloat(bean.getCoupons_fee());
			}
			if (bean.getDiscount_fee() != null) {
				tvDisCount += Float.parseFloat(bean.getDiscount_fee());
			}
			if (isCoin == 1) {
				if (bean.getCoinBean() != null && bean.getCoinBean().getDeduct_fee() != null) {
					tvDisCount += Float.parseFloat(bean.getCoinBean().getDeduct_fee());
				}
			}
		}
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		tvTotalDiscount.setText(StringUtils.formatPrice(decimalFormat.format(tvDisCount)));

		//赠品列表

		if (giftAdapter == null) {
			giftAdapter = new OrderGiftAdapter();
		}

		if (bean.getGoods_list() != null) {
			// Gifts from all rows are merged into one list, each tagged with its parent row's
			// package type.
			List<OrderBean.DataBean.GoodsListBean.GiftListBean> gifts = new ArrayList<>();
			for (OrderBean.DataBean.GoodsListBean goodsListBean : bean.getGoods_list()) {
				if (goodsListBean.getGift_list() != null) {
					for (OrderBean.DataBean.GoodsListBean.GiftListBean listBean : goodsListBean.getGift_list()) {
						listBean.setPackage_type(String.valueOf(goodsListBean.getPackage_type()));
					}
					gifts.addAll(goodsListBean.getGift_list());
				}
			}
			giftAdapter.setNewData(gifts);

			// Gift rows expand the same way as goods rows: fetch mock papers once, then only
			// refresh.
			giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					switch (view.getId()) {
						case R.id.ll_expand:
							//展开收起
							OrderBean.DataBean.GoodsListBean.GiftListBean bean = (OrderBean.DataBean.GoodsListBean.GiftListBean) giftAdapter.getData().get(position);
							bean.setExpand(!bean.isExpand());
							if (bean.getSimPaperListEntities() != null) {
								//已经请求过数据，直接刷新
								giftAdapter.notifyItemChanged(position);// 通知数据被改变
							} else {
								//第一次请求模考试卷
								loadGiftSimPaper(bean, position);
							}
							break;
					}
				}
			});
		}

		//是否显示赠送
		if (giftAdapter.getData().size() > 0) {
			llGift.setVisibility(View.VISIBLE);

			recyclerView.setLayoutManager(new LinearLayoutManager(OrderPayActivity.this));
			recyclerView.setAdapter(giftAdapter);

			expandLin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((TextView) expandLin.findViewById(R.id.tv_expand)).setText(expandableLayout.isExpanded() ? "展开更多" : "收起更多");
					((ImageView) expandLin.findViewById(R.id.iv_expand)).setImageResource(expandableLayout.isExpanded() ? R.mipmap.ic_expand_icon : R.mipmap.ic_expand_cos);
					if (expandableLayout.isExpanded()) {
						expandableLayout.collapse(true);
					} else {
						expandableLayout.expand(true);
					}
				}
			});

			expandableLayout.setExpandLin(expandLin);
			expandableLayout.setExpansion(0.5f);

		} else {
			llGift.setVisibility(View.GONE);
		}

	}

	@Override
	public void showSettingDialog(Context context, final List<String> permissions) {
		// Permission names become readable labels listed one per line. Setting opens the system
		// permission page through setPermission, whose request code 666 is handled in
		// onActivityResult.
		List<String> permissionNames = com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions);
		String message = context.getString(R.string.message_permission_always_failed,
				TextUtils.join("\n", permissionNames));
		new AlertDialog.Builder(context, R.style.dialogTheme)
				.setCancelable(false)
				.setTitle("提示")
				.setMessage(message)
				.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setPermission();
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create()
				.show();
	}

	@Override
	public void showPayMessage(String trade_no, String money) {
		// Passes the trade number and amount to PayComplete and closes checkout.
		Intent intent = new Intent(OrderPayActivity.this, PayComplete.class);
		intent.putExtra("out_trade_no", trade_no);
		intent.putExtra("total_amount", money);
		startActivity(intent);
		finish();
	}


	private void setPermission() {
		com.yanzhenjie.permission.AndPermission.with(this).runtime().setting().start(666);
	}

	private void requestPermissionThenPay(int orderId) {
		com.yanzhenjie.permission.AndPermission
				.with(this)
				.runtime()
				.permission("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE")
				.rationale((context, permissions, executor) -> executor.execute())
				.onGranted(permissions -> presenter.pay(orderId, payType, this))
				.onDenied(permissions -> {
					if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
						showSettingDialog(this, permissions);
					}
				}).start();
	}


	private void showTotalPrice(String price) {
		SpannableString spannableString = new SpannableString("" + StringUtils.formatPrice(price));
		spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.subjectColor)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtTotalPrice.setText(spannableString);
	}


	private CouponAbleAdapter couponAdapter;
	private String couponId;

	//适配器设置
	private void setupCouponRecycler(RecyclerView rvCoupon) {
		rvCoupon.setLayoutManager(new LinearLayoutManager(OrderPayActivity.this));
		couponAdapter = new CouponAbleAdapter();
		rvCoupon.setAdapter(couponAdapter);

		couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				// Tapping a row toggles that coupon and unchecks every other one, so at most one
				// is ticked when the popup's Sure reads the list.
				if (view.getId() == R.id.ll_cb) {
					CheckBox cbCouponItem = view.findViewById(R.id.cb_coupon);
					CouponsBean.DataBean item = availableCoupons.get(position);
					item.setChecked(!cbCouponItem.isChecked());

					//点击其他时，去掉其他已勾选的
					for (int i = 0; i < availableCoupons.size(); i++) {
						if (i != position) {
							availableCoupons.get(i).setChecked(false);
						}
					}
					couponAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * 1 while the points switch is on, else 0; written into every reloaded request and into the
	 * created order.
	 */
	private int isCoin = 0;//是否使用积分
	private OrderGiftAdapter giftAdapter;

	//模考
	private void loadSimPaperForGoods(OrderBean.DataBean.GoodsListBean bean, int position) {

		// Called at most until a non-empty reply has been stored on the row; the request is tagged
		// with this class's name.
		OkGo.<String>get("https://api.course.example/mv1/user/simulate-exam-paper")
				.tag(OrderPayActivity.class.getSimpleName())
				.params("classroom_id", bean.getClassroom_id())
				.execute(new DataCallback(this) {
					@Override
					public void onDataSuccess(String t) {
						try {
							SimPaperListEntity entity = new Gson().fromJson(t, SimPaperListEntity.class);
							if (entity == null || entity.getData() == null) {
								return;
							}
							bean.setSimPaperListEntities(entity.getData());
							goodsAdapter.notifyItemChanged(position);
						} catch (Exception ignore) {
						}
					}

					@Override
					public void onDataError(String msg) {
					}
				});
	}

	//赠品模考
	private void loadGiftSimPaper(OrderBean.DataBean.GoodsListBean.GiftListBean bean, int position) {
		// Same lookup as for goods rows, keyed by the gift's id as the classroom id.
		OkGo.<String>get("https://api.course.example/mv1/user/simulate-exam-paper")
				.tag(OrderPayActivity.class.getSimpleName())
				.params("classroom_id", bean.getId())
				.execute(new DataCallback(this) {
					@Override
					public void onDataSuccess(String t) {
						try {
							SimPaperListEntity entity = new Gson().fromJson(t, SimPaperListEntity.class);
							if (entity == null || entity.getData() == null) {
								return;
							}
							bean.setSimPaperListEntities(entity.getData());
							giftAdapter.notifyItemChanged(position);
						} catch (Exception ignore) {
						}
					}

					@Override
					public void onDataError(String msg) {
					}
				});
	}


	//检查是否可以领券
	private int classroomId = 0;//班级id
	private int comboId = 0;
	/**
	 * The first row's package type as text. It is passed to ElectronDetailsActivity and decides
	 * whether the agreement block stays visible.
	 */
	private String packageType = "0";
	private void loadCouponReceiveStatus(String classroomId ) {
		// Lists the coupons for this classroom and combo; the receive banner shows only if at
		// least one has is_receive equal to "0".
		OkGo.<String>get("https://api.course.example/mv1/coupons/index")
				.tag(mContext.getClass().getSimpleName())
				.params("classroom_id", classroomId)
				.params("combo_id", comboId)

				.execute(new DataCallback(mContext) {
					@Override
					public void onDataError(String msg) {
						ToastUtils3.showError(msg);
					}

					@Override
					public void onDataSuccess(String t) {
						try {
							CouponsBean couponsBean = new Gson().fromJson(t, CouponsBean.class);
							if (couponsBean.getData() != null&& couponsBean.getData().size()>0) {
								int isReceived = 0;//可领取
								for (CouponsBean.DataBean dataBean: couponsBean.getData()) {
									if (dataBean.getIs_receive().equals("0")){
										isReceived ++;
									}
								}

								if (isReceived > 0){
									llCouponLq.setVisibility(View.VISIBLE);//可领取优惠券
								}else {
									llCouponLq.setVisibility(View.GONE);
								}

							} else {
								llCouponLq.setVisibility(View.GONE);//可领取优惠券
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	private void loadPaymentMethods() {
		OkGo.<String>get("https://api.course.example/mv1/order/payment-method")
				.tag(OrderPayActivity.class.getSimpleName())
				.execute(new DataCallback(OrderPayActivity.this) {
			@Override
			public void onDataSuccess(String t) {
				if (t != null) {
					PayMethodBean bean = new Gson().fromJson(t, PayMethodBean.class);
					if (bean.getData() != null) {
						// Status 1 with a list hides the rows of absent methods, and if Alipay is
						// offered without WeChat it becomes the selection. Any other answer hides
						// the pay button and shows the phone contact instead.
						if (bean.getData().getStatus() == 1 && bean.getData().getPayment_method() != null) {
							List<String> payment_methodList = bean.getData().getPayment_method();
							if (!payment_methodList.contains("WECHAT_PAY")) {
								llWxPay.setVisibility(View.GONE);
							}
							if (!payment_methodList.contains("ALI_PAY")) {
								llAliPay.setVisibility(View.GONE);
							}

							if (payment_methodList.contains("ALI_PAY") && !payment_methodList.contains("WECHAT_PAY")) {
								imgAlipay.setSelected(true);
								imgWxpay.setSelected(false);
								imgUnionPay.setSelected(false);
								payType = "ALI_PAY";
							}
						} else {
							txtTopay.setVisibility(View.GONE);
							toPhone.setVisibility(View.VISIBLE);

						}
					} else {
						txtTopay.setVisibility(View.GONE);
						toPhone.setVisibility(View.VISIBLE);
					}
				}
			}

			// On error the defaults stay: both rows visible and WeChat selected.
			@Override
			public void onDataError(String msg) {

			}
		});
	}

}
