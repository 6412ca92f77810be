package com.zenvelia.interfaces;

import com.zenvelia.models.Consultant;

public interface CallActionDelegate {
    /**
     * The overload below also carries the call type.
     */
    void prepareForStartCall(Consultant consultant, int brandId, boolean isFree );

    void prepareForStartCall(Consultant consultant, String type, int brandId, boolean isFree );

    void startChat(Consultant consultant, int brandId );
}
