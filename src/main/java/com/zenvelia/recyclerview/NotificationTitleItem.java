/*
 * A list title row holding an int introductionText value; its type is always TYPE_TITLE.
 */
package com.zenvelia.recyclerview;

public class NotificationTitleItem extends ListItem{

    private int      introductionText;

    public NotificationTitleItem(int introductionText){
        this.introductionText = introductionText;
    }

    public int getIntroductionText() {
        return introductionText;
    }

    @Override
    int getType(){
        return TYPE_TITLE;
    }
}
