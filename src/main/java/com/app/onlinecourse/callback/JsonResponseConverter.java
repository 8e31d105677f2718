/*
 * OkGo converter that turns an OkHttp response into an object of the class given at construction,
 * checking the JSON "code" first. Only code 20200 is bound, through JsonUtils' default Gson; any
 * other code returns null, and the server's msg is toasted except for 20106.
 */
package com.app.onlinecourse.callback;

import com.hjq.toast.ToastUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonResponseConverter<T> implements com.lzy.okgo.convert.Converter<T> {

        /**
         * Stays null with the no-argument constructor, in which case convertResponse always
         * returns null without reading the body.
         */
        private Class<T> dataClass;

        public JsonResponseConverter() {
        }

        public JsonResponseConverter(Class<T> dataClass) {
            this.dataClass = dataClass;
        }

        @Override
        public T convertResponse(Response response) throws Throwable {
            return parseResponse(response, dataClass);
        }

        /** 这里真正的解析服务器返回的数据 */
        @SuppressWarnings("unchecked")
        private T parseResponse(Response response, Class<?> mTClass) throws Exception {
            //如果传入的 Class 对象为空，那么不解析，需要自行解析，或者数据有问题
            if (mTClass == null) {
                return null;
            }

            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }

            //如果 body 不为空，那么将服务器返回的数据转换成字符串
            String json = body.string();
            //读取 code 字段，20200 为成功
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            // Unlike the string callbacks, code 0 is not success here: a body with code 0 or no
            // code returns null and shows the msg toast, which is empty if msg is absent.
            if (code == 20200) {

                //使用Gson直接转成我们需要的Bean对象
                T t = (T) JsonUtils.fromString(json, mTClass);
                response.close();
                return t;
            } else {
                if (code == 20106) {
                   return null;
                }

                ToastUtils.show(jsonObject.optString("msg"));

                return null;
            }
        }
}
