package com.ixvera.hotmusic.base.utils.ossutils.bean;

import java.io.Serializable;

/**
 * Reply of the file upload: data.file is the address of the stored file.
 */
public class FileBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
