/*
 * Navigation element whose content loading also receives the signup or login completion callbacks.
 */
package com.zenvelia.navigation;

import android.os.Bundle;

public interface ISignupNavigationElement extends INavigationElement{

    void loadContent(Bundle data, ISignupSelectionCallbackDelegate callbacks);
}
