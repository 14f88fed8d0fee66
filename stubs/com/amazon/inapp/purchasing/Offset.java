package com.amazon.inapp.purchasing;

/** Stand-in for Amazon's purchasing SDK (a billing service, not served here): where a history starts. */
public enum Offset {
    BEGINNING
}
