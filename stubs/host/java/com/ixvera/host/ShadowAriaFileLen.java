/*
 * Host-side stand-in (Robolectric shadow) for the header map of Android's HttpURLConnection, as Aria's
 * download file-length reader (com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter) sees it: on a
 * phone getHeaderFields() is keyed case-insensitively, on the JVM it keeps the names as the server sent them
 * ("Content-length"), so Aria would not find "Content-Length". The reader gets the headers in a
 * case-insensitive map and then does its own work.
 */
package com.ixvera.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Implements(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter", isInAndroidSdk = false)
public class ShadowAriaFileLen {

    @RealObject
    private Object realAdapter;

    @Implementation
    public long handleFileLen(Map<String, List<String>> headers) {
        Map<String, List<String>> android = null;
        if (headers != null) {
            android = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (header.getKey() != null) {
                    android.put(header.getKey(), header.getValue());
                }
            }
        }
        return reflector(FileLenAdapterReflector.class, realAdapter).handleFileLen(android);
    }

    @ForType(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter")
    interface FileLenAdapterReflector {
        @Direct
        long handleFileLen(Map<String, List<String>> headers);
    }
}
