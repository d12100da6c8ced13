// Stand-in for Baidu FaceSDK's LivenessTypeEnum: liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight, HeadLeft, HeadDown, HeadUp
}
