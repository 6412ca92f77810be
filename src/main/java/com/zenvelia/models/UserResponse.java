/*
 * Serializable holder for one answer to a question. It stores the question id, a list of chosen
 * QuestionItem entries and a free-text value. It is tagged with a user id that can be set but has
 * no getter in this class.
 */
package com.zenvelia.models;

import java.io.Serializable;
import java.util.List;

public class UserResponse implements Serializable {
    private String idUser;
    private int idQuestion;
    private List<QuestionItem> values;
    private String freeValue;

    public int getIdQuestion() {
        return idQuestion;
    }

    public List<QuestionItem> getValues() {
        return values;
    }

    public String getFreeValue() {
        return freeValue;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setIdQuestion(int idQuestion) {
        this.idQuestion = idQuestion;
    }

    public void setValues(List<QuestionItem> values) {
        this.values = values;
    }

    public void setFreeValue(String freeValue) {
        this.freeValue = freeValue;
    }
}
