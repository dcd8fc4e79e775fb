/*
 * Turns a raw response string into the value handed to an ICallback's success or failure hook. An
 * encrypted payload, marked by an iv key, has its data field Base64-decoded, trimmed and
 * AES-decrypted, then put back as JSON. The resulting text goes to the optional network
 * interceptor and is then either passed through as a string or parsed into the callback's generic
 * type.
 */
package com.ixvera.network.noHttp.core;

import android.text.TextUtils;
import android.util.Base64;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.utils.AESUtils;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallBackResolve {

    public static void parseSuccess(String jsonStr, ICallback mCallBack, boolean parseArry) {
        try {
            String jsonData = jsonStr;
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObject = new JSONObject(jsonData);
                // Only the presence of iv is checked; its value is not read, and decryption uses
                // the fixed key and IV strings below.
                if (jsonObject.has("iv")) {
                    String data = jsonObject.getString("data");
                    data = new String(Base64.decode(data.getBytes(), Base64.DEFAULT), StandardCharsets.UTF_8);
                    // Drops the first 16 characters of the decoded text; a string of 16 or fewer
                    // characters is decrypted whole.
                    if (data.length() > 16) {
                        data = data.substring(16);
                    }
                    //解密数据
                    String result = AESUtils.decrypt(data, "YOUR_AES_KEY",
                            "YOUR_AES_IV");
                    Object resultJson = result;
                    // Decrypted text becomes a nested JSONObject, else a JSONArray, else stays a
                    // plain string, so data is re-embedded as structure rather than as a quoted
                    // string.
                    try {
                        resultJson = new JSONObject(result);
                    } catch (Exception e) {
                        try {
                            resultJson = new JSONArray(result);
                        } catch (Exception error) {
                            resultJson = result;
                        }
                    }
                    jsonObject.put("data", resultJson);
                    jsonData = jsonObject.toString();
                }
                if (NetSetting.getInstance().getNetworkInterceptor() != null) {
                    NetSetting.getInstance().getNetworkInterceptor().interceptor(jsonData);
                }
                Type classType = mCallBack.getGenericType();
                if (classType instanceof Class) {
                    String typeName = ((Class) classType).getSimpleName();
                    // Callbacks typed as Object or String receive the JSON text itself and skip
                    // both bean parsing and the rewrites below.
                    switch (typeName) {
                        case "Object":
                        case "String": {
                            mCallBack.onResolveSuccess(jsonData);
                            return;
                        }
                    }
                }
                // A plain text replacement of every "[]" occurrence, so {"data":[],"code":0}
                // becomes {"data":null,"code":0}, and a string value containing [] is rewritten as
                // well.
                if (parseArry && jsonData.contains("[]")) {
                    jsonData = jsonData.replace("[]", "null");
                }
                if (parseArry && jsonData.contains("\"data\":\"\"")) {
                    jsonData = jsonData.replace("\"data\":\"\"", "\"data\":null");
                }
                mCallBack.onResolveSuccess(JSONUtils.parseBean(jsonData, mCallBack.getGenericType()));
            } else {
                mCallBack.onResolveFail(-1000, "callback parse result == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCallBack.onResolveFail(-1000, "callback parse exception " + e.getMessage());
        }
    }
}
