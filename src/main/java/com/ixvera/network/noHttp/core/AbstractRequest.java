/*
 * Declares the asynchronous send operations (GET, form POST, JSON body POST, list body POST and
 * file upload), with parseArry variants that switch on CallBackResolve's empty-array rewrite.
 */
package com.ixvera.network.noHttp.core;

public abstract class AbstractRequest {

    public abstract void getAsync(ICallback call);

    public abstract void postAsync(ICallback call);

    public abstract void postAsync(boolean parseArry, ICallback call);

    public abstract void postFormAsync(boolean parseArry, ICallback call);

    public abstract void postFormAsync(ICallback call);

    public abstract void postBodyAsync(ICallback call);

    public abstract void uploadFiles(ICallback call);

    public abstract void getAsync(boolean parseArry, ICallback call);

    public abstract void postListBodyAsync(ICallback call);
}
