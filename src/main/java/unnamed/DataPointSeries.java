/*
 * Immutable message type with one repeated field, number 1, whose elements are DataPointBuilder
 * instances. A single default instance is registered at class load and answers newBuilder and
 * parseFrom. The dynamicMethod switch provides the generic operations: new instances, builders,
 * schema info and a lazily created shared parser. Only the static addAllDataPoint writes the list,
 * copying it first if it is immutable.
 */
package unnamed;

import java.util.List;

public final class DataPointSeries extends BuilderParent implements DataPointSeriesOrBuilder
{
    private static final DataPointSeries DEFAULT_INSTANCE;
    public static final int DATA_POINT_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list, so it must never be written in place; addAllDataPoint swaps
     * in a mutable copy first.
     */
    private ChainedList dataPoint_;
    
    static {
        BuilderParent.registerDefaultInstance(DataPointSeries.class, DEFAULT_INSTANCE = new DataPointSeries());
    }
    
    public DataPointSeries() {
        this.dataPoint_ = ObjectArrayList.EMPTY;
    }
    
    public static DataPointSeries getDefaultInstance() {
        return DataPointSeries.DEFAULT_INSTANCE;
    }
    
    /**
     * Copy-on-write: an immutable list is replaced by a mutable copy before the elements are
     * appended, so the shared empty list is never changed.
     */
    public static void addAllDataPoint(final DataPointSeries dataPointSeries, final Iterable iterable) {
        final ChainedList dataPoint_ = dataPointSeries.dataPoint_;
        if (!((AbstractList2)dataPoint_).isMutable) {
            dataPointSeries.dataPoint_ = BuilderParent.mutableCopy(dataPoint_);
        }
        AbstractMessage2.addAll(iterable, dataPointSeries.dataPoint_);
    }
    
    public static DataPointSeriesBuilder newBuilder() {
        return (DataPointSeriesBuilder)DataPointSeries.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static DataPointSeries parseFrom(final byte[] array) {
        return (DataPointSeries)BuilderParent.parseMessage(DataPointSeries.DEFAULT_INSTANCE, array);
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new DataPointSeries();
            }
            case NEW_BUILDER: {
                return new DataPointSeriesBuilder(DataPointSeries.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // The object array names the backing field and its element class, in the order the
                // schema reads them.
                return new MessageSchemaInfo(DataPointSeries.DEFAULT_INSTANCE, "", new Object[] { "dataPoint_", DataPointBuilder.class });
            }
            case GET_DEFAULT_INSTANCE: {
                return DataPointSeries.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read without the lock, then read
                // again under the class lock, so only one parser is ever created.
                MessageParser parser = DataPointSeries.PARSER;
                if (parser == null) {
                    synchronized (DataPointSeries.class) {
                        parser = DataPointSeries.PARSER;
                        if (parser == null) {
                            parser = new InstanceParser();
                            DataPointSeries.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, since the initialized value never changes.
                return null;
            }
            default: {
                Assertions.throwUnsupported();
                return null;
            }
        }
    }
    
    @Override
    public int getDataPointCount() {
        return this.dataPoint_.size();
    }
    
    @Override
    public List<DataPointBuilder> getDataPointList() {
        // Returns the backing list itself rather than a copy.
        return this.dataPoint_;
    }
    
    public List<? extends DataPointOrBuilder> getDataPointOrBuilderList() {
        return this.dataPoint_;
    }
}
