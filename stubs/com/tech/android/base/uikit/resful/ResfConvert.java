// Stand-in for the base kit's ResfConvert: turns a reply body into a ResfResponse whose data has the given type.
package com.tech.android.base.uikit.resful;

import java.lang.reflect.Type;

public interface ResfConvert {
    <T> ResfResponse<T> convert(String rawData, Type dataType);
}
