/*
 * Wraps the list of video records under a data field.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;
import java.util.List;

public class MineVideoData implements Serializable {

    public List<MineVideoBean> data;
}
