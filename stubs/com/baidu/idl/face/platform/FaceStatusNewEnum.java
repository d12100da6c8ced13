// Stand-in for Baidu FaceSDK's FaceStatusNewEnum: outcome of a liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
