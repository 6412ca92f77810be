package com.zenvelia.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable question. The getters return the first response only, while the list can hold more.
 */
public class UserQuestion implements Serializable {
    private String label;
    private List<QuestionItem> values;
    private String freeValueIdentifier;
    private boolean hasFreeValue;
    private String key;
    private int order;
    private boolean multiple;
    private int type;
    private int id;
    private List<UserResponse> responses;

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public boolean hasFreeValue() {
        return hasFreeValue;
    }

    public String getFreeValueIdentifier() {
        return freeValueIdentifier;
    }

    public List<QuestionItem> getValues() {
        return values;
    }

    public int getOrder() {
        return order;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public int getType() {
        return type;
    }

    public List<UserResponse> getResponses() {
        return responses;
    }

    public void setResponses(List<UserResponse> responses) {
        this.responses = responses;
    }

    public boolean hasResponses() {
        return responses != null && !responses.isEmpty();
    }

    public UserResponse getResponse() {
        if (hasResponses()) {
            return responses.get(0);
        }

        return null;
    }

    /**
     * Creates a new, unattached response bound to this question's id with an empty values list. It
     * is not added to responses.
     */
    public UserResponse buildResponse() {
        UserResponse response = new UserResponse();
        response.setIdQuestion(id);
        response.setValues(new ArrayList<>());

        return response;
    }
}
