/*
 * Message type holding one optional DataTypeHolder field, field number 1, whose presence is
 * tracked in bitField0_. The static initializer creates a shared default instance and registers it
 * with v64; newBuilder, parseFrom and the d dispatcher all work from that instance. The runtime
 * calls d with a q64 request to get a new instance, a builder, field layout info, the default
 * instance or the lazily created parser.
 */
package unnamed;

public final class DataTypeIdPairMessage extends v64 implements DataTypeIdPairProvider {
   public static final int DATA_TYPE_ID_PAIR_FIELD_NUMBER = 1;
   private static final DataTypeIdPairMessage DEFAULT_INSTANCE;
   private static volatile rp7 PARSER;
   /**
    * Bit 0 marks dataTypeIdPair_ as set; setDataTypeIdPair sets it and nothing shown clears it.
    */
   private int bitField0_;
   private DataTypeHolder dataTypeIdPair_;

   static {
      DataTypeIdPairMessage instance = new DataTypeIdPairMessage();
      DEFAULT_INSTANCE = instance;
      v64.m(DataTypeIdPairMessage.class, instance);
   }

   public static DataTypeIdPairMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static DataTypeIdPairMessageBuilder newBuilder() {
      return (DataTypeIdPairMessageBuilder)DEFAULT_INSTANCE.c();
   }

   public static void withDataTypeIdPair(DataTypeIdPairMessage message, DataTypeHolder value) {
      message.setDataTypeIdPair(value);
   }

   public static DataTypeIdPairMessage parseFrom(byte[] data) {
      return (DataTypeIdPairMessage)v64.l(DEFAULT_INSTANCE, data);
   }

   private void setDataTypeIdPair(DataTypeHolder value) {
      // getClass throws NullPointerException on null before any field changes, so a null value
      // leaves the message as it was.
      value.getClass();
      this.dataTypeIdPair_ = value;
      this.bitField0_ |= 1;
   }

   @Override
   public final Object d(q64 what) {
      switch (what) {
         case NEW_MUTABLE_INSTANCE:
            return new DataTypeIdPairMessage();
         case NEW_BUILDER:
            return new DataTypeIdPairMessageBuilder(DEFAULT_INSTANCE);
         case BUILD_MESSAGE_INFO:
            {
               Object[] fields = new Object[]{"bitField0_", "dataTypeIdPair_"};
               return new zf8(DEFAULT_INSTANCE, "", fields);
            }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            {
               // Double-checked locking: the volatile PARSER is read once without a lock and
               // re-read under the class lock only when null, so concurrent first calls store a
               // single j64.
               rp7 parser = PARSER;
               if (parser == null) {
                  rp7 created;
                  synchronized (DataTypeIdPairMessage.class) {
                     created = PARSER;
                     if (created == null) {
                        created = new j64();
                        PARSER = created;
                     }
                  }
                  return created;
               }
               return parser;
            }
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports initialized as 1 without inspecting any field; the matching set request is
            // ignored.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            break;
         default:
            // Any other request goes to Failures.unsupported; if that call returns, the method
            // falls through and returns null.
            Failures.unsupported();
            break;
      }
      return null;
   }

   @Override
   public DataTypeHolder getDataTypeIdPair() {
      DataTypeHolder value = this.dataTypeIdPair_;
      // An unset field reads as DataTypeHolder's default instance, never null.
      if (value == null) {
         value = DataTypeHolder.getDefaultInstance();
      }

      return value;
   }
}
