/*
 * Builds a three-column options picker over province, city and district data and reports the
 * chosen region as an AddressInfo. initCityPicker turns the province list into parallel nested
 * lists for the second and third columns, using empty lists where cities or districts are null.
 * When the user confirms, the selected indexes are looked up in those same lists and the listener
 * receives the names and ids picked.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvera.base.pickercity.bean.AreaBean;
import com.ixvera.base.pickercity.bean.CityBean;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column province / city / district picker.
 */
public class PickerUtil {

    private static final PickerUtil instance = new PickerUtil();

    public static PickerUtil getInstance() {
        return instance;
    }

    public OptionsPickerView initCityPicker(Activity activity, List<ProvinceBean> provinceList, OnCityClickListener listener) {
        List<List<CityBean>> cityList = new ArrayList<>();
        List<List<List<AreaBean>>> areaList = new ArrayList<>();
        for (ProvinceBean province : provinceList) {
            // An empty list for a null city field keeps cityList index-aligned with provinceList,
            // so options1 picks the same province in both.
            List<CityBean> cities = province.city != null ? province.city : new ArrayList<>();
            List<List<AreaBean>> areas = new ArrayList<>();
            for (CityBean city : cities) {
                // A city's districts are read from its own city field; null becomes empty, so
                // areaList[p][c] exists for every city.
                areas.add(city.city != null ? city.city : new ArrayList<>());
            }
            cityList.add(cities);
            areaList.add(areas);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            AddressInfo info = new AddressInfo();
            ProvinceBean province = provinceList.get(options1);
            info.proviceName = province.name;
            info.province_id = province.id;
            List<CityBean> cities = cityList.get(options1);
            // Checked because a province with no cities gives an empty column; then only the
            // province fields are set and city and district stay null.
            if (options2 < cities.size()) {
                CityBean city = cities.get(options2);
                info.cityName = city.name;
                info.city_id = city.id;
                List<AreaBean> areas = areaList.get(options1).get(options2);
                // The district stays null when the chosen city has no districts.
                if (options3 < areas.size()) {
                    info.districtName = areas.get(options3).name;
                    info.district_id = areas.get(options3).id;
                }
            }
            if (listener != null) {
                listener.onCityClick(info);
            }
        }).build();
        // The three lists must stay index-aligned: column 2 shows cityList[options1] and column 3
        // shows areaList[options1][options2].
        pickerView.setPicker(provinceList, cityList, areaList);
        return pickerView;
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo mCity);
    }
}
