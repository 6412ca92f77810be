/*
 * Contract for a navigable screen that loads content from a Bundle, reports initialization to a
 * listener and exposes its delegate.
 */
package com.zenvelia.navigation;

import android.os.Bundle;

public interface INavigationElement {

    void loadContent(Bundle data);
    boolean isInitialized();
    void onElementInitialized(INavigationElementListener listener);
    INavigationDelegate getNavigationDelegate();

}
