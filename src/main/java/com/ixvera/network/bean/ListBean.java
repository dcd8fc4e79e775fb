package com.ixvera.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list. The rows come as "data" or as "list"; both names read the same rows.
 */
public class ListBean<T> implements Serializable {

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public void setList(List<T> list) {
        this.data = list;
    }
}
