package com.qh.scrblibrary.entity;

/**
 * A user's messages; no screen reads its fields.
 */
public class MsgInfo {
}
