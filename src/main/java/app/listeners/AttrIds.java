/*
 * Two fixed arrays of integer attribute ids, kept as public static constants; nothing in this
 * class reads, builds or changes them.
 */
package app.listeners;

public final class AttrIds {
    public static final int[] themeAttrIds = {2130968656, 2130968814, 2130968851, 2130969540, 2130969541};
    public static final int[] layoutAttrIds = {2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111};
}
