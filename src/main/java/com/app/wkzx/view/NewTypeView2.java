/*
 * Single callback that hands a list of NewTypeBean data entries to the view.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.NewTypeBean;

import java.util.List;

public interface NewTypeView2 {
    void showTypes(List<NewTypeBean.DataBean> list);
}
