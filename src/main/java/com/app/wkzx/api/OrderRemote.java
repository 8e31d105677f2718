/*
 * Drives the order and payment requests and reports each result to a CourseView. The steps are
 * previewing an order, submitting it for an order id, fetching pay data, posting the app's pay
 * return, and loading an existing order. Each request is tagged with the caller's simple class
 * name and answered through DataCallback. Parsing runs inside a try block, so bad data ends
 * without a view call, and onDataError ignores errors. getOrderDetail rebuilds its reply into the
 * OrderBean.DataBean shape that previewOrder already gets, so onOrderData receives one type from
 * both paths.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ALiPayBean;
import com.app.wkzx.bean.CreatePayBean;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.OrderDetailsBean;
import com.app.wkzx.bean.PayResultBean;
import com.app.wkzx.bean.WXPayBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class OrderRemote implements CourseCallback {

    @Override
    public void getPayData(CourseView view, int order_id, String pay_type, Context context) {
        // pay_type is sent exactly as the caller gives it. The reply's shape then decides which
        // pay callback runs.
        OkGo.<String>get("https://api.service.example/mv1/order/pay-data")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .params("pay_type", pay_type)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            // An Alipay parse is tried first. Only when that parse or onAliPayData
                            // throws is the same data parsed as WXPayBean and sent to onWxPayData.
                            // When the Alipay path succeeds, the WeChat branch never runs.
                            ALiPayBean liPayBean = gsonHelper.fromJson(data,ALiPayBean.class);
                            view.onAliPayData(liPayBean.getData());
                        }catch (Exception e){
                            WXPayBean wxPayBean = gsonHelper.fromJson(data,WXPayBean.class);
                            view.onWxPayData(wxPayBean.getData());
                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void submitOrder(CourseView view, String params, Context context) {
        // params must already be a JSON string, because upJson sends it unchanged as the POST
        // body.
        OkGo.<String>post("https://api.service.example/mv1/order/submit")
                .tag(context.getClass().getSimpleName())
                .upJson(params)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            CreatePayBean createPayBean = gsonHelper.fromJson(data,CreatePayBean.class);
                            // Only the new order id reaches the view, through onOrderCreated.
                            view.onOrderCreated(createPayBean.getData().getOrder_id());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void getOrderDetail(CourseView view, String order_id, Context context) {
        // Here order_id is a String, while getPayData takes it as an int.
        OkGo.<String>get("https://api.service.example/mv1/order")
                .tag(context.getClass().getSimpleName())
                .params("order_id", order_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            OrderDetailsBean orderDetailsBean = gsonHelper.fromJson(data,OrderDetailsBean.class);
                            //把当前数据转成实体类
                            OrderBean.DataBean orderBean = new OrderBean.DataBean();
                            // Besides name (as receiver) and mobile, the order's user_id and id
                            // are also copied onto the AddressBean. The street address goes to the
                            // order's site field instead.
                            OrderBean.DataBean.AddressBean addressBean = new OrderBean.DataBean.AddressBean();
                            addressBean.setUser_id(orderDetailsBean.getData().getUser_id());
                            addressBean.setId(orderDetailsBean.getData().getId());
                            addressBean.setReceiver(orderDetailsBean.getData().getName());
                            addressBean.setMobile(orderDetailsBean.getData().getMobile());
                            orderBean.setPaid_status(orderDetailsBean.getData().getPaid_status());
                            orderBean.setSite(orderDetailsBean.getData().getAddress());
                            orderBean.setCreated_at(orderDetailsBean.getData().getCreated_at());
                            orderBean.setAddress(addressBean);
                            orderBean.setOut_trade_no(orderDetailsBean.getData().getOut_trade_no());
                            orderBean.setPaid_at(orderDetailsBean.getData().getPaid_at());
                            orderBean.setTotal_fee(orderDetailsBean.getData().getTotal_fee());
                            orderBean.setTotal_price(orderDetailsBean.getData().getTotal_price());
                            orderBean.setTotal_now_price(orderDetailsBean.getData().getTotal_now_price());
                            orderBean.setTotal_agio(orderDetailsBean.getData().getTotal_agio());
                            orderBean.setCoin_fee(orderDetailsBean.getData().getCoin_fee());
                            // The reply's discount_price fills discount_fee. The other money
                            // fields keep their own names.
                            orderBean.setDiscount_fee(orderDetailsBean.getData().getDiscount_price());
                            orderBean.setCoupons_fee(orderDetailsBean.getData().getCoupons_fee());
                            //与之类似
                            List<OrderBean.DataBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                            // Each goods entry copies five fields into a new GoodsListBean, in the
                            // same order as the reply, so two goods give a two-element list. A
                            // null goods list throws, and the view gets nothing.
                            for (int i = 0; i < orderDetailsBean.getData().getGoods_list().size(); i++){
                                OrderBean.DataBean.GoodsListBean goodsListBean = new OrderBean.DataBean.GoodsListBean();
                                goodsListBean.setClass_hour(orderDetailsBean.getData().getGoods_list().get(i).getClass_hour());
                                goodsListBean.setImg(orderDetailsBean.getData().getGoods_list().get(i).getImg());
                                goodsListBean.setName(orderDetailsBean.getData().getGoods_list().get(i).getName());
                                goodsListBean.setPrice(orderDetailsBean.getData().getGoods_list().get(i).getPrice());
                                goodsListBean.setValid_day(orderDetailsBean.getData().getGoods_list().get(i).getValid_day());
                                goodsListBeans.add(goodsListBean);
                            }
                            orderBean.setGoods_list(goodsListBeans);
                            // Delivered through the same onOrderData that previewOrder uses, so
                            // the view cannot tell which request the data came from.
                            view.onOrderData(orderBean);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });

    }

    @Override
    public void sendPayReturn(CourseView view, String body, Context context) {
        // The JSON body is posted as is. Only out_trade_no and total_amount from the reply reach
        // onPayResult.
        OkGo.<String>post("https://api.service.example/mv1/order/app-return")
                .tag(context.getClass().getSimpleName())
                .upJson(body)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            PayResultBean resultBean = gsonHelper.fromJson(data,PayResultBean.class);
                            view.onPayResult(resultBean.getData().getOut_trade_no(),resultBean.getData().getTotal_amount());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void previewOrder(CourseView view, String body, Context context) {
        OkGo.<String>post("https://api.service.example/mv1/order/submit-preview")
                .tag(context.getClass().getSimpleName())
                .upJson(body)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            // Unlike getOrderDetail, the preview reply parses directly into
                            // OrderBean, so its data is handed on without any mapping.
                            OrderBean orderBean = gsonHelper.fromJson(data,OrderBean.class);
                            view.onOrderData(orderBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }
}
