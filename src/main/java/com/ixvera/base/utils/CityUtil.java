/*
 * Holds the province list parsed from the asset province.json in one shared instance. getCityData
 * reads and parses the file with Gson on each call and replaces cityList. On any failure it prints
 * the stack trace and keeps the previous list.
 */
package com.ixvera.base.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Province / city / district data, read once from assets/province.json.
 */
public class CityUtil {

    private static final String CITY_FILE = "province.json";
    private static final CityUtil instance = new CityUtil();
    private List<ProvinceBean> cityList;

    public static CityUtil getInstance() {
        return instance;
    }

    /**
     * null until getCityData has read the file.
     */
    public List<ProvinceBean> getCityList() {
        return cityList;
    }

    public void getCityData(Activity activity) {
        try (Reader reader = new InputStreamReader(activity.getAssets().open(CITY_FILE), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass carries the generic List<ProvinceBean> type to
            // Gson.
            cityList = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
