package com.qh.scrblibrary.entity;

/**
 * A market tick; no screen reads its fields.
 */
public class KChartBean {
}
