package com.qh.scrblibrary.entity;

/**
 * A finance affairs entry; no screen reads its fields.
 */
public class AffairsData {
}
