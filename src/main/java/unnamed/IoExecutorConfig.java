/*
 * Exposes an I/O Executor stored in a config under a fixed key; getIoExecutor reads it through
 * retrieveOption.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigDelegate {
    public static final ConfigKey IO_EXECUTOR_OPTION = new ConfigKey("camerax.core.io.ioExecutor", Executor.class, null);

    @Override
    ConfigStore getConfig();

    default Executor getIoExecutor() {
        return (Executor) retrieveOption(IO_EXECUTOR_OPTION);
    }
}
