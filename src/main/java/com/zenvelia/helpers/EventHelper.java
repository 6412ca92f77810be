/*
 * Chooses the text and colors of an event's action button from the event's state, its type,
 * whether the user is logged in and subscribed, and how many seats are left. It also formats the
 * participant counter and the free-seat labels. All strings and colors come from a static Context
 * that initialize must set first. The countdown texts for the "published" and "ready" states come
 * from checkTimeLeft, which decides when "soon" replaces a countdown, and getTimeLeft, which turns
 * the remaining milliseconds into one localized unit. For example, 20 days gives "2" plus the
 * plural weeks label.
 */
package com.zenvelia.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zenvelia.R;
import com.zenvelia.models.Event;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class EventHelper {

    //** CONTEXT
    private static Context mContext;

    /**
     * Every other method here reads strings and colors through mContext. Until this runs, mContext
     * is null and those calls throw NullPointerException.
     */
    public static void initialize(Context context) {
        mContext = context;
    }

    /**
     * Always makes the button visible first. It then applies one of three looks: filled magenta
     * for an available action, white with a dark pink outline for subscribed or informational
     * states, and grey for unavailable ones. An unrecognised state sets INVISIBLE, so the button
     * still keeps its place in the layout.
     */
    public static void manageButtonState(Event event, MaterialButton button) {

        button.setVisibility(View.VISIBLE);

        int disable = mContext.getColor(R.color.transparent);
        int enable = mContext.getColor(R.color.colorMagenta);
        int darkEnable = mContext.getColor(R.color.darkHotPink);
        // White is used both as the text color of the filled style and as the background of the
        // outlined style.
        int enabledText = mContext.getColor(R.color.white);
        int unable = mContext.getColor(R.color.colorWarmGrey);
        int unableBkg = mContext.getColor(R.color.colorWarmGreyBackground);

        // This can be negative when the participant counter exceeds the maximum. Only the
        // openSubscription branch reads it, and it treats any value of zero or less as full.
        int seatsLeft = event.getMaxParticipants() - event.getCounterParticipants();

        if (event != null) {
            switch (event.getState()) {
                // The countdown targets the subscription start when one is set. Otherwise the
                // plain published label is shown. The branch always uses the outlined style.
                case "published":
                    String text = "";

                    // I have start subscription
                    if(event.getStartSubscriptionDateTime() != null) {
                        // Example: a subscription start 3 days ahead makes checkTimeLeft false,
                        // giving the "start in" text, then " 3 ", then the plural days label. A
                        // start less than a minute ahead, or already past, gives the "start soon"
                        // text instead.
                        text = (event.getStartSubscriptionDateTime() != null && checkTimeLeft(event, event.getStartSubscriptionDateTime())) ?
                                mContext.getString(R.string.event_subscription_start_soon) :
                                mContext.getString(R.string.event_subscription_start_in) + " " + getTimeLeft(event, event.getStartSubscriptionDateTime());
                    }
                    else {
                        text = mContext.getString(R.string.event_published);
                    }

                    button.setText(text);

                    button.setBackgroundColor(enabledText);
                    button.setTextColor(darkEnable);
                    button.setStrokeColor(ColorStateList.valueOf(darkEnable));

                    break;
                // A user who is not logged in always sees the filled subscribe button, even when
                // no seats are left. Only a logged-in user who is not a participant sees the
                // "complete" look when seats run out.
                case "openSubscription":
                    // Enabled, open subscription, if is full deactivated
                    button.setText(R.string.event_subscribe);

                    button.setBackgroundColor(enable);
                    button.setTextColor(enabledText);
                    button.setStrokeColor(ColorStateList.valueOf(enable));

                    if (UserHelper.getInstance().isUserLogged()) {
                        // The event's participant collection is searched for the current user's
                        // id, so membership follows that collection's contains/equals.
                        if (event.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                            button.setText(R.string.event_unsubscribe);

                            button.setBackgroundColor(enabledText);
                            button.setTextColor(darkEnable);
                            button.setStrokeColor(ColorStateList.valueOf(darkEnable));
                        } else {
                            if (seatsLeft <= 0) {
                                button.setText(R.string.event_complete);

                                button.setBackgroundColor(unableBkg);
                                button.setTextColor(unable);
                                button.setStrokeColor(ColorStateList.valueOf(unableBkg));
                            }
                        }
                    }
                    break;
                // The grey "complete" look is the default here. A logged-in participant instead
                // gets the outlined unsubscribe button.
                case "completedSubscription":
                    button.setText(R.string.event_complete);

                    button.setBackgroundColor(unableBkg);
                    button.setTextColor(unable);
                    button.setStrokeColor(ColorStateList.valueOf(unableBkg));

                    if (UserHelper.getInstance().isUserLogged() && event.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                        button.setText(R.string.event_unsubscribe);

                        button.setBackgroundColor(enabledText);
                        button.setTextColor(darkEnable);
                        button.setStrokeColor(ColorStateList.valueOf(darkEnable));
                    }

                    break;
                // The button is always grey in this state. Its text counts down to the event start
                // and switches to "start soon" under one minute.
                case "ready":
                    // Disabled, waiting time before start
                    String textStart = checkTimeLeft(event, event.getStartDateTime()) ?
                            mContext.getString(R.string.event_start_soon) :
                            mContext.getString(R.string.event_start_in) + " " + getTimeLeft(event, event.getStartDateTime());

                    button.setText(textStart);

                    button.setBackgroundColor(unableBkg);
                    button.setTextColor(unable);
                    button.setStrokeColor(ColorStateList.valueOf(unableBkg));

                    break;
                case "onAir":
                    // Once on air, access depends on the event type. Live streaming is open to
                    // everyone, a meeting room only to logged-in participants, and every other
                    // type shows the closed label.
                    switch (event.getType()) {
                        case "live_streaming":
                            // Enabled, live streaming is on air
                            button.setText(R.string.event_participate);

                            button.setBackgroundColor(enable);
                            button.setTextColor(enabledText);
                            button.setStrokeColor(ColorStateList.valueOf(enable));
                            break;
                        case "meeting_room":
                            // Enabled only for participants, join meeting
                            button.setText(R.string.event_closed);

                            button.setBackgroundColor(unableBkg);
                            button.setTextColor(unable);
                            button.setStrokeColor(ColorStateList.valueOf(unableBkg));

                            if (UserHelper.getInstance().isUserLogged() &&
                                    event.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                                button.setText(R.string.event_participate);

                                button.setBackgroundColor(enable);
                                button.setTextColor(enabledText);
                                button.setStrokeColor(ColorStateList.valueOf(enable));
                            }

                            break;
                        default:
                            button.setText(R.string.event_closed);

                            button.setBackgroundColor(unableBkg);
                            button.setTextColor(unable);
                            button.setStrokeColor(ColorStateList.valueOf(unableBkg));
                            break;
                    }
                    break;
                case "terminated":
                    // Disabled, event finish
                    button.setText(R.string.event_terminated);

                    button.setBackgroundColor(unableBkg);
                    button.setTextColor(unable);
                    button.setStrokeColor(ColorStateList.valueOf(unableBkg));

                    break;
                // Any state not listed above hides the button.
                default:
                    button.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns true when date is less than 60000 ms ahead, which includes dates already in the past
     * because the difference is then negative. It returns false whenever the event has no start
     * date or date is null, even if the other value is set. Example: 30 s ahead gives a diff of
     * 30000, which is under 60000, so true.
     */
    private static Boolean checkTimeLeft(Event event, Date date) {

        boolean minuteLeft = false;

        if (event.getStartDateTime() != null && date != null) {
            Date currentDate = new Date();

            long diff = date.getTime() - currentDate.getTime();

            minuteLeft = diff < 60000;
        }

        return minuteLeft;
    }

    /**
     * Picks the largest non-zero unit in the order months, weeks, days, hours, minutes, and adds
     * the singular label only when the count is exactly "1". TimeUnit.convert truncates toward
     * zero, so 1 day 23 h gives "1" day. Returns the empty string when the event has no start
     * date. date must be non-null whenever that start date is set.
     */
    private static String getTimeLeft(Event event, Date date) {
        String timeLeftString = "";

        if (event.getStartDateTime() != null) {
            Date currentDate = new Date();

            long diff = date.getTime() - currentDate.getTime();

            String minuteLeft =
                    String.valueOf(TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));
            String hourLeft = String.valueOf(TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS));
            String daysLeft = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            // Weeks are whole days of diff/7, and months are whole days of diff/31, so one month
            // here counts as 31 days. Example: 45 days gives months 1, so the result is "1" plus
            // the singular month label. 20 days gives months 0 and weeks 2.
            String weeksLeft =
                    String.valueOf(TimeUnit.DAYS.convert(diff / 7, TimeUnit.MILLISECONDS));
            String monthsLeft =
                    String.valueOf(TimeUnit.DAYS.convert(diff / 31, TimeUnit.MILLISECONDS));

            if (!monthsLeft.equals("0")) {
                //months period
                if (monthsLeft.equals("1")) {
                    timeLeftString = monthsLeft + " " + mContext.getString(R.string.event_month);
                } else {
                    timeLeftString = monthsLeft + " " + mContext.getString(R.string.event_months);
                }
            } else {
                if (!weeksLeft.equals("0")) {
                    //weeks period
                    if (weeksLeft.equals("1")) {
                        timeLeftString = weeksLeft + " " + mContext.getString(R.string.event_week);
                    } else {
                        timeLeftString = weeksLeft + " " + mContext.getString(R.string.event_weeks);
                    }
                } else {
                    //days period
                    if (!daysLeft.equals("0")) {
                        if (daysLeft.equals("1")) {
                            timeLeftString = daysLeft + " " + mContext.getString(R.string.event_day);
                        } else {
                            timeLeftString =
                                    daysLeft + " " + mContext.getString(R.string.event_days);
                        }
                    } else {
                        //hours period
                        if (!hourLeft.equals("0")) {
                            if (hourLeft.equals("1")) {
                                timeLeftString =
                                        hourLeft + " " + mContext.getString(R.string.event_hour);
                            } else {
                                timeLeftString =
                                        hourLeft + " " + mContext.getString(R.string.event_hours);
                            }

                        } else {
                            //minutes period
                            if (minuteLeft.equals("1")) {
                                // The minute branch has no zero test, so a diff under one minute
                                // produces "0" with the plural label. The countdown callers reach
                                // this only after checkTimeLeft has reported at least a minute
                                // left.
                                timeLeftString = minuteLeft + " " +
                                        mContext.getString(R.string.event_minute);
                            } else {
                                timeLeftString = minuteLeft + " " +
                                        mContext.getString(R.string.event_minutes);
                            }

                        }
                    }
                }
            }
        }

        return timeLeftString;
    }

    public static void manageCounterParticipant(Event event, TextView counterParticipant) {
        // Produces the counter value, a space, then the localized participants label, with no
        // singular form.
        String text = event.getCounterParticipants() + " " +
                mContext.getString(R.string.event_participants);

        counterParticipant.setText(text);
    }

    public static void manageSeatsLeft(Event event, TextView seatsLeft) {
        int seats = event.getMaxParticipants() - event.getCounterParticipants();
        // Negative free seats are clamped to zero. Example: maximum 10 and counter 12 give -2,
        // which shows as "(0 …)" after the meeting-room label.
        int emptySeats = seats < 0 ? 0 : seats;
        String text = mContext.getString(R.string.event_meeting_room) + " (" + emptySeats + " " +
                mContext.getString(R.string.event_available_seats) + ")";

        seatsLeft.setText(text);
    }
}
