/*
 * Reports a float rating for the skill identified by its string key.
 */
package com.zenvelia.interfaces;

public interface IRatingSkillDelegate {
    void handleRatingSkillChange(String key, float rating);
}
