/*
 * Stand-in for the Repro SDK's io.repro.android.user.UserProfileGender (the real SDK is not
 * served here). Only the constants the app uses are present.
 */
package io.repro.android.user;

public enum UserProfileGender {
    OTHER,
    MALE,
    FEMALE
}
