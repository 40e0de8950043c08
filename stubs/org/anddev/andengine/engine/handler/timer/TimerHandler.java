/*
 * Stand-in for AndEngine GLES1's TimerHandler: calls its callback once the interval has passed,
 * and again each interval when it repeats.
 */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mTimerSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mTriggered) {
            return;
        }
        this.mTimerSecondsElapsed += pSecondsElapsed;
        while (!this.mTriggered && this.mTimerSecondsElapsed >= this.mTimerSeconds) {
            this.mTimerSecondsElapsed -= this.mTimerSeconds;
            this.mTriggered = !this.mAutoReset;
            this.mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        this.mTriggered = false;
        this.mTimerSecondsElapsed = 0;
    }
}
