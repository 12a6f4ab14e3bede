/*
 * Checks the time package's command helpers: the iteration cap and both kinds of cancel on
 * WxRepeatingCommand, and immediate or deferred runs of a WxConditionalCommand through
 * WxScheduler. It also checks that a WxTimerImpl fires and that WxAnimationScheduler hands out
 * GWT's AnimationScheduler. The asynchronous tests call delayTestFinish before the work is
 * scheduled and finishTest from the callback, and fail if that does not happen within 5000 ms.
 */
package com.landetia.wx.common.client.time;

import com.google.gwt.animation.client.AnimationScheduler;
import com.google.gwt.junit.client.GWTTestCase;

public class SchedulingGwtTest extends GWTTestCase {

    /** Counts its runs and asks to go on. */
    static class Counting extends WxRepeatingCommand {
        /**
         * Counts calls to executeCommand, so the test can tell whether a false from execute
         * skipped the command.
         */
        int runs;

        Counting(int maxNbIterations) {
            super(maxNbIterations);
        }

        @Override
        protected boolean executeCommand() {
            runs++;
            // Always asking to continue means only the cap or a cancel can end the repetition.
            return true;
        }
    }

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testRepeatingCommandCapAndCancelAll() {
        // With a cap of 3, execute answers true three times and false on the fourth call, and runs
        // stays 3, so the fourth call never reaches executeCommand.
        Counting capped = new Counting(3);
        assertTrue(capped.execute());
        assertTrue(capped.execute());
        assertTrue(capped.execute());
        assertFalse(capped.execute());
        assertEquals(3, capped.runs);

        // A cap of 0 means no cap.
        Counting unlimited = new Counting(0);
        assertTrue(unlimited.execute());
        // cancelAll is class-wide: it stops commands made before and after it and stays on until
        // setCancelAll(false). The finally block does that so later runs and tests are not
        // stopped.
        WxRepeatingCommand.cancelAll();
        try {
            assertFalse(unlimited.execute());
            assertFalse(new Counting(0).execute());
        } finally {
            WxRepeatingCommand.setCancelAll(false);
        }
        assertTrue(unlimited.execute());
        // cancel stops only this command; the class-wide flag is already off again here.
        unlimited.cancel();
        assertFalse(unlimited.execute());
    }

    public void testConditionalCommandRunsOnceTheConditionHolds() {
        // One-element arrays serve as mutable holders because the anonymous class can capture only
        // final locals.
        final int[] runs = {0};
        final boolean[] ready = {true};
        WxConditionalCommand command = new WxConditionalCommand() {
            @Override
            public boolean condition() {
                return ready[0];
            }

            @Override
            public void command() {
                runs[0]++;
                if (runs[0] == 2) {
                    finishTest();
                }
            }
        };
        // With the condition already true, scheduleConditional runs the command at once and
        // returns null.
        assertNull(WxScheduler.get().scheduleConditional(command));
        assertEquals(1, runs[0]);
        ready[0] = false;
        delayTestFinish(5000);
        // With the condition false, it returns a non-null value and does not run the command yet;
        // the second run comes later from the scheduler, after ready turns true, and ends the
        // test.
        assertNotNull(WxScheduler.get().scheduleConditional(command));
        assertEquals(1, runs[0]);
        ready[0] = true;
    }

    public void testTimerAndAnimationScheduler() {
        // getScheduler returns the very instance that AnimationScheduler.get() gives.
        assertSame(AnimationScheduler.get(), WxAnimationScheduler.getScheduler());
        delayTestFinish(5000);
        // Scheduled 10 ms ahead; run ends the test, so a timer that never fires makes the test
        // fail after 5 s.
        new WxTimerImpl() {
            @Override
            public void run() {
                finishTest();
            }
        }.schedule(10);
    }
}
