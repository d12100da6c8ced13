// Stand-in for Baidu FaceSDK's IInitCallback: result of the licence initialisation.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
