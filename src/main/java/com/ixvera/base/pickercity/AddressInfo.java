package com.ixvera.base.pickercity;

import java.io.Serializable;

/**
 * The region picked in the city picker: names and ids of province, city and district.
 */
public class AddressInfo implements Serializable {

    public String proviceName;
    public String province_id;
    public String cityName;
    public String city_id;
    public String districtName;
    public String district_id;
}
