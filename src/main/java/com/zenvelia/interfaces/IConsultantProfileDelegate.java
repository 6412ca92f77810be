/*
 * Receives consultant updates as Gson JSON, and shows a consultant's profile for a brand, flagged
 * free or not, or hides it.
 */
package com.zenvelia.interfaces;

import com.google.gson.JsonObject;
import com.zenvelia.models.Consultant;

public interface IConsultantProfileDelegate {
    void updateConsultant( JsonObject consultantJson );
    void showConsultantProfile(Consultant consultant, int brandId, boolean isFreeConsultant);
    void hideConsultantProfile();
}
