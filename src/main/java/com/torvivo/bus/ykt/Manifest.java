/*
 * Holds a single permission-name constant: a fixed prefix followed by the package name.
 */
package com.torvivo.bus.ykt;

/**
 * Permission 管理类
 */

public final class Manifest{

    public static final class permission{
        public static final String ykt = "getui.permission.GetuiService."+"com.torvivo.bus.ykt";
    }

}
