/*
 * Two-stage runnable for a SessionLogger. Type 0 queues a copy of itself as type 1 on the owner's
 * dispatcher queue, and type 1 writes the value under its name to the writer's store.
 */
package unnamed;

public final class ServiceTask implements Runnable {
    public final int taskType;
    public final SessionLogger owner;
    public final long value;
    public final String name;

    public ServiceTask(SessionLogger appLogger, long j, String str, int i) {
        this.taskType = i;
        this.owner = appLogger;
        this.value = j;
        this.name = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                final SessionLogger owner = this.owner;
                long value = this.value;
                String name = this.name;
                // Stage 0 does no writing itself; the write happens wherever the queue later runs
                // this entry.
                owner.dispatcher.queue.enqueue(new ServiceTask(owner, value, name, 1));
                return;
            default:
                String name2 = this.name;
                long value2 = this.value;
                PreferenceWriter2 preferenceWriter2 = this.owner.writer;
                PendingState pending = preferenceWriter2.pending;
                // The write is skipped while a pending state exists and its active flag is set.
                // With no pending state it always writes.
                if (pending != null) {
                    if (pending.active.get()) {
                        return;
                    }
                }
                preferenceWriter2.reporter.store.write(value2, name2);
                return;
        }
    }
}
