/*
 * Asks the host to show or hide a loading spinner around ongoing work.
 */
package com.zenvelia.interfaces;

public interface ISpinnerDelegate {
    void showSpinner();
    void hideSpinner();
}
