package com.qh.scrblibrary.entity;

/**
 * A banner entry; no screen reads its fields.
 */
public class BannerInfo {
}
