/*
 * List row model that holds a string resource id rather than the text, and reports TYPE_TEXT as
 * its row type.
 */
package com.zenvelia.recyclerview;

import androidx.annotation.StringRes;

/**
 * Plain text row; text is a string resource id.
 */
public class TextItem extends ListItem {

    private int text;

    public TextItem(@StringRes int text) {
        this.text = text;
    }

    public int getText() {
        return text;
    }

    @Override
    int getType() {
        return TYPE_TEXT;
    }
}
