/*
 * Holds an immutable latitude and longitude pair that is checked on construction: latitude must
 * lie in -90 to 90 and longitude in -180 to 180, inclusive, or the Preconditions.checkArgument
 * check fails. Equality compares both floats exactly and requires the same class.
 */
package unnamed;

public final class LatLng implements MetadataWrapper {
   public final float latitude;
   public final float longitude;

   public LatLng(float latitude, float longitude) {
      // NaN fails every comparison, so it is rejected too; LatLng(90f, 180f) passes, while
      // LatLng(90.5f, 0f) does not.
      Preconditions.checkArgument("Invalid latitude or longitude", latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F);
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj != null && LatLng.class == obj.getClass()) {
         LatLng other = (LatLng)obj;
         if (this.latitude == other.latitude && this.longitude == other.longitude) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Seeds with 17 * 31 = 527, so hash = (h(latitude) + 527) * 31 + h(longitude).
      int result = (Float.valueOf(this.latitude).hashCode() + 527) * 31;
      return Float.valueOf(this.longitude).hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("xyz: latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);

      return builder.toString();
   }
}
