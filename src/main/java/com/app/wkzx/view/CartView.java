/*
 * Callbacks to render cart items, show an empty state, or clear the cart.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CartListBean;

import java.util.List;

public interface CartView {
    void showCartItems(List<CartListBean.DataBean.ListBean> cartItems);
    void showEmpty();
    void clearCart();
}
