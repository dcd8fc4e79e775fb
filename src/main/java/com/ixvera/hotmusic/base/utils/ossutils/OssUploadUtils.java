/*
 * Fetches temporary storage credentials from the app server, keeps them in the singleton and
 * uploads local files to an OSS bucket in sequence, returning their public URLs. uploadOss fetches
 * credentials through getOssInfo when none are cached and then re-enters itself. It then takes
 * entries off the front of the path list: addresses that are already http are passed through,
 * content URIs are first copied into the sandbox, and other files are uploaded under a generated
 * key. Each success recurses with the shorter list. An InvalidSecurityToken failure clears the
 * cache, so the next round fetches credentials again. getPicId and upload are separate helpers
 * that post path metadata or a signed multipart form.
 */
package com.ixvera.hotmusic.base.utils.ossutils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.utils.ossutils.bean.ImageBean;
import com.ixvera.hotmusic.base.utils.ossutils.bean.OssInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssUploadUtils {

    /**
     * Cached credentials shared by every call on the singleton. Null means they must be fetched,
     * and it is reset to null when the server rejects the token.
     */
    private OSSUploadDocumentsBean ossUploadDocumentsBean;

    private OssUploadUtils() {
    }

    private static OssUploadUtils instance;

    public static OssUploadUtils getInstance() {
        if (instance == null) {
            synchronized (OssUploadUtils.class) {
                if (instance == null)
                    instance = new OssUploadUtils();
            }
        }
        return instance;
    }

    //获取oss数据

    public void getOssInfo(Activity mActivity, CommonBack<OSSUploadDocumentsBean> commonBack) {
        // When the cache is filled, the callback runs at once on the calling thread and no request
        // is sent.
        if (ossUploadDocumentsBean != null) {
            if (commonBack != null)
                commonBack.getSucc(ossUploadDocumentsBean);
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/6440e161cdfb2"))
                .addParam("key", "oss_config")
                .build()
                .getAsync(new ICallback<BaseBean<OSSUploadDocumentsBean>>() {
                    @Override
                    public void onSuccess(BaseBean<OSSUploadDocumentsBean> response) {
                        if (response != null) {
                            // The reply's data is cached even when it is null. If the reply object
                            // itself is null, neither callback runs.
                            ossUploadDocumentsBean = response.getData();
                            if (commonBack != null) {
                                // Null data is reported with the server's own code and message,
                                // and the cache stays empty so the next call asks again.
                                if (ossUploadDocumentsBean == null)
                                    commonBack.getError(response.getCode(), response.getMsg());
                                else
                                    commonBack.getSucc(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (commonBack != null)
                            commonBack.getError(code, msg);
                    }
                });
    }

    /**
     * Sends every path as one JSON array in the pic_info parameter, each entry with fixed ext and
     * size values. For example, ["a.png"] becomes [{"path":"a.png","ext":"png","size":"50"}].
     * commonBack is called without a null check, so it must be given.
     */
    public void getPicId(Activity mActivity, List<String> picList, CommonBack<List<ImageBean>> commonBack) {
        JSONArray jsonArr = new JSONArray();
        for (int i = 0; i < picList.size(); i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("path", picList.get(i));
                json.put("ext", "png");
                json.put("size", "50");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArr.put(json);
        }
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/5eccc4a4573bf"))
                .addParam("pic_info", jsonArr.toString())
                .build()
                .postAsync(new ICallback<BaseBean<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ImageBean>> response) {
                        if (response != null)
                            commonBack.getSucc(response.getData());

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        commonBack.getError(code, msg);
                    }
                });
    }

    /**
     * Posts a multipart form to discUrl, built from the signed fields in info.getAliyunData() with
     * the file as an octet-stream part. A new client is built for each call, and the callback runs
     * on the client's thread, not the UI thread.
     */
    public void upload(String discUrl, String path, OssInfoBean info, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(path);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", info.getAliyunData().getKey())
                .addFormDataPart("policy", info.getAliyunData().getPolicy())
                .addFormDataPart("OSSAccessKeyId", info.getAliyunData().getOSSAccessKeyId())
                .addFormDataPart("success_action_status", info.getAliyunData().getSuccess_action_status() + "")
                .addFormDataPart("signature", info.getAliyunData().getSignature())
                .addFormDataPart("host", info.getAliyunData().getHost())
                .addFormDataPart("callback", info.getAliyunData().getCallback())
                .addFormDataPart("file", file.getName(),//file.getName()是拿到文件的名字
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))//octet-stream:二进制流数据（最常见的文件下载
                .build();

        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + UUID.randomUUID())
                .url(discUrl)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(callback);
    }


    /**
     * onSuccess gets the URLs in the order of the input paths. onErroe is called once and ends the
     * run.
     */
    public interface OssCallBack {
        void onSuccess(List<String> picPathList);

        void onErroe();
    }

    /**
     * Starts with a null accumulator, so the main overload creates a new result list.
     */
    public void uploadOss(Activity mActivity, ArrayList<String> path, OssCallBack ossCallBack) {
        uploadOss(mActivity, path, null, ossCallBack);
    }

    public void uploadOss(Activity mActivity, ArrayList<String> path, ArrayList<String> list, OssCallBack ossCallBack) {
        // Uploaded URLs are appended to the caller's list when one is given, so earlier results
        // can be carried into a new run.
        ArrayList<String> urls = list == null ? new ArrayList<>() : list;
        // With no credentials cached, the same lists are passed back in after the fetch. A fetch
        // error ends the run straight away.
        if (ossUploadDocumentsBean == null) {
            getOssInfo(mActivity, new CommonBack<OSSUploadDocumentsBean>() {
                @Override
                public void getSucc(OSSUploadDocumentsBean data) {
                    uploadOss(mActivity, path, urls, ossCallBack);

                }

                @Override
                public void getError(int code, String msg) {
                    ossCallBack.onErroe();
                }
            });
            return;
        }
        try {
            // All three exits below deliver the URLs gathered so far on the UI thread.
            if (path == null) {
                ThreadUtils.runOnUiThread(() -> {
                    if (ossCallBack != null)
                        ossCallBack.onSuccess(urls);
                });
                return;
            }
            if (path.isEmpty()) {
                ThreadUtils.runOnUiThread(() -> {
                    if (ossCallBack != null)
                        ossCallBack.onSuccess(urls);
                });
                return;
            }
            // An empty entry at the front ends the whole run, so for ["", "b.jpg"] onSuccess fires
            // and b.jpg is never uploaded.
            if (TextUtils.isEmpty(path.get(0))) {
                ThreadUtils.runOnUiThread(() -> {
                    if (ossCallBack != null)
                        ossCallBack.onSuccess(urls);
                });
                return;
            }
            String action = path.get(0);
            // An entry that is already an http address goes into the results unchanged and is not
            // uploaded, which keeps it in its place in the order.
            if (PictureMimeType.isHasHttp(action)) {
                urls.add(action);
                path.remove(0);
                uploadOss(mActivity, path, urls, ossCallBack);
                return;
            }
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossUploadDocumentsBean.getAccessKeyId(), ossUploadDocumentsBean.getAccessKeySecret(), ossUploadDocumentsBean.getSecurityToken());

            // Content URIs are copied into the app sandbox using their own extension, and the
            // upload then reads from the path of that copy.
            if (PictureMimeType.isContent(action)) {
                String ext = FileUtils.getFileExtension(action);
                action = SandboxTransformUtils.copyPathToSandbox(mActivity, action, ext);
            }
            // A new client is built for each file, with the cached domain as its endpoint.
            OSS oss = new OSSClient(mActivity, ossUploadDocumentsBean.getDomain(), credentialProvider);
            // Picks the object key from the media type of the local path, so the key prefix shows
            // whether the file is video, audio, image or something else.
            String pathName = setName(PictureMimeType.isHasVideo(action), PictureMimeType.isHasAudio(action), PictureMimeType.isHasImage(action), FileUtils.getFileExtension(action));
            oss.asyncPutObject(new PutObjectRequest(ossUploadDocumentsBean.getBucket(),
                    pathName, action),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The returned URL is presigned from the bucket and the generated key.
                            // The front entry is only removed once that URL is ready, so the list
                            // and results stay in step.
                            String url = oss.presignPublicObjectURL(request.getBucketName(), pathName);
                            if (path.size() > 0)
                                path.remove(0);
                            urls.add(url);
                            // Exceptions from setting up the next upload are caught here, so they
                            // do not get thrown into the SDK's callback.
                            try {
                                uploadOss(mActivity, path, urls, ossCallBack);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // On an expired or invalid token the front entry is kept and the cache
                            // is cleared. The recursive call then refetches credentials and
                            // uploads the same file again. Any other failure drops the URLs
                            // gathered so far and reports onErroe.
                            if (serviceException != null && TextUtils.equals("InvalidSecurityToken", serviceException.getErrorCode())) {
                                ossUploadDocumentsBean = null;
                                uploadOss(mActivity, path, urls, ossCallBack);
                            } else {
                                ThreadUtils.runOnUiThread(() -> {
                                    if (ossCallBack != null)
                                        ossCallBack.onErroe();
                                });
                            }

                            // The request and both exceptions are logged on both failure branches.
                            Log.e("图片上传", "onFailure: ." + JSON.toJSONString(request) + "\n" + JSON.toJSONString(clientException) + "\n" + JSON.toJSONString(serviceException));
                        }

                    });
        } catch (Exception e) {
            // Any exception while setting up a step, such as the sandbox copy, ends the run with
            // onErroe on the UI thread.
            e.printStackTrace();
            ThreadUtils.runOnUiThread(() -> {
                if (ossCallBack != null)
                    ossCallBack.onErroe();
            });
        }
    }

    /**
     * Checks the flags in a fixed order, video then audio then image, and falls back to file/. For
     * example, false, false, true, "jpg" gives "image/" plus a random UUID plus ".jpg". An empty
     * extension leaves a trailing dot.
     */
    public String setName(boolean isVideo, boolean isAudio, boolean isImage, String end) {
        if (isVideo)
            return "video/" + UUID.randomUUID() + "." + end;
        if (isAudio)
            return "voice/" + UUID.randomUUID() + "." + end;
        if (isImage)
            return "image/" + UUID.randomUUID() + "." + end;
        return "file/" + UUID.randomUUID() + "." + end;
    }

    /**
     * Holds the temporary credential triple, the endpoint domain and the target bucket, all read
     * by uploadOss for each file.
     */
    public static class OSSUploadDocumentsBean implements Serializable {
        private String SecurityToken;
        private String domain;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String bucket;

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }

}
