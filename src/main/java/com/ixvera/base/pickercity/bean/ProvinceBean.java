/*
 * Holds one province record in public fields with its cities, forming the top of a province, city,
 * area tree; a picker shows its name as the row text.
 */
package com.ixvera.base.pickercity.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable, IPickerViewData {

    public String id;
    public String pid;
    public String name;
    public String pinyin;
    public String merger_name;
    public int level;
    public String code;
    public String zip_code;
    public String first;
    public String lng;
    public String lat;
    public String region_code;
    public String shortname;

    /**
     * Child cities, each with its own list of areas.
     */
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
