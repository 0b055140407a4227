/*
 * Carries the reward hint dialog's answer: CANCEL is 1 and CONFIRM is 2.
 */
package com.sylatec.lib_common_ui.event;

public class RewardHintEvent {

    public final static int CANCEL = 1;
    public final static int CONFIRM = 2;

    public int state;

    public RewardHintEvent(int state) {
        this.state = state;
    }
}
