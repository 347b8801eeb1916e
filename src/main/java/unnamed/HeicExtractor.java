/*
 * Walks the top-level boxes of a HEIC stream until it reaches the box of type 1836086884. It then
 * publishes an image/heic track whose metadata records that box's byte ranges, and hands the rest
 * of the stream to a nested MotionVideoExtractor through input and output wrappers shifted by the
 * box's payload offset. read is a state machine over the state field: 0 reads a header, 1 skips a
 * body, 2 sets up the nested extractor, 3 delegates to it and 4 is finished.
 */
package unnamed;

import java.util.Objects;

public final class HeicExtractor implements Extractor {
   public ExtractorInput input;
   public ExtractorOutput output;
   public MotionVideoExtractor sampleQueue;
   public OffsetExtractorInput sampleReader;
   /**
    * Parser state from 0 to 4 as read steps through it; a seek to position 0 returns it to 0.
    */
   public int state = 0;
   public final ParsableBytes scratch;
   /**
    * Header bytes already consumed for the current box: 0 before the header is read, 8 for a plain
    * header, 16 when a 64-bit size follows.
    */
   public int headerSize;
   public int atomType;
   public long atomSize;
   /**
    * Input position just past the header of box 1836086884, or -1 until it is found; nested reads
    * and reported positions are shifted by this amount.
    */
   public long mdatStartPosition = -1L;

   public HeicExtractor() {
      // 16 bytes hold an 8-byte header plus an 8-byte extended size.
      this.scratch = new ParsableBytes(16);
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      return StateFactory.sniffHeader((DefaultExtractorInput)input, true);
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.output = output;
   }

   @Override
   public final void seek(long position, long timeUs) {
      // Seeking to position 0 restarts header parsing and drops the nested extractor; any other
      // position goes to the nested extractor only once delegation (state 3) has begun, and is
      // ignored before that.
      if(position == 0L) {
         this.state = 0;
         this.headerSize = 0;
         this.mdatStartPosition = -1L;
         if(this.sampleQueue != null) {
            this.sampleQueue = null;
         }
      } else if(this.state == 3) {
         MotionVideoExtractor sampleQueue = this.sampleQueue;
         sampleQueue.getClass();
         sampleQueue.seek(position, timeUs);
      }
   }

   @Override
   public final void release() {
      MotionVideoExtractor sampleQueue = this.sampleQueue;
      if(sampleQueue != null) {
         sampleQueue.getClass();
         this.sampleQueue = null;
      }
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder positionHolder) throws MalformedContentException {
      while(true) {
         switch(this.state) {
         case 1:
            // Skips the rest of a box that is not needed: its declared size minus the header bytes
            // already read, e.g. a 100-byte box with an 8-byte header skips 92.
            input.k((int)(this.atomSize - (long)this.headerSize));
            this.headerSize = 0;
            this.state = 0;
            break;
         case 2:
            // The nested extractor is created only once and reused on later passes through state
            // 2.
            if(this.sampleQueue == null) {
               MotionVideoExtractor tmp = new MotionVideoExtractor(8, DataChangeListener.NO_OP);
               this.sampleQueue = tmp;
            }

            OffsetExtractorInput reader = this.sampleReader = new OffsetExtractorInput(input, this.mdatStartPosition);
            // If the nested extractor rejects the data, the output is closed with an unseekable
            // map and parsing ends in state 4.
            if(!this.sampleQueue.sniff(reader)) {
               ExtractorOutput output = this.output;
               output.getClass();
               output.endTracks();
               this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
               this.state = 4;
               continue;
            }

            // The nested extractor's output is wrapped with the same offset, so the positions it
            // reports map back to positions in the file.
            this.sampleQueue.init(new OffsetExtractorOutput(this.mdatStartPosition, Objects.requireNonNull(this.output)));
            this.state = 3;
            break;
         case 3:
            // The offset reader is rebuilt when none exists or when the caller passes a different
            // input object from the previous call.
            if(this.sampleReader == null || input != this.input) {
               this.input = input;
               this.sampleReader = new OffsetExtractorInput(input, this.mdatStartPosition);
            }

            MotionVideoExtractor sampleQueue = this.sampleQueue;
            sampleQueue.getClass();
            int result = sampleQueue.read(this.sampleReader, positionHolder);
            // When the nested result is 1, the position it wrote is relative to the payload, so
            // the offset is added, e.g. 40 with an offset of 1000 becomes 1040.
            if(result == 1) {
               positionHolder.position += this.mdatStartPosition;
            }

            return result;
         case 4:
            return -1;
         case 0:
            // A non-zero headerSize means this box's header was already read on an earlier pass.
            if(this.headerSize == 0) {
               // Reads an 8-byte header (32-bit unsigned size, then 32-bit type); if input ends
               // here, the output is closed and parsing finishes.
               if(!input.e(this.scratch.getData(), 0, 8, true)) {
                  ExtractorOutput out = this.output;
                  out.getClass();
                  out.endTracks();
                  this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                  this.state = 4;
                  return -1;
               }

               this.headerSize = 8;
               this.scratch.setPosition(0);
               this.atomSize = this.scratch.readUnsignedInt();
               this.atomType = this.scratch.readInt();
            }

            // a size of 1 means the real size follows as a 64-bit value
            if(this.atomSize == 1L) {
               // The extended size goes into scratch bytes 8..15, right after the header, where
               // the read position already stands after the two header fields.
               input.readFully(this.scratch.getData(), 8, 8);
               this.headerSize += 8;
               this.atomSize = this.scratch.readUnsignedLong();
            }

            if(this.atomType == 1836086884) {
               long position = input.getPosition();
               this.mdatStartPosition = position;
               long headerLength = (long)this.headerSize;
               long totalSize = this.atomSize;
               // Records the box start (position minus header length), the payload start and the
               // payload length; e.g. a box at 500 with an 8-byte header and size 1000 gives 500,
               // 508 and 992.
               MotionPhotoInfo range = new MotionPhotoInfo(0L, position - headerLength, -9223372036854775807L, position, totalSize - headerLength);
               ExtractorOutput out = this.output;
               out.getClass();
               TrackOutput trackOutput = out.track(1024, 4);
               FormatBuilder formatBuilder = new FormatBuilder();
               formatBuilder.sampleMimeType = MediaUtil.normalizeMimeType("image/heic");
               formatBuilder.metadata = new MetadataContainer(new MetadataWrapper[]{range});
               SqlBuilder.outputFormat(formatBuilder, trackOutput);
               this.state = 2;
            } else {
               // Every other box type is skipped in state 1, which then returns to header reading.
               this.state = 1;
            }
            break;
         default:
            // Unknown state values are reported through InternalChecks.illegalState.
            InternalChecks.illegalState();
            return 0;
         }
      }
   }
}
