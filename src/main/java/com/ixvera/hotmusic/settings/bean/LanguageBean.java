/*
 * Holds a language entry: a name, a local value and an isSelect flag for the list.
 */
package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

public class LanguageBean implements Serializable {
    public String name;
    public String local;
    public boolean isSelect;
}
