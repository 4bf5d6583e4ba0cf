/*
 * Wraps a string in a new mutable StringBuilder so the caller can append to it.
 */
package com.huawei.hms.mlsdk.mlvision;

public class a {
    public static StringBuilder a(String str) {
        return new StringBuilder(str);
    }
}
