/*
 * Holds mutable settings: executors, factories, a clock, a tracer, four exception handlers,
 * scheduler id bounds and limits, a logging level and a remote session timeout. Each field has a
 * plain getter and setter that store and return the value unchanged with no validation, so
 * whatever a caller last set is what readers see. Primitive fields start with the defaults below,
 * while every object field stays null until a setter runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WorkManagerConfiguration {
    /**
     * 600000 ms equals ten minutes; its setter accepts any long, including zero or negative.
     */
    public long remoteSessionTimeoutMillis = 600000L;
    public ConfigStore2 workerContext;
    public RequestContext2 tracer;
    public Clock2 clock;
    public WorkerCreator workerFactory;
    public InputMergerCreator inputMergerFactory;
    /**
     * executor and taskExecutor are separate slots; setting one leaves the other null.
     */
    public Executor executor;
    public Executor taskExecutor;
    public String defaultProcessName;
    public int loggingLevel = 4;
    /**
     * Starts at 0, so with maxJobSchedulerId at Integer.MAX_VALUE the default id range covers
     * every non-negative int.
     */
    public int minJobSchedulerId;
    public int maxJobSchedulerId = Integer.MAX_VALUE;
    /**
     * Defaults of 20 and 8 hold until overwritten; the setters take any int, zero and negatives
     * included.
     */
    public int maxSchedulerLimit = 20;
    public int contentUriTriggerWorkersLimit = 8;
    /**
     * True by default; only setMarkJobsAsImportantWhileForeground changes it.
     */
    public boolean markJobsAsImportantWhileForeground = true;
    /**
     * Four separate handler slots, each null until set, so code reading them must handle a missing
     * handler.
     */
    public ExceptionHandler initializationExceptionHandler;
    public ExceptionHandler schedulingExceptionHandler;
    public ExceptionHandler workerInitializationExceptionHandler;
    public ExceptionHandler workerExecutionExceptionHandler;
    /**
     * Held as a Clock, a different type from the Clock2 in the clock field.
     */
    public Clock runnableScheduler;

    /**
     * Getters return the stored reference or value directly; object getters return null for any
     * setting never assigned.
     */
    public final Clock2 getClock$work_runtime_release() {
        return this.clock;
    }

    public final int getContentUriTriggerWorkersLimit$work_runtime_release() {
        return this.contentUriTriggerWorkersLimit;
    }

    public final String getDefaultProcessName$work_runtime_release() {
        return this.defaultProcessName;
    }

    public final Executor getExecutor$work_runtime_release() {
        return this.executor;
    }

    public final ExceptionHandler getInitializationExceptionHandler$work_runtime_release() {
        return this.initializationExceptionHandler;
    }

    public final InputMergerCreator getInputMergerFactory$work_runtime_release() {
        return this.inputMergerFactory;
    }

    public final int getLoggingLevel$work_runtime_release() {
        return this.loggingLevel;
    }

    public final boolean getMarkJobsAsImportantWhileForeground$work_runtime_release() {
        return this.markJobsAsImportantWhileForeground;
    }

    public final int getMaxJobSchedulerId$work_runtime_release() {
        return this.maxJobSchedulerId;
    }

    public final int getMaxSchedulerLimit$work_runtime_release() {
        return this.maxSchedulerLimit;
    }

    public final int getMinJobSchedulerId$work_runtime_release() {
        return this.minJobSchedulerId;
    }

    public final long getRemoteSessionTimeoutMillis$work_runtime_release() {
        return this.remoteSessionTimeoutMillis;
    }

    public final Clock getRunnableScheduler$work_runtime_release() {
        return this.runnableScheduler;
    }

    public final ExceptionHandler getSchedulingExceptionHandler$work_runtime_release() {
        return this.schedulingExceptionHandler;
    }

    public final Executor getTaskExecutor$work_runtime_release() {
        return this.taskExecutor;
    }

    public final RequestContext2 getTracer$work_runtime_release() {
        return this.tracer;
    }

    public final ConfigStore2 getWorkerContext$work_runtime_release() {
        return this.workerContext;
    }

    public final ExceptionHandler getWorkerExecutionExceptionHandler$work_runtime_release() {
        return this.workerExecutionExceptionHandler;
    }

    public final WorkerCreator getWorkerFactory$work_runtime_release() {
        return this.workerFactory;
    }

    public final ExceptionHandler getWorkerInitializationExceptionHandler$work_runtime_release() {
        return this.workerInitializationExceptionHandler;
    }

    /**
     * Setters overwrite without checks or copies; a null argument returns the setting to null.
     */
    public final void setClock$work_runtime_release(Clock2 clock2) {
        this.clock = clock2;
    }

    public final void setContentUriTriggerWorkersLimit$work_runtime_release(int i) {
        this.contentUriTriggerWorkersLimit = i;
    }

    public final void setDefaultProcessName$work_runtime_release(String str) {
        this.defaultProcessName = str;
    }

    public final void setExecutor$work_runtime_release(Executor executor) {
        this.executor = executor;
    }

    public final void setInitializationExceptionHandler$work_runtime_release(ExceptionHandler handler) {
        this.initializationExceptionHandler = handler;
    }

    public final void setInputMergerFactory$work_runtime_release(InputMergerCreator inputMergerCreator) {
        this.inputMergerFactory = inputMergerCreator;
    }

    public final void setLoggingLevel$work_runtime_release(int i) {
        this.loggingLevel = i;
    }

    public final void setMarkJobsAsImportantWhileForeground$work_runtime_release(boolean z) {
        this.markJobsAsImportantWhileForeground = z;
    }

    /**
     * Neither this setter nor setMinJobSchedulerId compares the two bounds, so callers must keep
     * the minimum no greater than the maximum themselves.
     */
    public final void setMaxJobSchedulerId$work_runtime_release(int i) {
        this.maxJobSchedulerId = i;
    }

    public final void setMaxSchedulerLimit$work_runtime_release(int i) {
        this.maxSchedulerLimit = i;
    }

    public final void setMinJobSchedulerId$work_runtime_release(int i) {
        this.minJobSchedulerId = i;
    }

    public final void setRemoteSessionTimeoutMillis$work_runtime_release(long j) {
        this.remoteSessionTimeoutMillis = j;
    }

    /**
     * Accepts a Clock, matching the runnableScheduler field rather than the Clock2 used by
     * setClock.
     */
    public final void setRunnableScheduler$work_runtime_release(Clock clock) {
        this.runnableScheduler = clock;
    }

    public final void setSchedulingExceptionHandler$work_runtime_release(ExceptionHandler handler) {
        this.schedulingExceptionHandler = handler;
    }

    /**
     * Stores only the task executor; the general executor is set separately through setExecutor.
     */
    public final void setTaskExecutor$work_runtime_release(Executor executor) {
        this.taskExecutor = executor;
    }

    public final void setTracer$work_runtime_release(RequestContext2 requestContext2) {
        this.tracer = requestContext2;
    }

    public final void setWorkerContext$work_runtime_release(ConfigStore2 configStore2) {
        this.workerContext = configStore2;
    }

    public final void setWorkerExecutionExceptionHandler$work_runtime_release(ExceptionHandler handler) {
        this.workerExecutionExceptionHandler = handler;
    }

    public final void setWorkerFactory$work_runtime_release(WorkerCreator workerCreator) {
        this.workerFactory = workerCreator;
    }

    public final void setWorkerInitializationExceptionHandler$work_runtime_release(ExceptionHandler handler) {
        this.workerInitializationExceptionHandler = handler;
    }
}
