package com.qh.scrblibrary.entity;

/**
 * A finance talk entry; no screen reads its fields.
 */
public class QuickNews {
}
