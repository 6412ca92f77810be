/*
 * A form step that saves its question and reports the outcome through an rx Observable of String.
 */
package com.zenvelia.interfaces;

import rx.Observable;

public interface IFormFragment {

    Observable<String> saveQuestion();

}
