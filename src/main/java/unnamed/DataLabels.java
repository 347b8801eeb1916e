/*
 * Holds the shared "Data" value from LogFactory.createLogger, made once at class load.
 */
package unnamed;

public abstract class DataLabels {
    public static final String dataLabel = LogFactory.createLogger("Data");
}
