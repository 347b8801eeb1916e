/*
 * Holds backup metadata together with rows of JSON objects grouped under string keys, with
 * value-based equality, hashing and a readable string form. Two contents are equal when their
 * metadata match, with two nulls counting as equal, and their row maps are equal entry by entry.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BackupContent {
   public final BackupMetadata metadata;
   public final LinkedHashMap rowsByIosTable;

   public BackupContent(BackupMetadata metadata, LinkedHashMap rowsByIosTable) {
      this.metadata = metadata;
      this.rowsByIosTable = rowsByIosTable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BackupContent) {
            BackupContent content = (BackupContent)other;
            if (!Objects.equals(this.metadata, content.metadata) || !this.rowsByIosTable.equals(content.rowsByIosTable)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final BackupMetadata getMetadata() {
      return this.metadata;
   }

   /**
    * Returns the stored map itself under its typed view, so changes made through the result also
    * change this object's equality and hash.
    */
   public final Map<String, List<JsonObject>> getRowsByIosTable() {
      return this.rowsByIosTable;
   }

   @Override
   public final int hashCode() {
      // Null metadata hashes as 0; for example, a metadata hash of 2 and a map hash of 5 give 5 +
      // 2 * 31 = 67.
      BackupMetadata metadata = this.metadata;
      int hash;
      if (metadata == null) {
         hash = 0;
      } else {
         hash = metadata.hashCode();
      }

      return this.rowsByIosTable.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      return "BackupContent(metadata=" + this.metadata + ", rowsByIosTable=" + this.rowsByIosTable + ")";
   }
}
