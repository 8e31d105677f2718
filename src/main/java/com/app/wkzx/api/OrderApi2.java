/*
 * Loads one order's details and deletes orders, reporting to a PayOrderView. loadStudyPlan fetches
 * an order by id and parses it as OrderDetailsBean. It then copies it field by field into an
 * OrderBean.DataBean, including the nested address, goods and gift entries, so showPayOrder
 * receives OrderBean types. loadStudyPlanDetail posts an order id to the delete endpoint and calls
 * showEmpty when the server reports success. Each method starts an independent asynchronous
 * request, and neither keeps state.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.OrderDetailsBean;
import com.app.wkzx.presenter.PayOrderView;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/*
 * Api请求类
 */
public class OrderApi2 implements StudyPlanCallback {
    /**
     * Fetches the order named by order_id and delivers it converted to OrderBean.DataBean;
     * onDataError does nothing here, so a failed request produces no view call.
     */
    @Override
    public void loadStudyPlan(PayOrderView view, String order_id, Context context) {
        /**
         * 订单详情
         */
        OkGo.<String>get("https://api.lessons.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String error) {
                    }

                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh = new GsonHelper();
                        try {
                            OrderDetailsBean orderBean = gh.fromJson(data, OrderDetailsBean.class);
                            // The target bean is built from scratch and filled by setters, so any
                            // field not set below keeps whatever a new DataBean starts with.
                            OrderBean.DataBean dataBean = new OrderBean.DataBean();
                            // The order's own id, user id, name and mobile go into an AddressBean,
                            // with the order name stored as receiver.
                            OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();

                            addressBean.setUser_id(orderBean.getData().getUser_id());
                            addressBean.setId(orderBean.getData().getId());
                            addressBean.setReceiver(orderBean.getData().getName());
                            addressBean.setMobile(orderBean.getData().getMobile());

                            dataBean.setStatus(orderBean.getData().getStatus());
                            dataBean.setPaid_status(orderBean.getData().getPaid_status());
                            // The address text from the details becomes site, while the
                            // AddressBean built above fills the address field.
                            dataBean.setSite(orderBean.getData().getAddress());
                            dataBean.setCreated_at(orderBean.getData().getCreated_at());
                            dataBean.setAddress(addressBean);
                            dataBean.setOut_trade_no(orderBean.getData().getOut_trade_no());
                            dataBean.setPaid_at(orderBean.getData().getPaid_at());
                            dataBean.setTotal_fee(orderBean.getData().getTotal_fee());
                            dataBean.setTotal_price(orderBean.getData().getTotal_price());
                            dataBean.setTotal_now_price(orderBean.getData().getTotal_now_price());
                            dataBean.setTotal_agio(orderBean.getData().getTotal_agio());
                            dataBean.setCoin_fee(orderBean.getData().getCoin_fee());
                            // Source discount_price maps to target discount_fee; the other money
                            // fields keep the same names on both sides.
                            dataBean.setDiscount_fee(orderBean.getData().getDiscount_price());
                            dataBean.setCoupons_fee(orderBean.getData().getCoupons_fee());

                            // Goods are rebuilt in server order; an empty goods array gives an
                            // empty list, and showPayOrder still runs.
                            List<OrderBean.DataBean.GoodsListBean> goodsListBeans = new ArrayList<>();

                            for (int i = 0; i < orderBean.getData().getGoods_list().size(); i++) {

                                OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();

                                // A fresh gift list for each goods entry keeps one item's gifts
                                // out of the next.
                                List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftListBeans = new ArrayList<>();

                                goodsListBean.setClass_hour(orderBean.getData().getGoods_list().get(i).getClass_hour());
                                goodsListBean.setImg(orderBean.getData().getGoods_list().get(i).getImg());
                                goodsListBean.setName(orderBean.getData().getGoods_list().get(i).getName());
                                goodsListBean.setPrice(orderBean.getData().getGoods_list().get(i).getPrice());
                                goodsListBean.setValid_day(orderBean.getData().getGoods_list().get(i).getValid_day());
                                // When the gift list is null, setGift_list is skipped and the
                                // entry keeps whatever a new GoodsListBean holds; an empty array
                                // instead sets an empty list.
                                if (orderBean.getData().getGoods_list().get(i).getGift_list()!=null){
                                    for (int j = 0; j < orderBean.getData().getGoods_list().get(i).getGift_list().size(); j++) {

                                        OrderBean.DataBean.GoodsListBean.GiftListBean giftListBean = new OrderBean.DataBean.GoodsListBean.GiftListBean();

                                        // The nine gift fields copied here keep the same names and
                                        // values on both beans.
                                        giftListBean.setClassroom_id(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getClassroom_id());
                                        giftListBean.setGift_id(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_id());
                                        giftListBean.setPackage_type(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getPackage_type());
                                        giftListBean.setSort(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getSort());
                                        giftListBean.setGift_name(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getGift_name());
                                        giftListBean.setId(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getId());

                                        giftListBean.setName(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getName());
                                        giftListBean.setExam_num(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getExam_num());
                                        giftListBean.setYear(orderBean.getData().getGoods_list().get(i).getGift_list().get(j).getYear());

                                        giftListBeans.add(giftListBean);
                                    }
                                    goodsListBean.setGift_list(giftListBeans);
                                }



                                goodsListBeans.add(goodsListBean);
                            }
                            // Goods are attached only after the loop, and showPayOrder runs only
                            // if every step above completes without an exception.
                            dataBean.setGoods_list(goodsListBeans);

                            view.showPayOrder(dataBean);

                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Deletes the order whose id is passed as data, sent as a form parameter in a POST.
     */
    @Override
    public void loadStudyPlanDetail(PayOrderView view, String data, Context context) {
        //删除订单
        OkGo.<String>post("https://api.lessons.example/mv1/order/del")
                .tag(context.getClass().getSimpleName())
                .params("order_id", data)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // showEmpty is the only signal of a successful delete; the response body
                        // is not read, and errors produce no view call.
                        view.showEmpty();
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
