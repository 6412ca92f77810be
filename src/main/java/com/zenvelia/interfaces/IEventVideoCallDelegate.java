/*
 * Asks for a participant's video, by uid, to be placed into the given FrameLayout, either remote
 * or local.
 */
package com.zenvelia.interfaces;

import android.widget.FrameLayout;

public interface IEventVideoCallDelegate {
    void loadRemoteVideo(Integer uid, FrameLayout video);
    void loadLocalVideo(Integer uid, FrameLayout video);
}
