/*
 * Holds, under aliyunData, the fields of a signed form upload to Alibaba Cloud OSS. These cover
 * the host the form goes to and the object key, plus the policy, access key id and signature that
 * authorise the post, the status to answer with and a callback value. Every value is a plain
 * string except the status, and the bean is only a carrier with no checks of its own.
 */
package com.ixvera.hotmusic.base.utils.ossutils.bean;

import java.io.Serializable;

/**
 * Signed form-post policy for an OSS upload (aliyunData).
 */
public class OssInfoBean implements Serializable {

    /**
     * Null until it is set or filled from a reply, so readers need to check it before reaching the
     * inner fields.
     */
    private AliyunDataBean aliyunData;

    public AliyunDataBean getAliyunData() {
        return aliyunData;
    }

    public void setAliyunData(AliyunDataBean aliyunData) {
        this.aliyunData = aliyunData;
    }

    public static class AliyunDataBean implements Serializable {
        private String key;
        private String policy;
        private String OSSAccessKeyId;
        /**
         * An int, so it reads 0 when never set, while the String fields stay null.
         */
        private int success_action_status;
        private String signature;
        private String host;
        /**
         * Kept as the raw string it arrives as; nothing here parses it.
         */
        private String callback;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getOSSAccessKeyId() {
            return OSSAccessKeyId;
        }

        public void setOSSAccessKeyId(String OSSAccessKeyId) {
            this.OSSAccessKeyId = OSSAccessKeyId;
        }

        public int getSuccess_action_status() {
            return success_action_status;
        }

        public void setSuccess_action_status(int success_action_status) {
            this.success_action_status = success_action_status;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
