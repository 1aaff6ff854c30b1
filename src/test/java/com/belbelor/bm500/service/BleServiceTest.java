/*
 * Tests BleService, which mTester.link() returns, through connection setup, connection failure and
 * command jobs. The service reports connection changes as BlueToothEvents on the default EventBus,
 * and this class collects their ids in mEvents. Jobs go in through a minimal BleBasePresenter
 * subclass, and each job's callback gets the final state and the parsed command. The tests check
 * the order of jobs, delivery on the main thread, the timeout path, sending while not connected,
 * and that stopping the service drops its queue.
 */
package com.belbelor.bm500.service;

import static com.belbelor.bm500.TesterStandIn.await;
import static com.belbelor.bm500.TesterStandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.belbelor.bm500.TesterStandIn;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.ResistanceCommand;
import com.belbelor.bm500.command.VoltageCommand;
import com.belbelor.bm500.event.BlueToothEvent;
import com.torvetec.quicklib.mvp.IBaseView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {
    private static final String MAC = "00:11:22:33:44:55";

    private TesterStandIn mTester;
    private BleService mService;
    private final List<Integer> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mTester = new TesterStandIn(MAC);
        mService = mTester.link();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is one instance for the whole JVM, so a test object still
        // registered would go on collecting events from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBlueToothEvent(BlueToothEvent event) {
        mEvents.add(event.getId());
    }

    @Test
    public void startConnectsToTheSavedTester() {
        mTester.connect();
        assertEquals(BluetoothProfile.STATE_CONNECTED, mService.getConnectStatus());
        assertTrue(mTester.isConnected());
        // Once connected, the MTU is 100 and notifications on the NOTIFY characteristic are on.
        assertEquals(100, mTester.getMtu());
        assertTrue(mTester.isNotifying(TesterStandIn.NOTIFY));
    }

    @Test
    public void testerWithoutWriteCharacteristicFailsToConnect() {
        mTester.leaveOut(TesterStandIn.WRITE);
        mService.startBTService();
        await(() -> mEvents.contains(BlueToothEvent.SOCKET_CONNECT_FAIL));
        assertFalse(mEvents.contains(BlueToothEvent.SOCKET_CONNECT_SUCCESSFUL));
        assertFalse(mTester.isConnected());
    }

    @Test
    public void failedDiscoveryIsReportedAndTheNextStartConnects() {
        mTester.failDiscovery();
        mService.startBTService();
        await(() -> mEvents.contains(BlueToothEvent.SOCKET_CONNECT_FAIL));
        // A later connect() succeeds, so a failed discovery does not block the next start.
        mTester.connect();
        assertTrue(mTester.isConnected());
    }

    @Test
    public void queuedCommandsGetTheTestersValuesInOrderOnTheMainThread() throws InterruptedException {
        mTester.connect();
        mTester.setVoltage(12.48f);
        mTester.setResistance(4.25f);
        List<String> results = new ArrayList<>();
        Presenter presenter = new Presenter();
        // Each result records the job's state, the parsed value and whether the callback ran on
        // the main looper.
        presenter.send(new CommandJob<>(new VoltageCommand((byte) 1), (command, state) ->
                results.add(state + " " + command.getVoltage() + " " + onMainThread())));
        // The second job comes while the first one runs.
        runningFirstJob();
        presenter.send(new CommandJob<>(new ResistanceCommand((byte) 1), (command, state) ->
                results.add(state + " " + command.getResistance() + " " + onMainThread())));
        await(() -> results.size() == 2);
        // Voltage comes before resistance although the second job was queued while the first was
        // running. The 4.25 set on the tester reads back from ResistanceCommand as 425.
        assertEquals(Arrays.asList("FINISHED 12.48 true", "FINISHED 425 true"), results);
    }

    @Test
    public void silentTesterEndsTheJobUnfinished() {
        mTester.connect();
        mTester.setSilent(true);
        List<CommandJob.CommandJobState> states = new ArrayList<>();
        new Presenter().send(new CommandJob<>(new VoltageCommand((byte) 1), (command, state) -> states.add(state)));
        // Each round moves Robolectric's clock on by 1 s, so the service's 10 s read timeout
        // passes in a few rounds. (The job thread's own limit runs on the real clock.)
        await(Duration.ofSeconds(1), () -> !states.isEmpty());
        // 20 s more idling proves no second callback: the job ends once, with TIME_OUT.
        idle(Duration.ofSeconds(20));
        assertEquals(Collections.singletonList(CommandJob.CommandJobState.TIME_OUT), states);
    }

    @Test
    public void withoutConnectionNothingIsSent() {
        Presenter presenter = new Presenter();
        presenter.send(new CommandJob<>(new VoltageCommand((byte) 1), (command, state) -> { }));
        // sendData calls deviceNotConnect before returning, so the flag can be checked at once.
        assertTrue(presenter.mNotConnected);
        assertFalse(mTester.isConnected());
    }

    @Test
    public void stopDropsTheQueueAndTheLink() throws InterruptedException {
        mTester.connect();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Collects exceptions that escape any thread, such as the service's worker, after the link
        // is dropped in the middle of a job.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        List<CommandJob.CommandJobState> states = new ArrayList<>();
        Presenter presenter = new Presenter();
        for (int i = 0; i < 3; i++) {
            presenter.send(new CommandJob<>(new VoltageCommand((byte) 1), (command, state) -> states.add(state)));
        }
        runningFirstJob();
        // Stops while the first job's reply is still waiting on the main looper and two more jobs
        // are queued.
        mService.stopBTService();
        assertFalse(mTester.isConnected());
        assertTrue(mEvents.contains(BlueToothEvent.SOCKET_CLOSE));
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, mService.getConnectStatus());
        idle(Duration.ofSeconds(1));
        // After 1 s of idling none of the three jobs has reported any state, not even a timeout.
        assertTrue(states.isEmpty());
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Lets the service's worker take the first job and send it; its reply waits on the main looper. */
    private static void runningFirstJob() throws InterruptedException {
        // Runs the main looper's pending tasks first; the real 100 ms sleep then gives the worker
        // thread time, because it does not run on Robolectric's looper.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The smallest screen a presenter can serve. */
    private static class Screen implements LifecycleOwner, IBaseView {
        /**
         * The registry is never moved past its initial state here.
         */
        private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return mLifecycle;
        }

        @Override
        public void showLoading(int resId) {
        }

        @Override
        public void hideLoading() {
        }
    }

    private static class Presenter extends BleBasePresenter<Screen> {
        /**
         * Set only by deviceNotConnect.
         */
        boolean mNotConnected;

        Presenter() {
            super(new Screen());
        }

        /**
         * Exposes the protected sendData to the tests.
         */
        void send(CommandJob<?> job) {
            sendData(job);
        }

        @Override
        protected void deviceNotConnect() {
            mNotConnected = true;
        }
    }
}
