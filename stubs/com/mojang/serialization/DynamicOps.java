// Stand-in for DataFixerUpper's DynamicOps: builds the values of one data format.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createMap(Map<String, T> map);
}
