package unnamed;

/**
 * A mutable pair of an optional section and a required field. Equality compares both parts by
 * reference.
 */
public final class SectionCustomEventFieldMapping {
    public CustomEventSection section;
    public CustomEventField field;

    public SectionCustomEventFieldMapping(CustomEventSection section, CustomEventField field) {
        // A null field throws NullPointerException here and in setField; the section may be null.
        field.getClass();
        this.section = section;
        this.field = field;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionCustomEventFieldMapping)) {
            return false;
        }
        SectionCustomEventFieldMapping other2 = (SectionCustomEventFieldMapping) other;
        // Uses ==, so two distinct section or field objects never match even if they would compare
        // equal themselves.
        return this.section == other2.section && this.field == other2.field;
    }

    public final CustomEventField getField() {
        return this.field;
    }

    public final CustomEventSection getSection() {
        return this.section;
    }

    @Override
    public final int hashCode() {
        CustomEventSection section = this.section;
        // With a null section the hash is just field.hashCode(); otherwise it is 31 times the
        // section hash plus the field hash. Changing either part after the pair is put in a
        // hash-based set changes its hash.
        return this.field.hashCode() + ((section == null ? 0 : section.hashCode()) * 31);
    }

    public final void setField(CustomEventField field) {
        field.getClass();
        this.field = field;
    }

    public final void setSection(CustomEventSection section) {
        this.section = section;
    }

    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
