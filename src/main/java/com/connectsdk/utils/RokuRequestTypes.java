package com.connectsdk.utils;

/** What a Roku request does; handed back with its result. */
public enum RokuRequestTypes {
    launch,
    keypress
}
