/*
 * Describes one navigation destination: the page class to show, the section whose history it
 * belongs to and optional Bundle arguments.
 */
package com.zenvelia.navigation;

import android.os.Bundle;

import com.zenvelia.Constants;

public class NavigationItem {
    public Bundle data;
    public Class page;
    public Constants.Section section;
    public String tag;

    public String getTag() {
        return tag;
    }

    public Class getPage() {
        return this.page;
    }

    public NavigationItem(Class page, Constants.Section section) {
        this.page = page;
        this.section = section;
        // The tag is the page's class name, so NavigationHistory treats two items for the same
        // page as duplicates whatever their data.
        this.tag = page.getName();
    }

    public NavigationItem(Class page, Constants.Section section, Bundle data) {
        this(page, section);
        this.data = data;
    }
}
