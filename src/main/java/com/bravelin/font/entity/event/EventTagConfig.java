package com.bravelin.font.entity.event;

/**
 * Event tags for EventBusBean. Values must stay distinct because receivers tell events apart by
 * tag.
 */
public interface EventTagConfig {
    int TAG_TEST_SUCCESS = 0x2710;

    int TAG_REFRESH_USER_STATUS = 0x1869F;
}
