/*
 * Profile editing callbacks: request to choose an image, profile saved, and profile image
 * uploaded.
 */
package com.zenvelia.interfaces;

public interface IProfileEditDelegate {
    void onChooseImageClicked();
    void onProfileEditSuccess();
    void onProfileImageUploadSuccess();
}
