/*
 * Collects the URL, parameters, headers, file paths, JSON list and loading-dialog settings for one
 * HTTP call in a mutable builder whose public fields NoHttpRequestImpl reads directly. Calls chain
 * on the builder returned by get. Then build wraps it in a NoHttpRequestImpl, and one of that
 * object's async methods sends the request.
 */
package com.ixvera.network;

import android.content.Context;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NoHttpRequestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProRequest {

    public static RequestBuilder get(Context mContext) {
        return new RequestBuilder(mContext);
    }


    public static final class RequestBuilder {

        public String mUrl;
        public boolean isLoading;
        public String mLoadingMessage;
        public Context mContext;
        public Map<String,Object> params;
        public Map<String, List<String>> images;
        public Map<String, Object> header;
        //集合的时候
        public List<Object> mList;

        private RequestBuilder(Context mContext) {
            this.mContext = mContext;
            params = new HashMap<>();
            images = new HashMap<>();
            // Headers start as the map returned by NetSetting.getHeaders, so addHeader puts
            // entries into whatever map object that call returned.
            header = NetSetting.getInstance().getHeaders();
        }

        public RequestBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public RequestBuilder setLoading(boolean isLoading) {
            this.isLoading = isLoading;
            return this;
        }

        public RequestBuilder setLoadingMessage(String message) {
            mLoadingMessage = message;
            return this;
        }

        public RequestBuilder addHeader(String key, Object value) {
            if (header == null) {
                header = new HashMap<>();
            }
            header.put(key, value);
            return this;
        }

        /**
         * Replaces the whole parameter map and drops anything added earlier by addParam; a null
         * argument is tolerated later because addParam recreates the map.
         */
        public RequestBuilder addParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder addList(List<Object> mList) {
            this.mList = mList;
            return this;
        }


        /**
         * Null values are skipped silently, so the key is left out rather than sent empty.
         */
        public RequestBuilder addParam(String key, Object value) {
            if (value == null) {
                return this;
            }

            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key, value);
            return this;
        }

        /**
         * Stores a one-element list under the key, replacing any paths already recorded for that
         * key.
         */
        public RequestBuilder upLoadImage(String type, String images) {
            List<String> img = new ArrayList<>();
            img.add(images);
            this.images.put(type, img);
            return this;
        }


        public RequestBuilder upLoadImages(Map<String, List<String>> content) {
            this.images = content;
            return this;
        }

        /**
         * The request keeps a reference to this builder, not a snapshot, so changes made after
         * build still apply when it is sent.
         */
        public NoHttpRequestImpl build() {
            return new NoHttpRequestImpl(this);
        }
    }
}
