/*
 * Sends the request described by a ProRequest.RequestBuilder through NoHttp and feeds the reply to
 * an ICallback. Each public send method builds a StringRequest from query or form parameters, a
 * JSON body taken from the params map or from mList, or multipart file parts. It copies every
 * builder header onto that request and hands it to execute. execute logs the request, shows an
 * optional progress dialog on the activity behind the builder's context and queues the request on
 * CallServer. On success it has CallBackResolve parse the reply via BackgroundThread, and onFinish
 * hides the dialog.
 */
package com.ixvera.network.noHttp.core;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.ProgressUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.HttpCallBack;
import com.blankj.utilcode.util.ActivityUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused"})
public class NoHttpRequestImpl extends AbstractRequest {

    public NoHttpRequestImpl(ProRequest.RequestBuilder builder) {
        this.requestBuilder = builder;
    }

    private ProRequest.RequestBuilder requestBuilder;

    @Override
    public void getAsync(ICallback call) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        // Header values are sent as their toString() text, so non-string values such as numbers
        // are converted here.
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call);
    }

    @Override
    public void getAsync(boolean parseArry, ICallback call) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call, parseArry);
    }

    // Plain postAsync sends the same form-encoded POST as postFormAsync, and the empty-array
    // rewrite stays off unless parseArry is passed as true.
    @Override
    public void postAsync(ICallback call) {
        postAsync(false, call);
    }

    @Override
    public void postFormAsync(ICallback call) {
        postFormAsync(false, call);
    }

    @Override
    public void postFormAsync(boolean parseArry, ICallback call) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call, parseArry);
    }

    @Override
    public void postAsync(boolean parseArry, ICallback call) {
        postFormAsync(parseArry, call);
    }

    @Override
    public void postBodyAsync(ICallback call) {
        // The params map is serialized with fastjson as the whole body, so {id=5} is sent as
        // {"id":5} with content type application/json and no form fields.
        String value = JSON.toJSONString(requestBuilder.params);
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(value, "application/json");
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call);
    }

    @Override
    public void postListBodyAsync(ICallback call) {
        // Same as postBodyAsync, except that the body is mList serialized as a JSON array.
        String value = JSON.toJSONString(requestBuilder.mList);
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(value, "application/json");
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call);
    }

    @Override
    public void uploadFiles(ICallback call) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        // Ordinary params travel as form fields alongside the file parts.
        request.add(requestBuilder.params);
        Map<String, List<String>> imgs = requestBuilder.images;
        if (imgs.size() != 0) {
            for (Map.Entry<String, List<String>> param : imgs.entrySet()) {
                for (int i = 0; i < param.getValue().size(); i++) {
                    // Empty entries and paths beginning with http are skipped, so only other paths
                    // become FileBinary parts; several files under one key are all added under
                    // that same key.
                    if (null == param.getValue() || TextUtils.isEmpty(param.getValue().get(i)) ||
                            param.getValue().get(i).startsWith("http")) {
                        continue;
                    }
                    request.add(param.getKey(), new FileBinary(new File(param.getValue().get(i))));
                }
            }
        }
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(), entry.getValue().toString());
        }
        execute(request, call);
    }

    // Always disables the empty-array rewrite, and the JSON body, upload and one-argument GET
    // methods reach execute only through this overload.
    public void execute(Request<String> request, ICallback call) {
        execute(request, call, false);
    }

    @SuppressWarnings("ConstantConditions")
    public void execute(Request<String> request, ICallback listener, boolean parseArry) {
        NetLog.logRequest(requestBuilder);
        // A progress dialog needs an Activity. The context is used directly if it is one,
        // otherwise ActivityUtils tries to find one behind it; with none found, no dialog is shown
        // or hidden.
        Activity mActivity = null;
        if (requestBuilder.mContext instanceof Activity) {
            mActivity = (Activity) requestBuilder.mContext;
        }
        if (mActivity == null) {
            mActivity = ActivityUtils.getActivityByContext(requestBuilder.mContext);
        }
        if (mActivity != null) {
            showActivityProgress(mActivity, requestBuilder.isLoading, requestBuilder.mLoadingMessage);
        }
        final Activity finalActivity = mActivity;
        // The trailing 0 is passed to CallServer as the what argument, and every request sent here
        // uses that same value.
        CallServer.getRequestInstance().add(requestBuilder.mContext, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, String response) {
                NetLog.logResponse(requestBuilder, response, what);
                // When the activity is finishing, the reply is dropped without notifying the
                // listener at all.
                if (requestBuilder.mContext != null && finalActivity != null &&
                        finalActivity.isFinishing()) {
                    return;
                }
                // Parsing, including any decryption, is posted to BackgroundThread rather than run
                // inside this callback, and the listener's hooks are invoked from there.
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        CallBackResolve.parseSuccess(response, listener, parseArry);
                    }
                });
            }

            @Override
            public void onFailed(int what, Exception e, String response) {
                NetLog.logResponse(requestBuilder, response, what);
                // The raw response text, or else the exception, is the message, with the same -1000
                // code as parse errors. Unlike success, this also runs for a finishing activity.
                listener.onResolveFail(-1000, response != null ? response : String.valueOf(e));
            }

            @Override
            public void onFinish() {
                // Without an activity no dialog was shown, so there is nothing to hide.
                if (finalActivity == null) {
                    return;
                }
                hideActivityProgress(finalActivity, requestBuilder.isLoading);
            }
        }, 0);
    }

    // Shows nothing unless isLoading is set, and an empty or null message is passed on as an empty
    // string.
    public void showActivityProgress(Activity activity, boolean isLoading, String msg) {
        if (activity == null) {
            return;
        }
        if (!isLoading) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            ProgressUtil.showProgress(activity, "");
        } else {
            ProgressUtil.showProgress(activity, msg);
        }

    }

    public void hideActivityProgress(Activity activity, boolean isLoading) {
        if (activity == null) {
            return;
        }
        if (!isLoading) {
            return;
        }
        // Hiding is skipped for a finishing activity, matching onSucceed, which also ignores such
        // activities.
        if (activity.isFinishing()) {
            return;
        }
        ProgressUtil.hideProgress();
    }
}
