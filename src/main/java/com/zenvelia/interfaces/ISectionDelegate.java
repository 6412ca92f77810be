package com.zenvelia.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.Constants;
import com.zenvelia.models.Appointment;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Event;
import com.zenvelia.models.Section;
import com.zenvelia.models.SectionItem;
import com.zenvelia.recyclerview.SectionItemRecyclerViewAdapter;

/**
 * Callbacks from section lists. loadContent asks for the section at the given position to be loaded into
 * its adapter; the tap callbacks carry their context, and null fields mean it is absent.
 */
public interface ISectionDelegate {
    void didTapOnSectionItem(SectionItem item, String type, Brand brand, Consultant consultant, String link, String eventId, boolean isProvider);
    void didTapOnSectionButton(Section section);
    void loadContent(SectionItemRecyclerViewAdapter adapter, Section section, int position);
    void didTapOnButtonSectionItem(Appointment appointment, String type, Constants.BookingState bookingState, Event event);
    void setEventRecyclerView(RecyclerView recyclerView);
}
