/*
 * Empty marker event posted on EventBus to end the waiting splash step.
 */
package com.bravelin.font.ad;

public class AdCloseEvent {
}
