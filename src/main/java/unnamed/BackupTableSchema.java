/*
 * Describes how one backup table maps between an iOS table name and an Android table name, which
 * column identifies a row, which fields it carries, a label and an icon resource id, three
 * switches and an optional collection name. The constructor decodes the switches and the
 * collection once from a bit mask, and plain getters expose them. equals, hashCode and toString
 * cover all ten fields, so two schemas built from the same arguments work as the same map key.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class BackupTableSchema {
    public final String iosTable;
    public final String androidTable;
    public final String uniqueIdColumn;
    /**
     * Raw list stored by reference as passed; getFields returns that same list with an unchecked
     * BackupField element type, so changes made by either side are shared.
     */
    public final List fields;
    public final boolean isSingleton;
    public final boolean importAndroidOnly;
    public final boolean resetOnReplace;
    public final String firebaseCollection;
    public final int labelRes;
    public final int iconRes;

    /**
     * Only bits 16, 32, 64 and 128 of flags are read, and each is inverted: a clear bit turns the
     * option on. For example, flags 0 gives isSingleton, importAndroidOnly and resetOnReplace all
     * true and firebaseCollection "water", while flags 144 (16 + 128) gives isSingleton false and
     * firebaseCollection null, with the other two still true.
     */
    public BackupTableSchema(String iosTable, String androidTable, String uniqueIdColumn, List fields, int labelRes, int iconRes, int flags) {
        boolean z = (flags & 16) == 0;

        boolean z2 = (flags & 32) == 0;

        boolean z3 = (flags & 64) == 0;

        // Setting bit 128 is the only way to get a null collection, which is why equals and
        // hashCode guard this field alone against null.
        String str2 = (flags & 128) == 0 ? "water" : null;
        this.iosTable = iosTable;
        this.androidTable = androidTable;
        this.uniqueIdColumn = uniqueIdColumn;
        this.fields = fields;
        this.isSingleton = z;
        this.importAndroidOnly = z2;
        this.resetOnReplace = z3;
        this.firebaseCollection = str2;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public String getIosTable() {
        return this.iosTable;
    }

    public String getAndroidTable() {
        return this.androidTable;
    }

    public String getUniqueIdColumn() {
        return this.uniqueIdColumn;
    }

    public List<BackupField> getFields() {
        return this.fields;
    }

    public boolean getImportAndroidOnly() {
        return this.importAndroidOnly;
    }

    public boolean getResetOnReplace() {
        return this.resetOnReplace;
    }

    public String getFirebaseCollection() {
        return this.firebaseCollection;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupTableSchema)) {
            return false;
        }
        // iosTable, androidTable, uniqueIdColumn and fields are dereferenced without null checks,
        // so a schema holding null in any of them throws NullPointerException here and in
        // hashCode.
        BackupTableSchema backupTableSchema = (BackupTableSchema) obj;
        if (!this.iosTable.equals(backupTableSchema.iosTable) || !this.androidTable.equals(backupTableSchema.androidTable)
            || !this.uniqueIdColumn.equals(backupTableSchema.uniqueIdColumn)
            || !this.fields.equals(backupTableSchema.fields)
            || this.isSingleton != backupTableSchema.isSingleton
            || this.importAndroidOnly != backupTableSchema.importAndroidOnly
            || this.resetOnReplace != backupTableSchema.resetOnReplace) {

            return false;
        }
        return Objects.equals(this.firebaseCollection, backupTableSchema.firebaseCollection) && this.labelRes == backupTableSchema.labelRes && this.iconRes == backupTableSchema.iconRes;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step; a null firebaseCollection contributes 0.
        int result = this.iosTable.hashCode();
        result = result * 31 + this.androidTable.hashCode();
        result = result * 31 + this.uniqueIdColumn.hashCode();
        result = result * 31 + this.fields.hashCode();
        result = result * 31 + Boolean.hashCode(this.isSingleton);
        result = result * 31 + Boolean.hashCode(this.importAndroidOnly);
        result = result * 31 + Boolean.hashCode(this.resetOnReplace);
        result = result * 31 + (this.firebaseCollection == null ? 0 : this.firebaseCollection.hashCode());
        result = result * 31 + Integer.hashCode(this.labelRes);
        return result * 31 + Integer.hashCode(this.iconRes);
    }

    @Override
    public String toString() {
        String str = this.iosTable;
        String str2 = this.androidTable;
        String str3 = this.uniqueIdColumn;
        List list = this.fields;
        boolean z = this.isSingleton;
        boolean z2 = this.importAndroidOnly;
        boolean z3 = this.resetOnReplace;
        String str4 = this.firebaseCollection;
        int i = this.labelRes;
        int i2 = this.iconRes;
        StringBuilder v = new StringBuilder("BackupTableSchema(iosTable=").append(str).append(", androidTable=").append(str2).append(", uniqueIdColumn=");
        v.append(str3);
        v.append(", fields=");
        v.append(list);
        v.append(", isSingleton=");
        v.append(z);
        v.append(", importAndroidOnly=");
        v.append(z2);
        v.append(", resetOnReplace=");
        v.append(z3);
        v.append(", firebaseCollection=");
        v.append(str4);
        v.append(", labelRes=");
        v.append(i);
        v.append(", iconRes=");
        v.append(i2);
        v.append(")");
        return v.toString();
    }
}
