/*
 * Handles two order requests for an OrderView4. loadProfile posts an order_id to the revoke
 * endpoint and, on a successful response, calls showOrderEmpty without reading the body.
 * updateProfile fetches one order and copies the OrderDetailsBean, field by field, into the
 * OrderBean.DataBean shape that showOrderDetail takes, including the nested goods and gift lists.
 * Both error callbacks are empty, and conversion exceptions are swallowed, so on failure the view
 * is never called.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.OrderDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.OrderView4;

import java.util.ArrayList;
import java.util.List;

public class OrderApi implements ProfileSource {

    // === loadProfile ===
    @Override
    public void loadProfile(OrderView4 view, String orderId, Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/order/revoke")
                .tag(context.getClass().getSimpleName());
        request.params("order_id", orderId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                // The result body is ignored; reaching onDataSuccess alone triggers
                // showOrderEmpty.
                view.showOrderEmpty();
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    // === updateProfile ===
    @Override
    public void updateProfile(OrderView4 view, String orderId, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/order")
                .tag(context.getClass().getSimpleName());
        request.params("order_id", orderId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    OrderDetailsBean details = gson.fromJson(result, OrderDetailsBean.class);
                    // A new OrderBean.DataBean is built so the view receives the same type it uses
                    // for order lists, not the details bean.
                    OrderBean.DataBean order = new OrderBean.DataBean();

                    // The receiver's name and mobile go into the nested address bean, while the
                    // details address string goes into the order's site field.
                    OrderBean.DataBean.AddressBean address = new OrderBean.DataBean.AddressBean();
                    address.setUser_id(details.getData().getUser_id());
                    address.setId(details.getData().getId());
                    address.setReceiver(details.getData().getName());
                    address.setMobile(details.getData().getMobile());

                    order.setPaid_status(details.getData().getPaid_status());
                    order.setSite(details.getData().getAddress());
                    order.setCreated_at(details.getData().getCreated_at());
                    order.setAddress(address);
                    order.setOut_trade_no(details.getData().getOut_trade_no());
                    order.setPaid_at(details.getData().getPaid_at());
                    order.setTotal_fee(details.getData().getTotal_fee());
                    order.setTotal_price(details.getData().getTotal_price());
                    order.setTotal_now_price(details.getData().getTotal_now_price());
                    order.setTotal_agio(details.getData().getTotal_agio());
                    order.setCoin_fee(details.getData().getCoin_fee());
                    // The discount fee is filled from getDiscount_price, because the two beans
                    // name this amount differently.
                    order.setDiscount_fee(details.getData().getDiscount_price());
                    order.setCoupons_fee(details.getData().getCoupons_fee());

                    List<OrderBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();

                    // Each goods item is copied with five fields. For example, two items, the
                    // first with three gifts and the second with a null gift list, give two
                    // GoodsListBeans: one with a three-gift list, one whose gift list is never
                    // set.
                    for (int i = 0; i < details.getData().getGoods_list().size(); i++) {
                        OrderBean.DataBean.GoodsListBean goods = new OrderBean.DataBean.GoodsListBean();
                        // A new gift list is made for each goods item, so items never share a
                        // list.
                        List<OrderBean.DataBean.GoodsListBean.GiftListBean> giftList = new ArrayList<>();

                        goods.setClass_hour(details.getData().getGoods_list().get(i).getClass_hour());
                        goods.setImg(details.getData().getGoods_list().get(i).getImg());
                        goods.setName(details.getData().getGoods_list().get(i).getName());
                        goods.setPrice(details.getData().getGoods_list().get(i).getPrice());
                        goods.setValid_day(details.getData().getGoods_list().get(i).getValid_day());

                        // A null gift list leaves setGift_list uncalled, while an empty list sets
                        // an empty one.
                        if (details.getData().getGoods_list().get(i).getGift_list() != null) {
                            for (int j = 0; j < details.getData().getGoods_list().get(i).getGift_list().size(); j++) {
                                OrderBean.DataBean.GoodsListBean.GiftListBean gift = new OrderBean.DataBean.GoodsListBean.GiftListBean();
                                gift.setClassroom_id(details.getData().getGoods_list().get(i).getGift_list().get(j).getClassroom_id());
                                gift.setGift_id(details.getData().getGoods_list().get(i).getGift_list().get(j).getGift_id());
                                gift.setPackage_type(details.getData().getGoods_list().get(i).getGift_list().get(j).getPackage_type());
                                gift.setSort(details.getData().getGoods_list().get(i).getGift_list().get(j).getSort());
                                gift.setGift_name(details.getData().getGoods_list().get(i).getGift_list().get(j).getGift_name());
                                giftList.add(gift);
                            }
                            goods.setGift_list(giftList);
                        }
                        goodsList.add(goods);
                    }

                    order.setGoods_list(goodsList);
                    // The view is called only after the whole conversion succeeds. An exception
                    // partway through, such as a null goods list, means nothing is delivered.
                    view.showOrderDetail(order);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }
}
