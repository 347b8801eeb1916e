/*
 * Contract for appending typed log text, clearing, flushing and reading it back.
 */
package unnamed;

public interface LogSink {
    void appendLog(long logType, String logText);

    void clear();

    void flush();

    byte[] getLogAsBytes();

    String getLogAsString();
}
