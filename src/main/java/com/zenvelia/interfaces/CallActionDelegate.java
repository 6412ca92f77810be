package com.zenvelia.interfaces;

import com.zenvelia.models.Consultant;

public interface CallActionDelegate {
    /**
     * callType values are defined by implementers; the overload below also carries advice text.
     */
    void prepareForStartCall(Consultant consultant, int callType, boolean isVideo );

    void prepareForStartCall(Consultant consultant, String advice, int callType, boolean isVideo );

    /**
     * source identifies where the chat was started from.
     */
    void startChat(Consultant consultant, int source );
}
