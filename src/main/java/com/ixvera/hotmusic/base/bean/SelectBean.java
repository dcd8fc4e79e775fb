package com.ixvera.hotmusic.base.bean;

import java.io.Serializable;

/**
 * Base of list rows that can be ticked.
 */
public class SelectBean implements Serializable {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
