// Part of the backend stand-in (see BackendServer): payment switch, cart, checkout preview with coupons and
// points, orders and their status, payment requests and coupons. A payment never completes here: pay-data
// only hands out a request, and the return checks always find the order unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.*;

final class ShopRoutes {
    private ShopRoutes() {}

    static void register(BackendServer s) {
        s.on("GET", "/mv1/order/payment-method", r -> {
            JsonObject a = s.agency(r);
            return obj("status", num(a, "payment_status"), "payment_method", a.getAsJsonArray("payment_method").deepCopy());
        });

        // ---- cart
        s.on("GET", "/mv1/cart", r -> {
            int uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.where("cart", c -> num(c, "user_id") == uid)) {
                JsonObject room = s.classroom(num(c, "classroom_id"));
                rows.add(obj("id", num(c, "id"), "cart_id", num(c, "id"), "classroom_id", num(room, "id"), "name", str(room, "name"), "img", str(room, "img"),
                        "price", str(room, "price"), "now_price", str(room, "now_price"), "package_type", num(room, "package_type"), "created_at", str(c, "created_at")));
            }
            return page(r, rows);
        });
        s.on("POST", "/mv1/cart/add-cart", r -> {
            JsonObject u = r.user();
            JsonObject room = CatalogRoutes.room(s, r, "classroom_id");
            if (s.bought(u, num(room, "id"))) throw s.fail("已购买该课程，无需重复购买");
            JsonObject had = null;
            for (JsonObject c : s.where("cart", c -> num(c, "user_id") == num(u, "user_id") && num(c, "classroom_id") == num(room, "id"))) had = c;
            if (had == null) {
                had = obj("id", s.nextId("cart", "id"), "user_id", num(u, "user_id"), "classroom_id", num(room, "id"), "created_at", now());
                s.arr("cart").add(had);
            }
            return obj("cart_id", num(had, "id"), "id", num(had, "id"), "classroom_id", num(room, "id"));
        });
        s.on("POST", "/mv1/cart/del", r -> {
            int uid = r.uid();
            List<Integer> ids = r.ids(r.has("cart_id_list") ? "cart_id_list" : "id");
            if (ids.isEmpty()) throw s.fail("请选择要删除的商品");
            int before = s.arr("cart").size();
            s.remove("cart", c -> num(c, "user_id") == uid && ids.contains(num(c, "id")));
            return obj("deleted", before - s.arr("cart").size());
        });

        // ---- checkout and orders
        s.on("POST", "/mv1/order/submit-preview", r -> price(s, r, r.user(), goods(s, r)));
        s.on("POST", "/mv1/order/submit", r -> {
            JsonObject u = r.user();
            JsonObject g = goods(s, r);
            JsonObject pv = price(s, r, u, g);
            String payType = r.p("pay_type");
            if (!payType.isEmpty() && !methodOn(s, r, payType)) throw s.fail("不支持的支付方式");
            boolean shipped = false;
            for (JsonElement e : pv.getAsJsonArray("goods_list")) shipped |= num(e.getAsJsonObject(), "package_type") == 4;
            JsonObject addr = pv.get("address").isJsonNull() ? null : pv.getAsJsonObject("address");
            if (shipped && addr == null) throw s.fail("请选择收货地址");
            int id = s.nextId("orders", "id");
            JsonObject o = obj("id", id, "order_id", id, "user_id", num(u, "user_id"), "out_trade_no", "WK" + System.currentTimeMillis() + id,
                    "status", 0, "paid_status", "waitpay", "created_at", now(), "paid_at", "", "pay_type", payType, "combo_id", num(g, "combo_id"),
                    "name", addr == null ? str(u, "realname") : str(addr, "receiver"), "mobile", addr == null ? str(u, "phone") : str(addr, "mobile"),
                    "address", addr == null ? "" : str(addr, "province_name") + str(addr, "city_name") + str(addr, "region_name") + str(addr, "name"),
                    "site", pv.get("site"), "goods_list", pv.get("goods_list"), "total_fee", pv.get("total_fee"), "total_price", pv.get("total_price"),
                    "total_now_price", pv.get("pay_fee"), "pay_fee", pv.get("pay_fee"), "total_agio", pv.get("discount_fee"), "discount_price", pv.get("discount_fee"),
                    "coupons_fee", pv.get("coupons_fee"), "coin_fee", pv.get("coin_fee"), "coin_num", pv.get("coin_num"), "user_coupon_id", pv.get("user_coupon_id"));
            JsonObject uc = s.find("user_coupons", "id", num(pv, "user_coupon_id"));
            if (uc != null) uc.addProperty("status", 2);
            if (num(pv, "coin_num") > 0) AccountRoutes.addCoins(s, u, -num(pv, "coin_num"), "订单抵扣");
            s.arr("orders").add(o);
            for (JsonElement e : pv.getAsJsonArray("goods_list")) { int cid = num(e.getAsJsonObject(), "classroom_id"); s.remove("cart", c -> num(c, "user_id") == num(u, "user_id") && num(c, "classroom_id") == cid); }
            return obj("order_id", id, "id", id, "out_trade_no", str(o, "out_trade_no"), "pay_fee", pv.get("pay_fee"));
        });
        s.on("GET", "/mv1/order", r -> myOrder(s, r).deepCopy());
        s.on("GET", "/mv1/user/order", r -> {
            int uid = r.uid();
            String st = r.has("status") ? r.p("status") : "all";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.where("orders", o -> num(o, "user_id") == uid && (st.equals("all") || str(o, "paid_status").equals(st)))) rows.add(o.deepCopy());
            rows.sort(Comparator.comparing((JsonObject o) -> -num(o, "id")));
            return page(r, rows);
        });
        s.on("POST", "/mv1/order/revoke", r -> {
            JsonObject o = myOrder(s, r);
            if (!str(o, "paid_status").equals("waitpay")) throw s.fail("只能取消待支付的订单");
            o.addProperty("status", 1);
            o.addProperty("paid_status", "cancelled");
            JsonObject uc = s.find("user_coupons", "id", num(o, "user_coupon_id"));
            if (uc != null) uc.addProperty("status", 1);
            if (num(o, "coin_num") > 0) AccountRoutes.addCoins(s, r.user(), num(o, "coin_num"), "取消订单退回");
            return o.deepCopy();
        });
        s.on("POST", "/mv1/order/del", r -> {
            JsonObject o = myOrder(s, r);
            if (str(o, "paid_status").equals("waitpay")) throw s.fail("请先取消订单再删除");
            s.remove("orders", x -> x == o);
            return obj("order_id", num(o, "id"));
        });
        s.on("*", "/mv1/order/pay-data", r -> {
            JsonObject o = myOrder(s, r);
            if (!str(o, "paid_status").equals("waitpay")) throw s.fail("订单状态异常，无法支付");
            String type = r.need("pay_type", "请选择支付方式");
            if (!methodOn(s, r, type)) throw s.fail("不支持的支付方式");
            o.addProperty("pay_type", type);
            log("payment requested for order " + num(o, "id") + " (" + type + "); it stays unpaid");
            // The WeChat request carries a placeholder app id, a fixed partner id and a sign that
            // is only a random token, not a signature over the fields. WeChat Pay rejects such a
            // request, so the app's payment call cannot succeed against this stub, whereas a real
            // payment backend has to return a request signed with the merchant key.
            if (isWechat(type)) return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "0000000000", "prepayid", "wx" + str(o, "out_trade_no"),
                    "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", newToken().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", newToken().toUpperCase(Locale.ROOT), "out_trade_no", str(o, "out_trade_no"));
            // The Alipay order string likewise ends in a random token in place of a real signature
            // and names a placeholder app id. Alipay checks that signature, so the payment sheet
            // fails here, unlike with a backend that signs the string with the merchant's private
            // key.
            return "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + str(o, "out_trade_no")
                    + "&total_amount=" + str(o, "pay_fee") + "&subject=order" + num(o, "id") + "&sign=" + newToken();
        });
        Handler payReturn = r -> {
            String trade = r.has("out_trade_no") ? r.p("out_trade_no") : find(r.json, "out_trade_no");
            JsonObject o = trade.isEmpty() ? null : s.find("orders", "out_trade_no", trade);
            if (o == null && r.has("order_id")) o = s.find("orders", "id", r.p("order_id"));
            if (o == null || num(o, "user_id") != r.uid()) throw s.fail("订单不存在");
            if (!str(o, "paid_status").equals("paid")) throw s.fail("订单未支付");
            return obj("out_trade_no", str(o, "out_trade_no"), "total_amount", str(o, "pay_fee"));
        };
        s.on("POST", "/mv1/order/app-return", payReturn);
        s.on("POST", "/mv1/order/wx-return", payReturn);

        // ---- coupons
        s.on("GET", "/mv1/coupons/index", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : s.list("coupons")) {
                if (expired(c) || !applies(c, r.i("classroom_id", 0), r.i("combo_id", 0))) continue;
                a.add(couponOut(c, r.user != null && mine(s, r.uid(), num(c, "id")) != null ? 1 : 0));
            }
            return a;
        });
        s.on("POST", "/mv1/coupons/receive-coupons", r -> receive(s, r.user(), s.findOr("coupons", "id", r.needId("coupons_id", "优惠券不存在"), "优惠券不存在")));
        s.on("*", "/mv1/coupons/receive-all-coupons", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (JsonObject c : s.list("coupons"))
                if (!expired(c) && num(c, "total") > 0 && applies(c, r.i("classroom_id", 0), r.i("combo_id", 0)) && mine(s, num(u, "user_id"), num(c, "id")) == null) { receive(s, u, c); n++; }
            if (n == 0) throw s.fail("暂无可领取的优惠券");
            return new Msg("成功领取" + n + "张优惠券", obj("count", n));
        });
        s.on("POST", "/mv1/coupons/get-user-coupons", r -> {
            JsonObject u = r.user();
            JsonObject g = goods(s, r);
            double total = 0;
            List<Integer> rooms = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("goods_list")) {
                JsonObject c = s.classroom(num(e.getAsJsonObject(), "classroom_id"));
                if (c != null) { rooms.add(num(c, "id")); total += dec(c, "now_price"); }
            }
            JsonArray ok = new JsonArray(), no = new JsonArray();
            for (JsonObject uc : userCoupons(s, num(u, "user_id"))) {
                JsonObject c = s.find("coupons", "id", num(uc, "coupons_id"));
                if (c == null || num(uc, "status") != 1) continue;
                String why = expired(c) ? "已过期" : !appliesAny(c, rooms, num(g, "combo_id")) ? "不适用于所选商品" : total < threshold(c) ? "未达到使用门槛" : "";
                JsonObject o = couponOut(c, 1);
                o.addProperty("user_coupon_id", num(uc, "id"));
                o.addProperty("reason", why);
                (why.isEmpty() ? ok : no).add(o);
            }
            return obj("available", ok, "disabled", no);
        });
        s.on("GET", "/mv1/user/coupons", r -> {
            int uid = r.uid(), type = r.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject uc : userCoupons(s, uid)) {
                JsonObject c = s.find("coupons", "id", num(uc, "coupons_id"));
                if (c == null) continue;
                int st = num(uc, "status") == 2 ? 2 : expired(c) || num(uc, "status") == 3 ? 3 : 1;
                if ((type == 0 && st != 1) || (type == 3 && st == 1) || (type != 0 && type != 3 && st != type)) continue;
                JsonObject o = couponOut(c, 1);
                o.addProperty("id", num(uc, "id"));
                o.addProperty("status", String.valueOf(st));
                o.addProperty("received_at", str(uc, "created_at"));
                rows.add(o);
            }
            return page(r, rows);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The checkout goods from a JSON body ({combo_id, coupons_id, is_coin, address_id, goods_list:[{classroom_id}]}) or form fields. */
    static JsonObject goods(BackendServer s, Req r) {
        JsonObject g = r.json.isJsonObject() ? r.json.getAsJsonObject().deepCopy() : new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) if (!g.has(e.getKey())) g.addProperty(e.getKey(), e.getValue());
        if (g.has("goods_list") && g.get("goods_list").isJsonPrimitive()) {
            try { g.add("goods_list", com.google.gson.JsonParser.parseString(g.get("goods_list").getAsString())); } catch (Exception ex) { throw s.fail("商品数据格式错误"); }
        }
        if (!g.has("goods_list") && r.has("classroom_id")) { JsonArray a = new JsonArray(); a.add(obj("classroom_id", r.i("classroom_id", 0))); g.add("goods_list", a); }
        if (!g.has("goods_list") || !g.get("goods_list").isJsonArray() || g.getAsJsonArray("goods_list").isEmpty()) throw s.fail("请选择要购买的商品");
        return g;
    }

    /** Prices the goods for the user: combo price, coupon, points; nothing is charged. total_fee is what is left to pay, as the app reads it. */
    static JsonObject price(BackendServer s, Req r, JsonObject u, JsonObject g) {
        JsonArray out = new JsonArray();
        double total = 0, list = 0;
        List<Integer> rooms = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("goods_list")) {
            JsonObject c = s.classroom(num(e.getAsJsonObject(), "classroom_id"));
            if (c == null) throw s.fail("商品不存在");
            if (s.bought(u, num(c, "id"))) throw s.fail("已购买《" + str(c, "name") + "》，无需重复购买");
            if (rooms.contains(num(c, "id"))) continue;
            rooms.add(num(c, "id"));
            total += dec(c, "now_price");
            list += dec(c, "price");
            JsonArray gifts = new JsonArray();
            out.add(obj("classroom_id", num(c, "id"), "id", num(c, "id"), "name", str(c, "name"), "img", str(c, "img"), "price", str(c, "now_price"),
                    "now_price", str(c, "now_price"), "discount", str(c, "discount"), "package_type", num(c, "package_type"), "num", 1,
                    "region_name", str(c, "region_name"), "subject_code", str(c, "subject_code"), "valid_day", num(c, "valid_day"),
                    "class_hour", num(c, "class_hour"), "gift_list", gifts));
        }
        double discount = 0;
        JsonObject combo = num(g, "combo_id") == 0 ? null : s.find("combos", "combo_id", num(g, "combo_id"));
        if (combo != null && rooms.containsAll(ints(combo, "classroom_ids")) && dec(combo, "now_price") < total) discount = total - dec(combo, "now_price");
        if (combo != null && out.size() > 0) {
            JsonArray gifts = out.get(0).getAsJsonObject().getAsJsonArray("gift_list");
            int sort = 1;
            for (int id : ints(combo, "gift_ids")) {
                JsonObject c = s.classroom(id);
                if (c == null || rooms.contains(id)) continue;
                gifts.add(obj("id", id, "gift_id", id, "classroom_id", id, "gift_name", str(c, "name"), "name", str(c, "name"), "package_type", num(c, "package_type"),
                        "sort", sort++, "exam_num", s.where("papers", p -> num(p, "classroom_id") == id).size(), "year", str(c, "year")));
            }
        }
        double payable = total - discount, couponFee = 0;
        int userCoupon = 0;
        if (num(g, "coupons_id") != 0) {
            JsonObject uc = null;
            for (JsonObject x : userCoupons(s, num(u, "user_id"))) if ((num(x, "coupons_id") == num(g, "coupons_id") || num(x, "id") == num(g, "user_coupon_id")) && num(x, "status") == 1) uc = x;
            JsonObject c = s.find("coupons", "id", num(g, "coupons_id"));
            if (uc == null || c == null) throw s.fail("优惠券不可用");
            if (expired(c)) throw s.fail("优惠券已过期");
            if (!appliesAny(c, rooms, num(g, "combo_id"))) throw s.fail("优惠券不适用于所选商品");
            if (payable < threshold(c)) throw s.fail("未达到优惠券使用门槛");
            couponFee = num(c, "type") == 3 ? payable * (1 - dec(c, "type_value") / 10) : Math.min(payable, dec(c, num(c, "type") == 2 ? "type_reduce" : "type_value"));
            userCoupon = num(uc, "id");
        }
        payable -= couponFee;
        int coins = num(u, "virtual_coin");
        double coinMax = Math.floor(Math.min(coins / 10.0, payable * 0.5) * 100) / 100;
        double coinFee = num(g, "is_coin") == 1 ? coinMax : 0;
        payable -= coinFee;
        JsonObject addr = null;
        for (JsonObject a : s.where("addresses", a -> num(a, "user_id") == num(u, "user_id")))
            if (num(g, "address_id") != 0 ? num(a, "id") == num(g, "address_id") : (addr == null || num(a, "is_default") == 1)) addr = a;
        if (num(g, "address_id") != 0 && addr == null) throw s.fail("收货地址不存在");
        return obj("address", addr == null ? null : copy(addr, "user_id"),
                "site", addr == null ? "" : str(addr, "province_name") + str(addr, "city_name") + str(addr, "region_name") + str(addr, "name"),
                "goods_list", out, "combo_id", num(g, "combo_id"), "total_price", money(list), "total_fee", money(payable), "discount_fee", money(discount),
                "coupons_fee", money(couponFee), "coupons_id", num(g, "coupons_id"), "user_coupon_id", userCoupon, "coin_fee", money(coinFee),
                "coin_num", (int) Math.round(coinFee * 10), "is_coin", num(g, "is_coin"), "pay_fee", money(payable), "total_now_price", money(payable),
                "coin", obj("usable_coin", coins, "deduct_fee", money(coinMax)), "coinBean", obj("usable_coin", coins, "deduct_fee", money(coinMax)));
    }

    static JsonObject myOrder(BackendServer s, Req r) {
        JsonObject o = s.find("orders", "id", r.need("order_id", "订单不存在"));
        if (o == null || num(o, "user_id") != r.uid()) throw s.fail("订单不存在");
        return o;
    }

    static boolean isWechat(String type) { return type.toUpperCase(Locale.ROOT).contains("WECHAT") || type.equals("2") || type.equalsIgnoreCase("wx"); }

    static boolean methodOn(BackendServer s, Req r, String type) {
        JsonObject a = s.agency(r);
        if (num(a, "payment_status") != 1) return false;
        String want = isWechat(type) ? "WECHAT_PAY" : type.toUpperCase(Locale.ROOT).contains("ALI") || type.equals("1") ? "ALI_PAY" : "";
        for (JsonElement e : a.getAsJsonArray("payment_method")) if (e.getAsString().equals(want)) return true;
        return false;
    }

    /** The first string value of the key anywhere inside the JSON (the Alipay result nests it). */
    static String find(JsonElement e, String key) {
        if (e == null) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String t = e.getAsString().trim();
            if (t.startsWith("{")) try { return find(com.google.gson.JsonParser.parseString(t), key); } catch (Exception ignored) { }
            return "";
        }
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { String v = find(x, key); if (!v.isEmpty()) return v; }
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getKey().equals(key) && x.getValue().isJsonPrimitive()) return x.getValue().getAsString();
            String v = find(x.getValue(), key);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static boolean expired(JsonObject c) {
        long end = parseTime(str(c, "end_time"));
        return end != 0 && end < System.currentTimeMillis();
    }

    /** What must be spent to use the coupon: as the app reads it, type 2 (spend and save) is "满type_value减type_reduce". */
    static double threshold(JsonObject c) { return num(c, "type") == 2 ? dec(c, "type_value") : 0; }

    static boolean applies(JsonObject c, int classroomId, int comboId) {
        return (classroomId != 0 && ints(c, "classroom_ids").contains(classroomId)) || (comboId != 0 && ints(c, "combo_ids").contains(comboId));
    }

    static boolean appliesAny(JsonObject c, List<Integer> rooms, int comboId) {
        if (applies(c, 0, comboId)) return true;
        for (int id : rooms) if (applies(c, id, 0)) return true;
        return false;
    }

    static JsonObject couponOut(JsonObject c, int received) {
        return obj("id", num(c, "id"), "coupons_id", num(c, "id"), "name", str(c, "name"), "type", num(c, "type"), "type_value", str(c, "type_value"),
                "type_reduce", str(c, "type_reduce"), "start_time", str(c, "start_time"), "end_time", str(c, "end_time"), "is_receive", String.valueOf(received));
    }

    static List<JsonObject> userCoupons(BackendServer s, int uid) {
        for (JsonObject uc : s.list("user_coupons")) if (!uc.has("id")) uc.addProperty("id", s.nextId("user_coupons", "id"));
        return s.where("user_coupons", uc -> num(uc, "user_id") == uid);
    }

    static JsonObject mine(BackendServer s, int uid, int couponId) {
        for (JsonObject uc : userCoupons(s, uid)) if (num(uc, "coupons_id") == couponId) return uc;
        return null;
    }

    static Object receive(BackendServer s, JsonObject u, JsonObject c) {
        if (expired(c)) throw s.fail("优惠券已过期");
        if (mine(s, num(u, "user_id"), num(c, "id")) != null) throw s.fail("您已领取过该优惠券");
        if (num(c, "total") <= 0) throw s.fail("优惠券已领完");
        c.addProperty("total", num(c, "total") - 1);
        JsonObject uc = obj("id", s.nextId("user_coupons", "id"), "user_id", num(u, "user_id"), "coupons_id", num(c, "id"), "status", 1, "created_at", now());
        s.arr("user_coupons").add(uc);
        return new Msg("领取成功", couponOut(c, 1));
    }
}
