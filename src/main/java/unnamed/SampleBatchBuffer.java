package unnamed;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends hr2 {

   public long lastSampleTimeUs;
   public int sampleCount;
   public int maxSampleCount;

   public SampleBatchBuffer(int bufferReplacementMode) {
      super(bufferReplacementMode);
   }

   @Override
   public void f() {
      // Only sampleCount is reset; lastSampleTimeUs and maxSampleCount keep their values until the
      // next append.
      super.f();
      sampleCount = 0;
   }

   public long getFirstSampleTimeUs() {
      // f is set from the first appended sample.
      return f;
   }

   public long getLastSampleTimeUs() {
      return lastSampleTimeUs;
   }

   public int getSampleCount() {
      return sampleCount;
   }

   /**
    * Appends a {@link hr2} sample to this batch. If the batch already holds samples, the append
    * fails when the maximum sample count is reached or when the data would grow beyond 3072000
    * bytes.
    *
    * @param sample The {@link hr2} to append.
    * @return {@code true} if the {@code sample} was appended, {@code false} otherwise.
    */
   public boolean tryAppend(hr2 sample) {
     r63.n(!sample.e(1073741824));
     r63.n(!sample.e(268435456));
     r63.n(!sample.e(4));

      // The first sample is always taken, even above the size limit or with maxSampleCount still
      // 0.
      if (hasSamples()) {
         if (sampleCount >= maxSampleCount) {
            return false;
         }
         ByteBuffer data = sample.d;
         if (data != null
                 && this.d != null
                 && this.d.position() + data.remaining() > 3072000) {
            return false;
         }
      }

      sampleCount++;
      if (sampleCount == 1) {
         f = sample.f;

         // Only the first sample's flag 1 is copied onto the batch.
         if (sample.e(1)) {
           setFlags(1);
         }
      }
      ByteBuffer data = sample.d;
      if (data != null) {
        h(data.remaining());
        // The put consumes all remaining bytes of data, advancing both buffers' positions.
        this.d.put(data);
      }
      lastSampleTimeUs = sample.f;
      return true;
   }

   /** Returns true if the buffer already contains one or more samples. */
   public boolean hasSamples() {
      return sampleCount > 0;
   }

   /**
    * Sets the maximum number of samples that can be written to the buffer.
    *
    * @param maxSampleCount The maximum number of samples that can be written to the buffer.
    */
   public void setMaxSampleCount(int maxSampleCount) {
     r63.n(maxSampleCount > 0);
      this.maxSampleCount = maxSampleCount;
   }

}
