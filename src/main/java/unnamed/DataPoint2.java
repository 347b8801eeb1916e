/*
 * Message with one optional submessage field, dataPoint_, whose presence is tracked by bit 1 of
 * bitField0_. A shared default instance is created and registered when the class loads.
 * dynamicMethod is the single entry point the runtime uses for new instances, builders, field
 * metadata, the default instance and the parser. Parsing from bytes goes through the base class
 * and starts from that default.
 */
package unnamed;

public final class DataPoint2 extends BuilderParent
implements DataPointOrBuilder {
    public static final int DATA_POINT_FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile DataPointParser PARSER;
    private static final DataPoint2 DEFAULT_INSTANCE;
    private int bitField0_;
    private DataPointBuilder dataPoint_;

    static {
        DataPoint2 dataPoint2;
        DEFAULT_INSTANCE = dataPoint2 = new DataPoint2();
        BuilderParent.registerDefaultInstance(DataPoint2.class, dataPoint2);
    }

    public static DataPoint2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataPoint2 parseFrom(byte[] bytes) {
        return (DataPoint2)BuilderParent.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void setDataPoint(DataPointBuilder dataPoint) {
        // Calling getClass throws NullPointerException on a null argument, so a null submessage is
        // never stored.
        dataPoint.getClass();
        this.dataPoint_ = dataPoint;
        // Marks the field as present, separately from the stored value.
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DataPoint2();
            }
            case NEW_BUILDER: {
                return new DataPointWrapper2(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Field names listed in declaration order for the runtime's reflective field
                // table.
                Object[] objects = new Object[]{"bitField0_", "dataPoint_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read is the fast path, and the
                // re-read inside the lock stops two threads from each installing a parser.
                DataPointParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataPoint2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DataPointDefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // This message has no required fields, so it always reports itself as initialized
                // (1).
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                Failures.unsupported();
                break;
            }
        }
        return null;
    }

    @Override
    public DataPointBuilder getDataPoint() {
        DataPointBuilder dataPointBuilder = this.dataPoint_;
        if (dataPointBuilder == null) {
            dataPointBuilder = DataPointBuilder.getDefaultInstance();
        }
        return dataPointBuilder;
    }
}
