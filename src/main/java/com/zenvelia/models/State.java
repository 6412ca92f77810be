/*
 * All four values come only through the constructor, and only name and distance can be read back.
 */
package com.zenvelia.models;

/**
 * A state heading in the consultant list, with its position and distance from the user.
 */
public class State {
    private String name;
    private double latitude;
    private double longitude;
    /**
     * The distance is stored exactly as given; nothing here computes it from the coordinates.
     */
    private double distance;

    public State(String name, double latitude, double longitude, double distance) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }
}
