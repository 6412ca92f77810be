/*
 * Lets a message list report its item count and ask to scroll to the end, smoothly or not.
 */
package com.zenvelia.interfaces;

public interface IMessageEventDelegate {
    void setSize( int size );
    void scrollToEnd( boolean smooth );
}
