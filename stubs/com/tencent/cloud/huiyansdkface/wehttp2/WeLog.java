// Stand-in for the Tencent face SDK's HTTP logging levels.
package com.tencent.cloud.huiyansdkface.wehttp2;

public class WeLog {

    public enum Level { NONE, BASIC, BODY }
}
