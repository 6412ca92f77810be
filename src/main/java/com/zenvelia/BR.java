/*
 * Integer ids for binding variables, compared against in setVariable and onFieldChange; _all,
 * value 0, means every property of an observed object changed.
 */
package com.zenvelia;

/** The binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them. */
public class BR {
    public static final int _all = 0;
    public static final int messageButton = 1;
    public static final int messageContent = 2;
    public static final int messageCreatedAt = 3;
    public static final int messageGravity = 4;
    public static final int messageTitle = 5;
    public static final int showFreeValue = 6;
    public static final int showGenderDescription = 7;
    public static final int showReasonDescription = 8;
}
