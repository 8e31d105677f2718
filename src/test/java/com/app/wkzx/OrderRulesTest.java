/*
 * Checks the conditions that checkout and payment enforce, each by driving the cart, pay screen,
 * order list or coupon list and then asking the test server what it holds. These are: settling
 * with nothing ticked is refused, while a hidden agreement row does not block payment. A stubbed
 * Alipay answer does not mark an order paid, and the address picked goes with the order. Gifts are
 * shown, a coupon is offered only past its threshold and can be unticked, coupon pages append
 * until the end, and only cancelled orders can be deleted. checkout signs in as the demo user and
 * opens the pay screen with a goods_list extra.
 */
package com.app.wkzx;

import static com.app.wkzx.OrderJobsTest.goods;
import static com.app.wkzx.OrderJobsTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.ui.activity.AddressActivity;
import com.app.wkzx.ui.activity.EditOrderActivity;
import com.app.wkzx.ui.activity.MyCouponsActivity;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.PayComplete;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.web.WebPayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The checks that checkout and payment rest on. */
public class OrderRulesTest extends AppTestBase {

    static OrderPayActivity checkout(String goodsJson) {
        signInAsDemo();
        return start(OrderPayActivity.class, new Intent().putExtra("goods_list", goodsJson));
    }

    @Test
    public void anEmptyCartChoiceRefusesTheOrderAndAnAgreementThatIsNotShownDoesNot() throws Exception {
        api("POST", "/mv1/cart/add-cart", "{\"classroom_id\":102}");
        signInAsDemo();
        EditOrderActivity cart = start(EditOrderActivity.class);
        // Nothing in the cart is ticked, so settling shows a toast and starts no screen.
        click(cart, R.id.tv_Settle);
        assertEquals("请选择要结算的课程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        OrderPayActivity pay = checkout(goods(3, 102));
        // With the agreement row hidden, paying without ticking it still places the order.
        assertEquals(View.GONE, pay.findViewById(R.id.lin_electron).getVisibility());
        click(pay, R.id.txt_topay);
        assertTrue(api("GET", "/mv1/user/order?status=all", null).contains("经济法基础精讲班"));
    }

    @Test
    public void anAlipaySuccessClaimLeavesTheOrderUnpaidUntilTheServerConfirms() throws Exception {
        String id = placeOrder(goods(3, 102));
        signInAsDemo();
        // Opened with tag and order_id, the pay screen pays an existing order instead of reading a
        // goods_list.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("tag", "立即支付").putExtra("order_id", id));
        assertEquals("¥99", text(pay, R.id.txt_total_price));
        click(pay, R.id.ll_aliPay);
        click(pay, R.id.cb_electron_check_agreement);
        // The answer PayTask gives is stubbed only inside this try; finally resets it even when an
        // assertion fails, so later tests do not inherit it.
        PayTask.setAnswerForTests("9000", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"x\"}}");
        try {
            click(pay, R.id.txt_topay);
            WebPayActivity web = next(pay, WebPayActivity.class);
            assertTrue(web.isFinishing());
            Intent after = shadowOf(web).getNextStartedActivity();
            // After the web pay screen finishes, the next screen must not be PayComplete; the
            // intent must exist, or this line throws.
            assertFalse(PayComplete.class.getName().equals(after.getComponent().getClassName()));
        } finally {
            PayTask.setAnswerForTests(null, null);
        }
        assertTrue(api("GET", "/mv1/order?order_id=" + id, null).contains("\"paid_status\":\"waitpay\""));
    }

    @Test
    public void theAddressChosenAtCheckoutGoesWithTheOrder() throws Exception {
        api("POST", "/mv1/user-address", "{\"receiver\":\"王芳\",\"mobile\":\"13900000002\",\"province_id\":110000,\"province_name\":\"北京市\","
                + "\"city_name\":\"北京市\",\"region_name\":\"海淀区\",\"name\":\"中关村1号\"}");
        signInAsDemo();
        // The controller is kept because the address book's choice comes back as a new intent,
        // delivered below with newIntent.
        ActivityController<OrderPayActivity> shown = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("goods_list", goods(3, 102))).setup();
        settle();
        OrderPayActivity pay = shown.get();
        click(pay, R.id.tv_Change_Address);
        AddressActivity book = next(pay, AddressActivity.class);
        // The row at position 1 is the address added above, as the name check confirms.
        list(book.getWindow().getDecorView(), R.id.recycle_view).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent back = shadowOf(book).getNextStartedActivity();
        assertTrue(book.isFinishing());
        shown.newIntent(back);
        assertEquals("王芳", text(pay, R.id.txt_name));
        // The address joins province, city, region and street with no separators.
        assertEquals("北京市北京市海淀区中关村1号", text(pay, R.id.txt_address));

        click(pay, R.id.cb_electron_check_agreement);
        click(pay, R.id.txt_topay);
        // The order placed afterwards carries that address, not the default one.
        assertTrue(api("GET", "/mv1/user/order?status=waitpay", null).contains("北京市北京市海淀区中关村1号"));
    }

    @Test
    public void theGiftsOfEveryGoodsRowAreShownAndTheirRowExpandsThem() {
        // Combo 1 with rooms 102 and 103 shows the gift block, and its expand button switches the
        // label.
        OrderPayActivity pay = checkout(goods(1, 102, 103));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_gift).getVisibility());
        assertTrue(screenText(list(pay.getWindow().getDecorView(), R.id.rv_order_gift)).contains("初级会计题库"));
        click(pay, R.id.expand_btm);
        assertEquals("收起更多", text(pay, R.id.tv_expand));
    }

    @Test
    public void theCheapestCouponIsTakenAndItsSpendingThresholdHolds() throws Exception {
        api("POST", "/mv1/coupons/receive-coupons", "{\"coupons_id\":801}");
        // 满199减50: 99 alone is under the threshold, so the coupon is not offered.
        assertEquals("¥99", text(checkout(goods(0, 102)), R.id.txt_total_price));
        // Rooms 102 and 103 cost 99 + 299 = 398, which passes the 199 threshold, so 398 − 50 =
        // 348.
        OrderPayActivity pay = checkout(goods(0, 102, 103));
        assertEquals("¥348", text(pay, R.id.txt_total_price));
        assertEquals("-50", text(pay, R.id.tv_coupon_arrow));

        // Unticking it in the coupon list reprices without a coupon.
        click(pay, R.id.tv_coupon_arrow);
        // The coupon list is a PopupWindow, reached through the shadow application's latest popup.
        View popup = shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView();
        list(popup, R.id.rv_coupon).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_cb).performClick();
        click(popup, R.id.tv_sure);
        assertEquals("¥398", text(pay, R.id.txt_total_price));
    }

    @Test
    public void couponPagesAppendAndLoadingStopsAtTheEnd() {
        // lisi holds eleven usable coupons: a page of ten, then one.
        AppUtils.setToken("demo-token-2");
        // Both the token and user_id 2 are set so that the screen acts as that account.
        AppUtils.user = new UserBean.DataBean();
        AppUtils.user.setUser_id("2");
        MyCouponsActivity coupons = start(MyCouponsActivity.class);
        SmartRefreshLayout refresh = coupons.findViewById(R.id.refresh_layout);
        // First page: 10. A load-more adds the eleventh coupon. A second load-more starts but adds
        // nothing, and after that loading is refused.
        assertEquals("10", text(coupons, R.id.tv_able_num));
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals("11", text(coupons, R.id.tv_able_num));
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals("11", text(coupons, R.id.tv_able_num));
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void onlyACancelledOrderCanBeDeletedFromTheList() throws Exception {
        String unpaid = placeOrder(goods(3, 102));
        // The second order is revoked through the API, which puts it under cancelled.
        String cancelled = placeOrder(goods(0, 103));
        api("POST", "/mv1/order/revoke", "{\"order_id\":" + cancelled + "}");
        signInAsDemo();
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView all = (RecyclerView) OrderJobsTest.tab(orders, "all").findViewById(R.id.rv_Order);
        // The test relies on the later-placed, cancelled order sitting at position 0 of the "all"
        // page.
        View cancelledRow = all.findViewHolderForAdapterPosition(0).itemView;
        View unpaidRow = all.findViewHolderForAdapterPosition(1).itemView;
        // An unpaid row hides the delete button and shows the pay button instead.
        assertEquals(View.GONE, unpaidRow.findViewById(R.id.tv_Delete_Order).getVisibility());
        assertEquals(View.VISIBLE, unpaidRow.findViewById(R.id.tv_Pay_Order).getVisibility());

        cancelledRow.findViewById(R.id.tv_Delete_Order).performClick();
        settle();
        // The page is read again after the delete has settled.
        String left = screenText(OrderJobsTest.tab(orders, "all"));
        assertFalse(left.contains("中级会计实务冲刺班"));
        assertTrue(left.contains("经济法基础精讲班"));
        // The delete leaves the unpaid order on the server.
        assertTrue(api("GET", "/mv1/order?order_id=" + unpaid, null).contains("waitpay"));
    }
}
