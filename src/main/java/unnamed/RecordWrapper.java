/*
 * Wraps a gh8 record so that equals and hashCode both delegate to the record, which keeps the hash
 * codes of equal wrappers equal.
 */
package unnamed;

public final class RecordWrapper implements yd1 {
    public final gh8 recordContract;

    public RecordWrapper(gh8 recordContract) {
        this.recordContract = recordContract;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can match; a null obj gives a null class, so equals
        // returns false.
        Class cls = obj != null ? obj.getClass() : null;
        if (RecordWrapper.class.equals(cls)) {
            RecordWrapper other = (RecordWrapper) obj;
            if (this.recordContract.equals(other.recordContract)) {
                return true;
            }
        }
        return false;
    }

    public final gh8 getRecord() {
        return this.recordContract;
    }

    @Override
    public final int hashCode() {
        return this.recordContract.hashCode();
    }
}
