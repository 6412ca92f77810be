/*
 * A single callback that carries the new focus state as a boolean.
 */
package com.zenvelia.interfaces;

public interface IOnFocusChange {
    void onFocusChange(boolean hasFocus);
}
