/*
 * Carries the agreement dialog's answer: REFUSE is 1 and AGREE is 2.
 */
package com.sylatec.lib_common_ui.event;

public class AgreementEvent {

    public final static int REFUSE = 1;
    public final static int AGREE = 2;

    public int agreeState;

    public AgreementEvent(int agreeState) {
        this.agreeState = agreeState;
    }
}
