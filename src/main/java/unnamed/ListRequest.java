/*
 * Message for a paged list call with three fields: parent (1), page size (2) and page token (3). A
 * shared default instance is registered when the class loads, and dynamicMethod answers the
 * runtime's requests for instances, builders, field metadata and the parser. The string fields
 * start out non-empty-checked as "" and their setters reject null, so getters never return null.
 * The Bytes setters and getters convert between those strings and UTF-8 ByteString3 values.
 */
package unnamed;

public final class ListRequest extends BuilderParent2 implements ListRequestOrBuilder {
    public static final int PAGE_SIZE_FIELD_NUMBER = 2;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
    public static final int PARENT_FIELD_NUMBER = 1;
    private static volatile ListRequestParser PARSER;
    private static final ListRequest DEFAULT_INSTANCE;
    /**
     * Defaults to 0 until setPageSize runs.
     */
    private int pageSize_;
    private String parent_ = "";
    private String pageToken_ = "";

    static {
        ListRequest listRequest;
        DEFAULT_INSTANCE = listRequest = new ListRequest();
        BuilderParent2.registerDefaultInstance(ListRequest.class, listRequest);
    }

    public static ListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setPageSize(int pageSize) {
        this.pageSize_ = pageSize;
    }

    private void setPageToken(String pageToken) {
        // getClass throws NullPointerException on null, keeping the field non-null.
        pageToken.getClass();
        this.pageToken_ = pageToken;
    }

    private void setPageTokenBytes(ByteString3 bytes) {
        // Validation runs before decoding, so invalid UTF-8 throws and the old value stays in
        // place.
        ProtoUtil.checkByteStringIsUtf8(bytes);
        this.pageToken_ = bytes.toStringUtf8();
    }

    private void setParent(String parent) {
        parent.getClass();
        this.parent_ = parent;
    }

    private void setParentBytes(ByteString3 bytes) {
        ProtoUtil.checkByteStringIsUtf8(bytes);
        this.parent_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke3 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListRequest();
            }
            case NEW_BUILDER: {
                return new ListRequestWrapper(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Order here matches the field-number order parent, pageSize, pageToken (1, 2, 3).
                Object[] objects = new Object[]{"parent_", "pageSize_", "pageToken_"};
                return BuilderParent2.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Same double-checked pattern as elsewhere: a lock-free read first, then a
                // re-check under the class lock so only one parser is stored.
                ListRequestParser parser = PARSER;
                if (parser == null) {
                    synchronized (ListRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is built around the default instance, which it uses as
                            // the prototype for new messages.
                            parser = new ListRequestDefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // No required fields exist, so initialization is always reported as done (1).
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
    public int getPageSize() {
        return this.pageSize_;
    }

    @Override
    public String getPageToken() {
        return this.pageToken_;
    }

    @Override
    public ByteString3 getPageTokenBytes() {
        // Encodes the current string on each call, so every call returns a new ByteString3.
        return ByteString3.copyFromUtf8(this.pageToken_);
    }

    @Override
    public String getParent() {
        return this.parent_;
    }

    @Override
    public ByteString3 getParentBytes() {
        return ByteString3.copyFromUtf8(this.parent_);
    }
}
