/*
 * Holds a bookable service's name, category, capacity range, images and duration, and formats the
 * duration for display.
 */
package com.zenvelia.models;

public class AppointmentService {
    private int id;
    private String name;
    private int categoryId;
    private int duration;
    private int minCapacity;
    private int maxCapacity;
    private String picture;
    private String thumbnail;

    public int getMinCapacity() {
        return minCapacity;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public String getPicture() {
        return picture;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Treats duration as seconds: 5400 gives 1 hour, which leaves 1800 seconds, or 30 minutes, so
     * the result is "1 h 30 min". Leftover seconds under a full minute are dropped.
     */
    public String getDurationTransform(){
        int hours = duration / 3600;
        int minutes = (duration - (hours*3600)) / 60;

        return hours + " h " + minutes + " min";
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }
}
