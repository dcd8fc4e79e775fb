/* Stand-in for Umeng share (com.umeng.socialize), not served: a WeChat mini-program card to share; url is the page shown where mini-programs are not supported. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
