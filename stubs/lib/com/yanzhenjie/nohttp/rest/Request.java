/* Stand-in for NoHttp (com.yanzhenjie.nohttp), not served: a request's url, method, headers, params
   and cancel sign. GET sends the params in the query string; POST sends an urlencoded UTF-8 form,
   a multipart form once a Binary (or File) is added, or the body given to setDefineRequestBody. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Keeps headers and params in the order they were added and builds the okhttp request only when a
 * queue sends it: GET puts every param in the query string, and any other method gets its body
 * from requestBody.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String> paramKeys = new ArrayList<>();
    private final List<Object> paramValues = new ArrayList<>();
    private String defineBody;
    private String defineContentType;
    private Object cancelSign;
    private volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        paramKeys.add(key);
        paramValues.add(value);
    }

    public void add(String key, Binary binary) {
        paramKeys.add(key);
        paramValues.add(binary);
    }

    /** Each value goes out as its toString(); a list gives repeated keys, a File a file part. */
    public void add(Map<String, ?> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            addValue(entry.getKey(), entry.getValue());
        }
    }

    private void addValue(String key, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Binary) {
            add(key, (Binary) value);
        } else if (value instanceof File) {
            add(key, new FileBinary((File) value));
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                addValue(key, item);
            }
        } else {
            add(key, value.toString());
        }
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setDefineRequestBody(String body, String contentType) {
        defineBody = body;
        defineContentType = contentType;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Turns the reply body into the result type. */
    protected abstract T parseResponse(String contentType, byte[] body);

    okhttp3.Request toOkHttpRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (String[] header : headers) {
            builder.addHeader(header[0], header[1]);
        }
        if (method == RequestMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (int i = 0; i < paramKeys.size(); i++) {
                urlBuilder.addQueryParameter(paramKeys.get(i), String.valueOf(paramValues.get(i)));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        return builder.url(url).method(method.name(), requestBody()).build();
    }

    private RequestBody requestBody() {
        if (defineBody != null) {
            return RequestBody.create(MediaType.parse(defineContentType), defineBody);
        }
        // A single Binary anywhere in the params makes the whole body multipart, and the plain
        // values then go out as text parts.
        if (paramValues.stream().anyMatch(value -> value instanceof Binary)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < paramKeys.size(); i++) {
                Object value = paramValues.get(i);
                if (value instanceof Binary) {
                    Binary binary = (Binary) value;
                    multipart.addFormDataPart(paramKeys.get(i), binary.getFileName(), binaryBody(binary));
                } else {
                    multipart.addFormDataPart(paramKeys.get(i), (String) value);
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < paramKeys.size(); i++) {
            form.add(paramKeys.get(i), (String) paramValues.get(i));
        }
        return form.build();
    }

    private static RequestBody binaryBody(Binary binary) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(binary.getMimeType());
            }

            @Override
            public long contentLength() {
                return binary.getLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                binary.writeTo(sink.outputStream());
            }
        };
    }
}
