/*
 * Tests the `ProRequest` path: building a request with a URL and parameters, posting it
 * asynchronously, and receiving either a parsed `BaseBean` or an `onFail` call. `setUp` starts a
 * fresh backend and performs the network set-up with an empty `user-token` header. Each test
 * stores its callback's result in an `AtomicReference`, and `waitFor` idles the main looper until
 * that reference is set. The three cases are a reply parsed into `SystemConfigBean` on the main
 * looper, a refusal that reaches `onSuccess` with the server's code and message, and a stopped
 * server that reaches `onFail`.
 */
package com.ixvera.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.backend.Backend;
import com.ixvera.backend.TestBackend;
import com.ixvera.hotmusic.base.app.BaseApplication;
import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.SystemConfigBean;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ProRequest -> NoHttpRequestImpl -> the backend stand-in, and the reply back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProRequestTest {

    /**
     * The Robolectric application, handed to both `ProRequest.get` and `NetSetting`.
     */
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // what AppApplication.onCreate does for the network
        new BaseApplication().initModuleApp(app);
        NetSetting.getInstance().init(app);
        // The token header is present but empty, since no user is logged in for these tests.
        Map<String, Object> headers = new HashMap<>();
        headers.put("user-token", "");
        NetSetting.getInstance().setHeaders(headers);
    }

    @Test
    public void systemConfigIsParsedIntoTheBeanOnTheMainThread() {
        AtomicReference<BaseBean<SystemConfigBean>> reply = new AtomicReference<>();
        // Records the looper the callback ran on, so the test can check it was the main one.
        AtomicReference<Looper> looper = new AtomicReference<>();
        ProRequest.get(app).setUrl(BaseRequestApi.getUrl("/api/m7440/66cd382fce539")).build()
                .postAsync(new ICallback<BaseBean<SystemConfigBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SystemConfigBean> bean) {
                        looper.set(Looper.myLooper());
                        reply.set(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The callback runs while `waitFor` idles the looper on the test thread,
                        // so this error fails the test directly.
                        throw new AssertionError(code + " " + msg);
                    }
                });
        waitFor(reply);

        // Delivery happens on the main looper, even though the request itself runs on another
        // thread.
        assertEquals(Looper.getMainLooper(), looper.get());
        assertTrue(reply.get().isSucc());
        JSONObject config = backend.store().object("system_config");
        assertEquals(config.getString("tel"), reply.get().data.tel);
        // The store holds a path, and the bean holds that path expanded by
        // `BaseRequestApi.getUrl`.
        assertEquals(BaseRequestApi.getUrl(config.getString("web_site_qrcode")), reply.get().data.web_site_qrcode);
    }

    @Test
    public void refusedRequestBringsTheServersCodeAndMsg() {
        AtomicReference<BaseBean<Object>> reply = new AtomicReference<>();
        // "12345" is too short for a mobile number, so the server refuses the request and stores
        // no order.
        ProRequest.get(app).setUrl(BaseRequestApi.getUrl("/api/m7440/66bc60687bae8"))
                .addParam("mobile", "12345")
                .addParam("name", "张三")
                .addParam("content", "想要一首歌")
                .build()
                .postAsync(true, new ICallback<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        reply.set(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        throw new AssertionError(code + " " + msg);
                    }
                });
        waitFor(reply);

        assertFalse(reply.get().isSucc());
        // A refusal still arrives through `onSuccess`, with `isSucc` false and code 0, so callers
        // must check `isSucc` themselves. `onFail` is kept for transport errors, as the next test
        // shows.
        assertEquals(0, reply.get().getCode());
        assertEquals("手机号格式不正确", reply.get().getMsg());
        assertTrue(backend.store().table("custom_orders").isEmpty());
    }

    @Test
    public void unreachableServerReachesOnFailWithAMessage() {
        // With the server stopped, the connection fails before any reply exists.
        Backend.stop();
        AtomicReference<String> failure = new AtomicReference<>();
        ProRequest.get(app).setUrl(BaseRequestApi.getUrl("/api/m7440/66cd382fce539")).build()
                .postAsync(new ICallback<BaseBean<SystemConfigBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SystemConfigBean> bean) {
                        throw new AssertionError("no server, yet a reply");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A null message would leave the reference empty, so `waitFor` would fail
                        // after 10 s even though `onFail` ran.
                        assertEquals(-1000, code);
                        failure.set(msg);
                    }
                });
        waitFor(failure);
    }

    /**
     * Polls every 10 ms for up to 10 s, running only main-looper tasks that are already due.
     * Unlike `WalletTestSupport.until`, it does not advance the looper's clock.
     */
    private static void waitFor(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no callback within 10 s", result.get());
    }
}
