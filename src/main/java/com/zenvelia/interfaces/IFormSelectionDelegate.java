/*
 * Told which QuestionItem was picked in a form, one element per call.
 */
package com.zenvelia.interfaces;

import com.zenvelia.models.QuestionItem;

public interface IFormSelectionDelegate {
    void onSelectedElement(QuestionItem element);
}
