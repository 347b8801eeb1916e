/*
 * Holds two repeated lists, data types and data origin filters, in a message class built on v64. A
 * static block creates the single default instance and registers it with v64.m, and newBuilder,
 * parseFrom and the d dispatcher all start from that instance. Both lists begin as
 * DataForDateViewModel.EMPTY and are swapped for the result of v64.j before the static addAll
 * helpers write to them. The d method answers the base class's q64 requests, returning new
 * instances, builders, message info, the default instance or a lazily created parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DataTypeFilters extends v64 implements DataTypeFiltersOrBuilder {
    /**
     * dataType_ is field 1 and dataOriginFilters_ is field 2, the same order in which the two
     * names appear in the message info built in d.
     */
    public static final int DATA_ORIGIN_FILTERS_FIELD_NUMBER = 2;
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    private static final DataTypeFilters DEFAULT_INSTANCE;
    /**
     * volatile, so the double-checked creation in d publishes a fully built parser to other
     * threads.
     */
    private static volatile rp7 PARSER;
    private ChainedList dataType_ = DataForDateViewModel.EMPTY;
    private ChainedList dataOriginFilters_ = DataForDateViewModel.EMPTY;

    static {
        DataTypeFilters dataTypeFilters = new DataTypeFilters();
        DEFAULT_INSTANCE = dataTypeFilters;
        v64.m(DataTypeFilters.class, dataTypeFilters);
    }

    @Override
    public List<DataType4> getDataTypeList() {
        // Returns the stored list object as it is, with no wrapping done in this method.
        return this.dataType_;
    }

    @Override
    public int getDataTypeCount() {
        return this.dataType_.size();
    }

    /**
     * When the list's mutable flag is false, the field is replaced by the result of v64.j first,
     * so the addAll call receives that result instead of the list flagged immutable, such as the
     * EMPTY start value.
     */
    public static void addAllDataTypes(DataTypeFilters dataTypeFilters, ArrayList arrayList) {
        ChainedList chainedList = dataTypeFilters.dataType_;
        if (!((AbstractList2) chainedList).mutable) {
            dataTypeFilters.dataType_ = v64.j(chainedList);
        }
        AbstractMessage2.addAll(arrayList, dataTypeFilters.dataType_);
    }

    /**
     * Same copy-before-write step as addAllDataTypes, applied to dataOriginFilters_.
     */
    public static void addAllDataOriginFilters(DataTypeFilters dataTypeFilters, ArrayList arrayList) {
        ChainedList chainedList = dataTypeFilters.dataOriginFilters_;
        if (!((AbstractList2) chainedList).mutable) {
            dataTypeFilters.dataOriginFilters_ = v64.j(chainedList);
        }
        AbstractMessage2.addAll(arrayList, dataTypeFilters.dataOriginFilters_);
    }

    @Override
    public List<DataOriginFilter> getDataOriginFiltersList() {
        return this.dataOriginFilters_;
    }

    @Override
    public int getDataOriginFiltersCount() {
        return this.dataOriginFilters_.size();
    }

    public List<? extends Name> getDataTypeOrBuilderList() {
        return this.dataType_;
    }

    public List<? extends DataOriginFilterOrBuilder> getDataOriginFiltersOrBuilderList() {
        return this.dataOriginFilters_;
    }

    public static DataTypeFilters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DataTypeFiltersBuilder newBuilder() {
        // Goes through the default instance's c call and casts the result; d's NEW_BUILDER case
        // also builds a DataTypeFiltersBuilder around DEFAULT_INSTANCE.
        return (DataTypeFiltersBuilder) DEFAULT_INSTANCE.c();
    }

    public static DataTypeFilters parseFrom(byte[] bArr) {
        return (DataTypeFilters) v64.l(DEFAULT_INSTANCE, bArr);
    }

    @Override
    public final Object d(q64 methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DataTypeFilters();
            case NEW_BUILDER:
                return new DataTypeFiltersBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new zf8(DEFAULT_INSTANCE, "", new Object[]{"dataType_", DataType4.class, "dataOriginFilters_", DataOriginFilter.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read is the fast path once PARSER is set, and the second read
                // inside the lock keeps two racing threads from each creating a parser.
                rp7 parser = PARSER;
                if (parser == null) {
                    synchronized (DataTypeFilters.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new j64();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, and the SET request stores nothing, since this class keeps no
                // memo field of its own.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                IllegalStateThrower.throwIllegalState();
                return null;
        }
    }
}
