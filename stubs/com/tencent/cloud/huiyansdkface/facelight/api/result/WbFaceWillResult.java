// Stand-in for the Tencent face SDK's willingness part of a verification result (answer check and recorded video).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

public class WbFaceWillResult implements Serializable {

    private String code;
    private String codeVideo;
    private String msgVideo;
    private String videoSerialNo;
    private String videoPath;

    public String getCode() { return code; }
    public String getCodeVideo() { return codeVideo; }
    public String getMsgVideo() { return msgVideo; }
    public String getVideoSerialNo() { return videoSerialNo; }
    public String getVideoPath() { return videoPath; }
}
