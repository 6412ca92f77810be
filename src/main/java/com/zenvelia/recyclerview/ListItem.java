/*
 * Base for list rows; each subclass reports one of the TYPE_ codes below through the
 * package-private getType.
 */
package com.zenvelia.recyclerview;

public abstract class ListItem{

    public static final int TYPE_CONSULTANT = 1;
    public static final int TYPE_STATE      = 2;
    public static final int TYPE_PRODUCT    = 3;
    public static final int TYPE_STORE      = 4;
    public static final int TYPE_TITLE      = 5;
    public static final int TYPE_TEXT       = 6;

    abstract int getType();
}
