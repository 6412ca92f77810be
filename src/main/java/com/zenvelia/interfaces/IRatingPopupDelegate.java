/*
 * Rating popup callbacks: two int ratings set one at a time, a final float submit, or skip.
 */
package com.zenvelia.interfaces;

public interface IRatingPopupDelegate {
    void setTechnicalPreparationRating(int rating);

    void setAdviceQualityRating(int rating);

    void rate(float quality, float preparation);

    void skip( );
}
