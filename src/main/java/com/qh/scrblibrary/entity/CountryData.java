package com.qh.scrblibrary.entity;

/**
 * A country of the finance calendar.
 */
public class CountryData {

    private String name;

    public String getName() {
        return name;
    }
}
