/*
 * Reports a rating change through a single int, its associated value.
 */
package com.zenvelia.interfaces;

public interface IRatingDelegate {
    void handleRatingChange( int associatedValue );
}
