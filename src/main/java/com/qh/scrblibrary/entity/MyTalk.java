package com.qh.scrblibrary.entity;

/**
 * The talk just published; callers only check that it arrived.
 */
public class MyTalk {
}
