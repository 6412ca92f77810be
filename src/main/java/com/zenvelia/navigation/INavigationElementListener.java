/*
 * Single callback registered through INavigationElement.onElementInitialized to learn that an
 * element finished initializing.
 */
package com.zenvelia.navigation;

public interface INavigationElementListener {

    void onInitialized();
}
