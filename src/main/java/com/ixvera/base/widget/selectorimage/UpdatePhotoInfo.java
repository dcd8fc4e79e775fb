package com.ixvera.base.widget.selectorimage;

import java.io.Serializable;

/**
 * A picked image or video: its local path, size in KB and duration in ms.
 */
public class UpdatePhotoInfo implements Serializable {

    public String localPath;
    public int photoSize;
    public long duration;
}
