package com.qh.scrblibrary.entity;

/**
 * Hot block chain news; no screen reads its fields.
 */
public class HotNews {
}
