/*
 * Drives each commerce job of the app through its real screens and then checks what the test
 * server holds through api. The jobs covered are cart checkout with points, expanding a paper set,
 * the order list by status with pay, cancel and delete, coupons, points with invitations, and
 * e-handouts with the purchase agreement. The static helpers are shared with OrderRulesTest: goods
 * builds the goods_list extra the pay screen reads, placeOrder creates an unpaid order straight
 * through the API, and tab waits for one status page of the order list. mineTab records each main
 * screen it builds in mains, and closeApp pauses and stops them all after every test.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.ui.activity.EditOrderActivity;
import com.app.wkzx.ui.activity.ExplainActivity;
import com.app.wkzx.ui.activity.IntegralActivity;
import com.app.wkzx.ui.activity.InvitationActivity;
import com.app.wkzx.ui.activity.MyCouponsActivity;
import com.app.wkzx.ui.activity.MyCouponsUseActivity;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.OrderDetailsActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.UnpaidOrderActivity;
import com.app.wkzx.update.ui.ElectronActivity;
import com.app.wkzx.update.ui.ElectronDetailsActivity;
import com.app.wkzx.update.ui.ReceiveCouponActivity;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.web.WebPayActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Orders, payment, coupons, points and e-handouts, each job driven from its screens. */
public class OrderJobsTest extends AppTestBase {

    /** The goods_list extra that the buy buttons (ComboDetail, CourseDetails...) hand to checkout. */
    static String goods(int comboId, int... rooms) {
        // goods(3, 102) gives combo 3 with one goods entry for classroom 102. With no rooms,
        // goods_list is an empty list rather than null.
        GoodListBean bean = new GoodListBean();
        bean.setCombo_id(comboId);
        bean.setGoods_list(new ArrayList<>());
        for (int id : rooms) {
            GoodListBean.GoodsListBean g = new GoodListBean.GoodsListBean();
            g.setClassroom_id(id);
            bean.getGoods_list().add(g);
        }
        return new Gson().toJson(bean);
    }

    /** An unpaid order of the demo user for the goods, as checkout submits it; returns its id. */
    static String placeOrder(String goodsJson) throws IOException {
        // The order id is read from data.order_id as a number and returned as a string, because
        // callers splice it into query strings and JSON bodies. A reply without data or order_id
        // makes Gson return null here and the call throws.
        String reply = api("POST", "/mv1/order/submit", goodsJson);
        return String.valueOf(new Gson().fromJson(reply, com.google.gson.JsonObject.class).getAsJsonObject("data").get("order_id").getAsInt());
    }

    /** The signed-in app on its "mine" tab. MineFragment keeps one instance per process: a fresh app has none. */
    static MainActivity mineTab() throws ReflectiveOperationException {
        // Clearing the static instance by reflection stands in for a fresh process, so
        // MainActivity builds a new MineFragment instead of reusing one tied to an earlier test's
        // activity.
        java.lang.reflect.Field instance = com.app.wkzx.ui.fragment.MineFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Sign-in must come before the activity is built; a visitor tapping the mine tab is
        // redirected to sign-in instead.
        signInAsDemo();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Recording the controller lets closeApp stop this screen after the test.
        mains.add(app);
        // Settling before the tab click lets the startup requests finish first.
        settle();
        click(app.get(), R.id.rb_My);
        return app.get();
    }

    /**
     * Static and shared by all tests in the class; closeApp empties it after each one.
     */
    private static final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** Stops the app's main screen, so that it no longer takes tab switches meant for the next test's. */
    @After
    public void closeApp() {
        // The screens are paused, then stopped, in lifecycle order; they are not destroyed.
        for (ActivityController<MainActivity> app : mains) app.pause().stop();
        mains.clear();
    }

    /** One status tab of the order list, its rows bound once its page has arrived. */
    static View tab(MyOrderActivity orders, String status) {
        // The page is found by its "status" argument. A fragment without arguments would make
        // getArguments() return null and throw.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("status"))) {
                // Settles at most five times while the list holds fewer than two items, so a short
                // page still returns instead of looping forever.
                for (int i = 0; i < 5 && ((RecyclerView) f.getView().findViewById(R.id.rv_Order)).getAdapter().getItemCount() < 2; i++) settle();
                list(f.getView(), R.id.rv_Order);
                return f.getView();
            }
        }
        // Reached only when no fragment carries the asked status.
        throw new AssertionError("no tab " + status);
    }

    /**
     * Clicks, then runs the work the click posted, before the test reads the screen.
     */
    static void tick(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    @Test
    public void checkOutFromTheCartWithPointsCreatesAnOrderThatAlipayLeavesUnpaid() throws IOException {
        api("POST", "/mv1/cart/add-cart", "{\"classroom_id\":102}");
        signInAsDemo();
        EditOrderActivity cart = start(EditOrderActivity.class);
        // A cart row must be ticked before settling; with none ticked, checkout is refused.
        list(cart.getWindow().getDecorView(), R.id.rv_Cart).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_Select).performClick();
        assertEquals("合计：¥99.00", text(cart, R.id.tv_Total_Price));
        click(cart, R.id.tv_Settle);
        OrderPayActivity pay = next(cart, OrderPayActivity.class);
        assertTrue(screenText(pay.getWindow().getDecorView()).contains("天河路100号"));
        View row = list(pay.getWindow().getDecorView(), R.id.rv_Goods).getChildAt(0);
        assertEquals("经济法基础精讲班", text(row, R.id.tv_Title));
        assertEquals("99", text(row, R.id.tv_Price));                   // the selling price, not the list price 199
        assertEquals("¥99", text(pay, R.id.txt_total_price));

        ((Switch) pay.findViewById(R.id.switch_address_manage_default)).setChecked(true);
        settle();
        assertEquals("¥87", text(pay, R.id.txt_total_price));
        click(pay, R.id.ll_aliPay);
        tick(pay, R.id.cb_electron_check_agreement);
        click(pay, R.id.txt_topay);

        WebPayActivity web = next(pay, WebPayActivity.class);
        // The pay screen finishes with a cancel toast, and the server then shows what was ordered.
        assertEquals("订单支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        String orders = api("GET", "/mv1/user/order?status=waitpay", null);
        // The order keeps the item's price of 99.00 while the points deduction shows only in
        // total_fee 87.00.
        assertTrue(orders, orders.contains("\"paid_status\":\"waitpay\"") && orders.contains("\"total_fee\":\"87.00\"") && orders.contains("\"price\":\"99.00\""));
        // The balance is 0 afterwards, so all the coins went into the unpaid order.
        assertTrue(api("GET", "/mv1/user/virtual-coin", null).contains("\"virtual_coin\":0"));
    }

    @Test
    public void paperSetRowExpandsToItsPapers() {
        signInAsLisi();
        // Checkout is opened straight from a goods_list holding the one paper-set room 402 under
        // combo 0.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("goods_list", goods(0, 402)));
        View row = list(pay.getWindow().getDecorView(), R.id.rv_Goods).getChildAt(0);
        click(row, R.id.ll_expand);
        String papers = screenText(list(pay.getWindow().getDecorView(), R.id.rv_Goods).getChildAt(0));
        assertTrue(papers, papers.contains("初级会计套卷模拟（一）") && papers.contains("初级会计套卷模拟（二）"));
    }

    @Test
    public void ordersByStatusOpenPayCancelAndDelete() throws Exception {
        // The order is placed before mineTab, so it already exists when the order list first
        // loads.
        String id = placeOrder(goods(3, 102));
        MainActivity main = mineTab();
        click(main, R.id.tv_Order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        View waitpay = tab(orders, "waitpay");
        assertTrue(screenText(waitpay).contains("经济法基础精讲班"));
        // An unpaid order appears only under its own status, not under "paid".
        assertFalse(screenText(tab(orders, "paid")).contains("经济法基础精讲班"));

        list(waitpay, R.id.rv_Order).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        UnpaidOrderActivity unpaid = next(orders, UnpaidOrderActivity.class);
        assertEquals("¥99", text(unpaid, R.id.tv_Pay_Price));

        // Paying again: WeChat is not installed here, so the order stays unpaid.
        click(unpaid, R.id.tv_Pay);
        OrderPayActivity pay = next(unpaid, OrderPayActivity.class);
        tick(pay, R.id.cb_electron_check_agreement);
        click(pay, R.id.txt_topay);
        next(pay, WebPayActivity.class);
        assertEquals("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", ShadowToast.getTextOfLatestToast());
        // The server still holds the order as waitpay after the failed WeChat attempt.
        assertTrue(api("GET", "/mv1/order?order_id=" + id, null).contains("\"paid_status\":\"waitpay\""));

        // Cancelling returns to a new order list, where the order now sits under "cancelled".
        click(unpaid, R.id.tv_Cancel_Order);
        MyOrderActivity back = next(unpaid, MyOrderActivity.class);
        View cancelled = tab(back, "cancelled");
        assertTrue(screenText(cancelled).contains("经济法基础精讲班"));
        list(cancelled, R.id.rv_Order).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        OrderDetailsActivity details = next(back, OrderDetailsActivity.class);
        // The details of a cancelled order show it as closed; deleting it there removes it from
        // every status.
        assertEquals("交易关闭", text(details, R.id.tv_Pay_Type));
        click(details, R.id.tv_Delete_Order);
        assertFalse(api("GET", "/mv1/user/order?status=all", null).contains("经济法基础精讲班"));
    }

    @Test
    public void couponsListedUsedHistoryAndClaimed() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.ll_my_coupons);
        MyCouponsActivity coupons = next(main, MyCouponsActivity.class);
        String shown = screenText(list(coupons.getWindow().getDecorView(), R.id.rv_coupons));
        assertTrue(shown, shown.contains("立即使用") && shown.contains("20"));
        // Exactly one usable coupon is counted.
        assertEquals("1", text(coupons, R.id.tv_able_num));

        click(coupons, R.id.tv_more);
        MyCouponsUseActivity history = next(coupons, MyCouponsUseActivity.class);
        assertTrue(screenText(list(history.getWindow().getDecorView(), R.id.rv_coupons)).contains("30"));

        // Tapping a usable coupon goes back to MainActivity and leaves a sticky TabSwitchEvent
        // with index 1, which EventBus keeps for a subscriber that registers later.
        list(coupons.getWindow().getDecorView(), R.id.rv_coupons).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, EventBus.getDefault().getStickyEvent(TabSwitchEvent.class).getTabIndex());

        // Claiming from checkout: the row shows while a coupon for these goods is unclaimed.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("goods_list", goods(3, 102)));
        click(pay, R.id.ll_coupon_lq);
        // Robolectric only records started intents, so the coupon screen is started by hand from
        // the captured one.
        Intent asked = shadowOf(pay).getNextStartedActivity();
        ReceiveCouponActivity receive = start(ReceiveCouponActivity.class, asked);
        assertEquals("1", text(receive, R.id.tv_able_num));
        click(receive, R.id.tv_receive);
        assertEquals("已全部领取", text(receive, R.id.tv_receive));
        click(receive, R.id.img_Back);
        // Leaving after a claim returns hasUpdate 1 as the result.
        assertEquals(1, shadowOf(receive).getResultIntent().getIntExtra("hasUpdate", 0));
        // The claimed coupon now shows among the usable ones (type 0).
        assertTrue(api("GET", "/mv1/user/coupons?type=0", null).contains("满199减50"));
    }

    @Test
    public void pointsBalanceHistoryRulesAndInvitations() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.tv_Coin);
        IntegralActivity points = next(main, IntegralActivity.class);
        assertEquals("120", text(points, R.id.tv_Integral));
        // The 120 coins are shown as ¥12.0, that is, 120 / 10.
        assertEquals("¥12.0", text(points, R.id.tv_Price));
        String rows = screenText(list(points.getWindow().getDecorView(), R.id.rv_Record));
        assertTrue(rows, rows.contains("邀请好友注册") && rows.contains("+20") && rows.contains("注册赠送"));
        click(points, R.id.tv_Rule);
        ExplainActivity explain = next(points, ExplainActivity.class);
        assertEquals("学币规则", text(explain, R.id.tv_Title));

        // Nothing in the app opens the invitations screen; it is started as the manifest allows.
        InvitationActivity invitations = start(InvitationActivity.class);
        assertEquals("20", text(invitations, R.id.tv_Integral_Number));
        // The invitation count and the enrolled list both reflect the single invited user.
        assertEquals("1人", text(invitations, R.id.tv_Enrollment));
        assertTrue(screenText(list(invitations.getWindow().getDecorView(), R.id.rv_Enrollment)).contains("李四"));
    }

    @Test
    public void handoutsOpenAndTheOrderAgreementShows() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.ll_electron);
        ElectronActivity handouts = next(main, ElectronActivity.class);
        View rv = list(handouts.getWindow().getDecorView(), R.id.rv_electron);
        assertTrue(screenText(rv).contains("初级会计实务电子讲义"));
        ((RecyclerView) rv).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second handout opens nothing; only the first leads to its details.
        assertNull(shadowOf(handouts).getNextStartedActivity());
        ((RecyclerView) rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        ElectronDetailsActivity details = next(handouts, ElectronDetailsActivity.class);
        WebView web = details.findViewById(R.id.webView);
        // The details page hands its text to the WebView through loadDataWithBaseURL, which the
        // shadow records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("会计概述讲义正文"));

        // The agreement link on checkout reuses the same details screen, here loaded with the
        // purchase agreement.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("goods_list", goods(3, 102)));
        click(pay, R.id.tv_user_agreement);
        ElectronDetailsActivity agreement = next(pay, ElectronDetailsActivity.class);
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("课程购买协议"));
    }
}
