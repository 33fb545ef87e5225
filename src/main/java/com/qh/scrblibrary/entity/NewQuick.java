package com.qh.scrblibrary.entity;

/**
 * A news flash topic; no screen reads its fields.
 */
public class NewQuick {
}
