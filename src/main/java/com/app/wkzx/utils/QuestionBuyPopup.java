/*
 * Popup for buying a question bank, built from one exam paper bean. If paid_status is 1, it shows
 * an already-bought notice whose OK button only dismisses it. Otherwise it shows a buy dialog. Its
 * confirm button builds a single-item goods list for the paper's classroom and opens
 * OrderPayActivity with that list as JSON plus the presale flag.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.wkzx.R;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.ui.activity.OrderPayActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import razerdp.basepopup.BasePopupWindow;

/**
 * @Describe 试题购买
 */
public class QuestionBuyPopup extends BasePopupWindow {

    public QuestionBuyPopup(Context context, ExaminationPaperListBean paperBean) {
        super(context);
        // The layout is chosen once in the constructor, so changing the bean afterwards does not
        // switch it.
        if (paperBean.getPaid_status() == 1) {
            setContentView(createPopupById(R.layout.question_buyed_popup));
            findViewById(R.id.tv_sure).setOnClickListener(view -> {
                dismiss();
            });
        } else {
            setContentView(createPopupById(R.layout.question_buy_popup));
            findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                dismiss();
            });
            findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the payment screen starts, so it is not left
                    // over the new activity.
                    dismiss();
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    // The classroom id must be a numeric string, otherwise Integer.parseInt throws
                    // here.
                    goodsListBean.setClassroom_id(Integer.parseInt(paperBean.getClassroom_id()));
                    goodsList.add(goodsListBean);
                    goodListBean.setGoods_list(goodsList);
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    // The goods list goes as a JSON string under "goods_list", holding one entry
                    // with just the classroom id.
                    intent.putExtra("goods_list", new Gson().toJson(goodListBean));
                    intent.putExtra("is_presale", paperBean.getIs_presale());
                    context.startActivity(intent);
                }
            });
        }

    }
}
