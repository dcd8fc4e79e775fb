package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * A cancellation reason; isSelected is the list's own state.
 */
public class ReasonBean implements Serializable {
    public int aid;
    public String name;
    public boolean isSelected;
}
