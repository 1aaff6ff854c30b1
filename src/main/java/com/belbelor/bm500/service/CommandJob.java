package com.belbelor.bm500.service;

import com.belbelor.bm500.command.BaseCommand;

/**
 * A command waiting in BleService's queue, with the callback that gets the command back when the
 * job ends.
 */
public class CommandJob<T extends BaseCommand> {

    public enum CommandJobState {
        NEW, RUNNING, FINISHED, TIME_OUT, QUEUE_ERROR
    }

    /**
     * Gets the command, with the reply read into it, and the state the job ended in.
     */
    public interface Callback<T extends BaseCommand> {
        void onFinish(T command, CommandJobState state);
    }

    private Long mId;
    private final T mCommand;
    private final Callback<T> mCallback;
    // set by BleService's worker thread, read on the main thread
    private volatile CommandJobState mState = CommandJobState.NEW;
    private boolean mFinished;

    public CommandJob(T command, Callback<T> callback) {
        mCommand = command;
        mCallback = callback;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public T getCommand() {
        return mCommand;
    }

    public CommandJobState getState() {
        return mState;
    }

    public void setState(CommandJobState state) {
        mState = state;
    }

    /**
     * Hands the command and its state to the callback, once: a job still running when it is
     * finished has timed out.
     */
    public synchronized void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (mState == CommandJobState.RUNNING) {
            mState = CommandJobState.TIME_OUT;
        }
        mCallback.onFinish(mCommand, mState);
    }
}
