/*
 * Holds one embedded picture and its descriptive fields; parseFrom reads them from a ParsableBytes
 * in a fixed order. As metadata it hands only the picture type and raw image bytes to a
 * FrameOutput. equals compares every field, the image by content, and hashCode mixes the same
 * fields, so equal frames get equal hashes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MetadataWrapper {
   public final int pictureType;
   public final String mimeType;
   public final String description;
   public final int width;
   public final int height;
   public final int colorDepth;
   public final int colorCount;
   public final byte[] imageData;

   public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] imageData) {
      this.pictureType = pictureType;
      this.mimeType = mimeType;
      this.description = description;
      this.width = width;
      this.height = height;
      this.colorDepth = colorDepth;
      this.colorCount = colorCount;
      this.imageData = imageData;
   }

   /**
    * The order is: picture type, length-prefixed ASCII MIME type (normalized by TextUtil),
    * length-prefixed UTF-8 description, width, height, color depth, color count, then
    * length-prefixed image bytes. For example, a prefix of 9 reads the next nine bytes as the MIME
    * string.
    */
   public static PictureFrame parseFrom(ParsableBytes data) {
      int pictureType = data.readInt();
      String mimeType = TextUtil.normalize(data.readString(data.readInt(), StandardCharsets.US_ASCII));
      String description = data.readString(data.readInt(), StandardCharsets.UTF_8);
      int width = data.readInt();
      int height = data.readInt();
      int colorDepth = data.readInt();
      int colorCount = data.readInt();
      int dataLength = data.readInt();
      // A negative length makes this allocation throw NegativeArraySizeException before any image
      // bytes are read.
      byte[] imageData = new byte[dataLength];
      // Fills the whole new array, starting at index 0.
      data.readBytes(0, imageData, dataLength);
      return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, imageData);
   }

   @Override
   public void onSampleMetadata(FrameOutput receiver) {
      byte[] imageData = this.imageData;
      receiver.addPicture(this.pictureType, imageData);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // matches starts false and becomes true only when every check below passes; each nested
         // reassignment keeps it false along the way.
         boolean noMatch = false;
         if (other == null || PictureFrame.class != other.getClass()) {
            return false;
         }

         PictureFrame otherFrame = (PictureFrame)other;
         boolean matches = noMatch;
         if (this.pictureType == otherFrame.pictureType) {
            matches = noMatch;
            if (this.mimeType.equals(otherFrame.mimeType)) {
               matches = noMatch;
               if (this.description.equals(otherFrame.description)) {
                  matches = noMatch;
                  if (this.width == otherFrame.width) {
                     matches = noMatch;
                     if (this.height == otherFrame.height) {
                        matches = noMatch;
                        if (this.colorDepth == otherFrame.colorDepth) {
                           matches = noMatch;
                           if (this.colorCount == otherFrame.colorCount) {
                              matches = noMatch;
                              if (Arrays.equals(this.imageData, otherFrame.imageData)) {
                                 matches = true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         return matches;
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier chain seeded with 17, since 527 is 17 times 31. For example, pictureType 3
      // gives (527 + 3) * 31 = 16430 before HashUtil.addHash mixes in the two strings.
      int hash = ((((HashUtil.addHash(HashUtil.addHash((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31
                  + this.height) * 31
               + this.colorDepth) * 31
            + this.colorCount) * 31;
      // Image bytes are hashed by content, to agree with the Arrays.equals check in equals.
      return Arrays.hashCode(this.imageData) + hash;
   }

   @Override
   public String toString() {
      // Shows only the MIME type and description, leaving out the dimensions and image bytes.
      return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
   }
}
