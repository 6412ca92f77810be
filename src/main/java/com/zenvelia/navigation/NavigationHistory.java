/*
 * Tracks back navigation on two levels: a stack of NavigationItem per section and a global stack
 * of visited sections. pushGlobal is the main entry point; it records the item in its section's
 * stack and then keeps the global stack in step through pushSection. popFromSection and popSection
 * undo each level separately. Apart from sectionHistorySize and isLastItemOfSection, methods that
 * look up a section's stack expect a section that was passed to the constructor.
 */
package com.zenvelia.navigation;

import android.util.Log;

import com.zenvelia.Constants;

import java.util.HashMap;
import java.util.Stack;

public class NavigationHistory {
    private HashMap<Constants.Section, Stack<NavigationItem>> sectionHistory;
    private Stack<Constants.Section> globalHistory;

    /**
     * Only the given sections get a stack; any other section maps to null.
     */
    public NavigationHistory(Constants.Section[] sections) {
        sectionHistory = new HashMap<>();
        for (Constants.Section s : sections) {
            sectionHistory.put(s, new Stack<>());
        }

        globalHistory = new Stack<>();
    }

    public void pushSection(Constants.Section section){
        // search returns the 1-based distance from the top, so 2 means the section sits just under
        // the current one. With [Home, Consultant], pushing Home pops Consultant rather than
        // adding a second Home.
        int match = globalHistory.search(section);
        if(match != -1 && match == 2){
            // E' già stata visitata: in quel caso torno indietro di una sezione
            this.popSection();
        } else {
            globalHistory.push(section);
            Log.d("PUSH GLOBAL", "LENGHT: "+globalHistory.size());
        }
    }

    public Constants.Section popSection(){
        // Throws EmptyStackException if nothing has been pushed, so at least one section must be
        // on the global stack first.
        globalHistory.pop();
        Constants.Section section=null;
        // Returns the section now on top, or null once the history is empty.
        if(globalHistory.size()>0)
            section = globalHistory.peek();

        Log.d("POP GLOBAL", "LENGHT: "+globalHistory.size());
        return section;
    }

    public void pushGlobal(Constants.Section section, NavigationItem item){
        Stack<NavigationItem> stack = sectionHistory.get(section);

        if(stack.empty()) {
            stack.push(item);

            Log.d("PUSH", "Section: " + section.name() + " - LENGHT: " + stack.size());
        }
        else {
            NavigationItem lastElement = stack.peek();
            // Tags are page class names, so reopening the page already on top adds nothing, even
            // with different data.
            if (!item.getTag().equals(lastElement.getTag())) {
                stack.push(item);

                Log.d("PUSH", "Section: " + section.name() + " - LENGHT: " + stack.size());
            }
        }

        Constants.Section lastSection=null;
        if(globalHistory.size()>0)
            lastSection = globalHistory.peek();

        // Only a change of section reaches pushSection; moving within the same section leaves the
        // global stack untouched.
        if(lastSection!=section)
            this.pushSection(section);
    }

    public NavigationItem popFromSection(Constants.Section section) {
        Stack stack = sectionHistory.get(section);
        // The bottom item is never popped: with one item or none, nothing changes and null is
        // returned; otherwise the returned item is the new top to show.
        if (stack.size() > 1) {
            stack.pop();

            NavigationItem top = (NavigationItem) stack.peek();

            Log.d("POP", "Section: " + section.name() + " - LENGHT: " + stack.size());
            return top;
        }

        return null;
    }

    public boolean emptySection(Constants.Section section) {
        Stack<NavigationItem> stack = sectionHistory.get(section);
        if (stack.size() > 0) {
            stack.clear();
            // Returns true only when there was something to clear.
            return true;
        }
        return false;
    }

    public int sectionHistorySize(Constants.Section section) {
        // -1 marks a section this history was not built with.
        return sectionHistory.get(section) != null ? sectionHistory.get(section).size() : -1;
    }

    public boolean isLastItemOfSection(Constants.Section section) {
        // An unknown section counts as being at its last item, the same as a section holding
        // exactly one item.
        return sectionHistory.get(section) == null || sectionHistory.get(section).size() == 1;
    }

    public NavigationItem getLastItem(Constants.Section section) {
        // Only logs the global history; it does not affect the result.
        for(Constants.Section s: globalHistory){
            Log.d("history section", s.name());
        }


        Stack<NavigationItem> stack = sectionHistory.get(section);

        // Null when the section has no items yet.
        if (!stack.isEmpty())
            return stack.peek();
        else
            return null;
    }
}
