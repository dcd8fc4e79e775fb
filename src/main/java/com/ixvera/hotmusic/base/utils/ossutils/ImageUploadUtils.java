/*
 * Uploads local image paths to the app server one at a time and hands back the server file paths
 * once every path has been tried. Each request is started from the previous request's callback, so
 * uploads never overlap and results keep input order. The private overload takes paths off the
 * front of the caller's list, which is therefore emptied as it runs. A failed request or an empty
 * reply skips that path instead of stopping the chain, so the result can be shorter than the
 * input.
 */
package com.ixvera.hotmusic.base.utils.ossutils;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.utils.ossutils.bean.FileBean;
import com.ixvera.hotmusic.base.utils.ossutils.bean.ImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadUtils {
    private static ImageUploadUtils instance;

    /**
     * Creates the shared instance lazily, with a second null check inside the lock so that two
     * racing threads still end up with one instance.
     */
    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUploadUtils.class) {
                if (instance == null)
                    instance = new ImageUploadUtils();
            }
        }
        return instance;
    }

    /**
     * The list passed in is consumed, so callers wanting to keep it must pass a copy.
     */
    public void imageUplad(Activity mActivity, List<String> list, CommonBack<List<ImageBean>> commonBack) {
        List<ImageBean> arrayList = new ArrayList<>();
        imageUplad(mActivity, list, arrayList, commonBack);
    }

    private void imageUplad(Activity mActivity, List<String> pathList, List<ImageBean> arrayList, CommonBack<List<ImageBean>> commonBack) {
        // Ending the chain here covers both null and empty input, and success is always reported
        // with whatever was collected.
        if (pathList == null || pathList.isEmpty()) {
            if (commonBack != null)
                commonBack.getSucc(arrayList);
            return;
        }
        // Taking the head off the shared list is what moves the chain forward: each callback goes
        // on with the shortened list.
        String path = pathList.remove(0);
        PictureMimeType.isUrlHasImage(path);
        Map<String, List<String>> map = new HashMap<>();
        map.put("file", Arrays.asList(path));
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/m7440/5fc615f7da92b"))
                .upLoadImages(map)
                .build().uploadFiles(new ICallback<BaseBean<FileBean>>() {
            @Override
            public void onSuccess(BaseBean<FileBean> response) {
                // A bean is only added when the nested reply holds a non-empty file path. For
                // three paths where the second gets no path back, the callback receives two beans.
                if (response != null && response.getData() != null && response.getData().getData() != null&&!TextUtils.isEmpty(response.getData().getData().getFile())) {
                    ImageBean bean = new ImageBean();
                    bean.setPath(response.getData().getData().getFile());
                    arrayList.add(bean);
                }
                imageUplad(mActivity, pathList, arrayList, commonBack);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure is not reported and the chain simply goes on with the next path.
                imageUplad(mActivity, pathList, arrayList, commonBack);
            }
        });
    }
}
