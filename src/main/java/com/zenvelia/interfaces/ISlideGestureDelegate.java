/*
 * Reports horizontal slides, left or right, with the previous and current x coordinates.
 */
package com.zenvelia.interfaces;

public interface ISlideGestureDelegate {
    void onSlideLeft(float previousX, float currentX);
    void onSlideRight(float previousX, float currentX);
}
