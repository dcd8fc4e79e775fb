/*
 * Holds the id and title of a recipe linked to a video.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

public class MineVideoCookBean implements Serializable {

    public String aid;
    public String title;
}
