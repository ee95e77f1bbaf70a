/*
 * Sends JSON requests to the backend and turns the replies into typed objects. post fills device,
 * platform, version and login fields into the request, which is serialised with Gson, gzipped and
 * DES-encrypted as the body, then sent by POST through xUtils. The reply is decrypted and
 * gunzipped back to JSON, parsed into the callback's type argument, and handled on the UI thread
 * by error code. The activity is held weakly, so results are dropped once it is gone.
 */
package com.evlavik.hytshipper.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.ui.activity.login.LoginActivity;
import com.evlavik.hytshipper.user.SaveUserTool;
import com.evlavik.hytshipper.user.UserModel;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.http.entity.StringEntity;

/**
 * 网络工具类
 */

public class HttpTool {
    /**
     * One HttpUtils per instance; the constructor fixes requestMethod to POST.
     */
    private HttpUtils httpUtils;
    private WeakReference<Activity> weakReference;
    private HttpRequest.HttpMethod requestMethod;
    /**
     * Read once when the instance is built; used as the context for toasts and for opening the
     * login screen, so these work without the activity.
     */
    private MyApplication myApplication = MyApplication.getInst();

    private HttpTool(Activity activity) {
        weakReference = new WeakReference<>(activity);
        httpUtils = new HttpUtils();
        requestMethod = HttpRequest.HttpMethod.POST;
    }

    /**
     * 组装请求参数：JSON 经 gzip 压缩、DES 加密后作为请求体
     */
    private RequestParams buildRequestParams(BaseRequestObject requestObject, String url) {
        // The saved user wins and is copied into MyApplication, so later requests can fall back to
        // the in-memory user.
        UserModel model = SaveUserTool.openUserInfo();
        requestObject.setAppDeviceNumber(SystemUtil.getIMEI()); //设置设备号
        requestObject.setPlatform(Constants.httpConfig.PLATFORM);
        requestObject.setVersion(Constants.httpConfig.API_VERSION);
        requestObject.setType("0");
        if (model != null) {
            requestObject.setToken(model.getToken());
            requestObject.setUserId(model.getUserId());
            MyApplication.setUser(model);
        }else {
            if (MyApplication.getUserModel() != null){
                requestObject.setToken(MyApplication.getUserModel().getToken());
                requestObject.setUserId(MyApplication.getUserModel().getUserId());
            }else {
                // With no user anywhere, the token and user id stay null; Gson leaves null fields
                // out by default, so they are absent from the JSON.
                requestObject.setToken(null);
                requestObject.setUserId(null);
            }
        }

        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        String param = new Gson().toJson(requestObject);
        //打印请求地址（参数中含 token，不打印）
        Log.e("请求参数", "请求参数" + "---" + url);
        // Order matters: compress, then encrypt; parseData undoes the two steps in reverse order.
        // param.getBytes uses the platform default charset.
        byte[] gzipped = CompressUtil.compressByGzip(param.getBytes());
        try {
            byte[] encrypted = EncryptUtil.encryptDES(gzipped, Constants.httpConfig.NET_KEY);
            // parseData reads the reply by taking its UTF-8 bytes, so the encrypted form must
            // survive a UTF-8 round trip unchanged.
            StringEntity stringEntity = new StringEntity(new String(encrypted, "utf-8"));
            requestParams.setBodyEntity(stringEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static HttpTool newInstance(Activity activity) {
        return new HttpTool(activity);
    }

    /**
     * Decrypts, then gunzips. Any failure is printed and "" is returned; Gson turns "" into null,
     * which sends post into onFailure.
     */
    private String parseData(String body){
        String json ="";
        try {
            byte[] encrypted = body.getBytes("UTF-8");
            byte[] decrypted = EncryptUtil.decryptDES(encrypted, Constants.httpConfig.NET_KEY);
            byte[] unzipped = CompressUtil.uncompressByGzip(decrypted, "UTF-8");
            json = new String(unzipped,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * After this, pending callbacks find no activity and drop their results.
     */
    public void clear() {
        weakReference.clear();
    }


    public void post(final BaseRequestObject baseRequestObject,
                     final String url,
                     final HttpCallBack mCallBack) {
        final RequestParams params = buildRequestParams(baseRequestObject, url);
        httpUtils.send(requestMethod, url,params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Errors are dropped when the activity is gone.
                        final Activity activity = weakReference.get();
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCallBack.onError("网络错误","-1");
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        final String body = parseData(responseInfo.result);
                        // T is read from the callback's first implemented interface, so mCallBack
                        // must be a class such as an anonymous one that directly implements
                        // HttpCallBack with a concrete type; a raw type or an indirect
                        // implementation fails the cast or picks the wrong type.
                        Type type = mCallBack.getClass().getGenericInterfaces()[0];
                        Type genType = ((ParameterizedType) type).getActualTypeArguments()[0];
                        final Object result = new Gson().fromJson(body, genType);
                        final Activity activity = weakReference.get();
                        if (result != null && activity != null){
                            // The parsed type must extend BaseResponseObject, or this cast throws.
                            final BaseResponseObject response = (BaseResponseObject) result;
                            final String error = response.getErrorCode();
                            final String msg = response.getErrorMsg();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.equals(error,"00000")){
                                        mCallBack.onSuccess(response);
                                        Log.e("请求返回", url + "==请求成功"); //返回中含 token，不打印
                                        //调用成功
                                    }else if (TextUtils.equals(error,"00022") || TextUtils.equals(error,"100201")
                                            ||TextUtils.equals(error,"105501")){
                                        // All three codes send the user to the login screen; only
                                        // "00022" shows the server's message first, and the
                                        // callback is not told.
                                        if (TextUtils.equals(error,"00022")){
                                            Toast.makeText(myApplication, msg, Toast.LENGTH_SHORT).show();
                                        }
                                        Intent intent = new Intent(myApplication, LoginActivity.class);
                                        // NEW_TASK is required because the application context,
                                        // not an activity, starts LoginActivity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        myApplication.startActivity(intent);
                                    }else {
                                        Log.e("请求失败",  "请求失败" + url + "==" + msg);
                                        //调用失败
                                        mCallBack.onError(msg,error);
                                    }
                                }
                            });
                        } else {
                            // Calls this callback's own onFailure, so a body that can't be parsed
                            // reports "网络错误" with "-1"; if the activity is gone, nothing is
                            // reported at all.
                            onFailure(null, body);
                        }
                    }
                });

    }

    /**
     * T is found by reflection in post's onSuccess to choose the Gson target type, so it must be a
     * concrete BaseResponseObject subclass.
     */
    public interface HttpCallBack <T>{
        //成功回调
        void onSuccess(T t);
        //失败回调
        void onError(String msg, String errorCode);
    }

}
