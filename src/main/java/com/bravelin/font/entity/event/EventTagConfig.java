/*
 * Declares int event tag values as implicitly public static final constants.
 */
package com.bravelin.font.entity.event;

public interface EventTagConfig {
    int TAG_TEST_SUCCESS = 10000;

    int TAG_REFRESH_USER_STATUS = 99999;
}
