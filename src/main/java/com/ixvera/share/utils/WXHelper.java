/*
 * Sends share requests straight to WeChat through its OpenSDK, outside Umeng. Callers use the
 * eagerly built singleton. Each send method gets the IWXAPI from getWXApi and builds a
 * WXMediaMessage holding a web page, image or text object plus a 150-pixel thumbnail. It wraps
 * that in a SendMessageToWX.Req tagged with a type prefix and the current milliseconds, picks chat
 * for scene 0 and moments otherwise, and calls sendReq. A web share with a thumbnail URL downloads
 * and sends on a new thread, and bmpToByteArray and bitmapBytes turn thumbnails into PNG or square
 * JPEG bytes.
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.share.Constants;
import com.ixvera.share.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WXHelper {
    /**
     * Edge length in pixels that every thumbnail is scaled to before it is encoded into thumbData.
     */
    private static final int THUMB_SIZE = 150;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    private Context mContext;

    static public WXHelper wxHelper = new WXHelper();

    static public WXHelper shareInstance() {
        return wxHelper;
    }

    /**
     * The API object is created once, from the first caller's application context and the WeChat
     * app id, and every later send reuses it.
     */
    private IWXAPI getWXApi(Context context) {
        mContext = context.getApplicationContext();
        if (api == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.WX_APP_ID, true);
        }
        return api;
    }

    /**
     * <br>
     * 功能简述:发送网页信息<br>
     * 功能详细描述: <br>
     * 注意:
     *
     * @param imageUrlThumb 缩略图网络地址，为空时使用应用图标
     * @param url           网页地址
     * @param scene         0 微信好友，其他 朋友圈
     */
    public void sendWebMessage(final Context context, final String title,
                               final String des, final String imageUrlThumb, final String url, final int scene) {
        api = getWXApi(context);

        //初始化一个WXWebpageObject对象
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;

        // 根据imageUri获取bitmap
        if (TextUtils.isEmpty(imageUrlThumb)) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
            Bitmap thumb = Bitmap.createScaledBitmap(b, THUMB_SIZE, THUMB_SIZE,
                    true);
            b.recycle();
            // 将图片转换成字节数组
            msg.thumbData = bitmapBytes(thumb, true);
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // transaction字段用于唯一标识一个请求
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // 设置分享到哪里，朋友圈，还是微信好友
            if (scene == 0) {
                // Only 0 selects the chat session; 1 and any other value, such as 2 or -1, select
                // moments, and the other send methods use the same rule.
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // 调用api接口发送数据到微信
            api.sendReq(req);
            return;
        }

        // Opening the URL stream is network I/O, which Android forbids on the main thread, so the
        // download, encoding and sendReq run on a new thread and this method returns before the
        // request is sent.
        new Thread(() -> {
            try {
                URL appUrl = new URL(imageUrlThumb);
                InputStream in = appUrl.openStream();
                Bitmap b = BitmapFactory.decodeStream(in);
                in.close();
                // decodeStream returns null for data that isn't an image; throwing IOException
                // sends that case down the same failure path as a malformed URL or a network
                // error.
                if (b == null) {
                    throw new IOException("not an image: " + imageUrlThumb);
                }
                Bitmap thumb = Bitmap.createScaledBitmap(b, THUMB_SIZE, THUMB_SIZE,
                        true);
                b.recycle();
                // 将图片转换成字节数组
                msg.thumbData = bitmapBytes(thumb, true);//压缩
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // transaction字段用于唯一标识一个请求
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // 设置分享到哪里，朋友圈，还是微信好友
                if (scene == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // 调用api接口发送数据到微信
                api.sendReq(req);
            } catch (IOException e) {
                e.printStackTrace();
                // The catch block runs on the worker thread, so the toast is posted to the UI
                // thread.
                ThreadUtils.runOnUiThread(() -> ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_share_failed), Toast.LENGTH_LONG));
            }

        }).start();
    }

    /**
     * <br>
     * 功能简述:发送图片信息<br>
     * 功能详细描述: <br>
     * 注意:
     *
     * @param text 本地图片路径
     */
    public void sendImgMessage(Context context, String text, int scene) {
        // A missing file ends in a toast with no request sent. WeChat receives the path through
        // setImagePath, while the thumbnail is decoded from the same file, and a file that can't
        // be decoded also ends in the failure toast.
        File file = new File(text);
        if (!file.exists()) {
            ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_str_file_not_exit), Toast.LENGTH_LONG);
            return;
        }
        api = getWXApi(context);
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(text);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap bitmap = BitmapFactory.decodeFile(text);
        if (bitmap == null) {
            ToastUtils.showCustom(context, context.getString(R.string.umeng_lib_share_failed), Toast.LENGTH_LONG);
            return;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE,
                true);
        bitmap.recycle();
        // Unlike sendWebMessage, the thumbnail is encoded as PNG by bmpToByteArray with no square
        // crop.
        msg.thumbData = bmpToByteArray(thumb, true);
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // 设置分享到哪里，朋友圈，还是微信好友
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * The image object is built from the bitmap before the bitmap is recycled, so the caller's
     * bitmap is unusable once this returns; SharePop's poster share passes its bitmap here.
     */
    public void sendImgMessage(Context context, Bitmap bitmap, int scene) {
        api = getWXApi(context);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE,
                true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // 设置分享到哪里，朋友圈，还是微信好友
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }


    /**
     * <br>
     * 功能简述:发送文本信息<br>
     * 功能详细描述: <br>
     * 注意:
     *
     * @param text
     */
    public void sendTextMessage(Context context, String text, int scene) {
        // Sends the text as both the message body and its description, with a fixed mediaTagName
        // and no thumbnail.
        api = getWXApi(context);

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        // 对描述进行唯一标识
        msg.mediaTagName = "我是mediaTagName啊";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis(); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // 设置分享到哪里，朋友圈，还是微信好友
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);

    }


    /**
     * 把bitmap 的图片转换成byte数组
     *
     * @param recycle true 是否回收
     * @return
     */
    public byte[] bmpToByteArray(final Bitmap bitmap, final boolean recycle) {
        byte[] thumbArray = null;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }

        thumbArray = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thumbArray;
    }

    //将分享图标裁剪为正方形后转为JPEG字节数组

    public byte[] bitmapBytes(final Bitmap bitmap, final boolean recycle) {
        byte[] thumbArray = null;

        int shareThumWidth = bitmap.getWidth();
        int shareThumHeight = bitmap.getHeight();
        if (shareThumHeight > shareThumWidth) {
            shareThumWidth = bitmap.getWidth();
            shareThumHeight = shareThumWidth;
        } else {
            shareThumHeight = bitmap.getHeight();
            shareThumWidth = shareThumHeight;
        }
        //创建内存空间
        Bitmap tempBitmap = Bitmap.createBitmap(shareThumWidth, shareThumHeight, Bitmap.Config.RGB_565);
        //创建画布
        Canvas c = new Canvas(tempBitmap);
        //将分享图标画到画布上
        c.drawBitmap(bitmap, new Rect(0, 0, shareThumWidth, shareThumHeight),
                new Rect(0, 0, shareThumWidth, shareThumHeight), null);
        //回收原图标

        if (recycle) {
            bitmap.recycle();
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The copy is encoded as JPEG at quality 100 and recycled right after, since only the
        // bytes are returned.
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        tempBitmap.recycle();
        thumbArray = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return thumbArray;
    }
}
