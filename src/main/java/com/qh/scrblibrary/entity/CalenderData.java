package com.qh.scrblibrary.entity;

/**
 * One finance calendar event: previous, expected (affect) and actual values, and a 0-5 star rating.
 */
public class CalenderData {

    private long time;
    private String name;
    private String previous;
    private String affect;
    private String actual;
    private String image;
    private int star;

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getPrevious() {
        return previous;
    }

    public String getAffect() {
        return affect;
    }

    public String getActual() {
        return actual;
    }

    public String getImage() {
        return image;
    }

    public int getStar() {
        return star;
    }
}
