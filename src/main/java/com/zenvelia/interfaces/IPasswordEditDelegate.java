/*
 * Notified once a password edit has succeeded; it has no failure callback.
 */
package com.zenvelia.interfaces;

public interface IPasswordEditDelegate {
    void onPasswordEditSuccess();
}
