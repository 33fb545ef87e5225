/*
 * Candle prices filled in by Gson; with only getters, a field absent from the JSON stays 0.0.
 */
package com.dalbetra.klinechart.request.bean;

/**
 * One candle of a pair's K-line.
 */
public class KLineInfo {
    private double open;
    private double close;
    private double high;
    private double low;

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }
}
