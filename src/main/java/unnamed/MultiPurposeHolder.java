package unnamed;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.common.zzg;

import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holder whose fields are used differently depending on {@link #kind}.
 */
public final class MultiPurposeHolder implements TimestampSeeker {
  public int size;
  public final int kind;
  public Object data;
  public Object storage;

  /**
   * Accepts "HTTP/1.x CODE[ reason]" or "ICY CODE[ reason]" and throws ProtocolException on
   * anything else. For example, "HTTP/1.1 404 Not Found" gives minor version 1, code from
   * characters 9 to 11 ("404"), a space at 12 and reason "Not Found". "ICY 200 OK" reads its code
   * from characters 4 to 6 and is treated as HTTP/1.0.
   */
  public static MultiPurposeHolder parseStatusLine(String statusLine) throws ProtocolException {
    int codeStart;
    HttpVersion httpVersion;
    if (statusLine.startsWith("HTTP/1.")) {
      codeStart = 9;
      // Requiring at least 9 characters makes charAt(8), and so charAt(7) below, safe to read.
      if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
        throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }
      int minorVersion = statusLine.charAt(7) - '0';
      if (minorVersion == 0) {
        httpVersion = HttpVersion.HTTP_1_0;
      } else {
        if (minorVersion != 1) {
          throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        httpVersion = HttpVersion.HTTP_1_1;
      }
    } else {
      if (!statusLine.startsWith("ICY ")) {
        throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }
      httpVersion = HttpVersion.HTTP_1_0;
      codeStart = 4;
    }
    int codeEnd = codeStart + 3;
    // Ensures three characters are present for the status code.
    if (statusLine.length() < codeEnd) {
      throw new ProtocolException("Unexpected status line: ".concat(statusLine));
    }
    int statusCode;
    try {
      statusCode = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
    } catch (NumberFormatException e) {
      throw new ProtocolException("Unexpected status line: ".concat(statusLine));
    }
    String reasonPhrase;
    // A line that ends right after the code, such as "HTTP/1.0 200", gets an empty reason. Any
    // further text must be separated by a space.
    if (statusLine.length() > codeEnd) {
      if (statusLine.charAt(codeEnd) != ' ') {
        throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }
      reasonPhrase = statusLine.substring(codeStart + 4);
    } else {
      reasonPhrase = "";
    }
    return new MultiPurposeHolder(httpVersion, statusCode, reasonPhrase);
  }

  public MultiPurposeHolder(HttpVersion protocol, int statusCode, String reasonPhrase) {
    this.data = protocol;
    this.size = statusCode;
    this.storage = reasonPhrase;
    this.kind = 2;
  }


  /**
   * Kind 3 holder: size keeps the packet id passed to readPacketTimestamp, and data gets a fresh
   * packet buffer.
   */
  public MultiPurposeHolder(int pid, TimestampAdjuster timestampAdjuster) {
    this.size = pid;
    this.storage = timestampAdjuster;
    this.data = new BitReader2();
    this.kind = 3;
  }

  /**
   * Kind 1 fills the index array with 999, which sorts after every valid slot 0–100, so after
   * Arrays.sort the used indices stay at the front. Kinds other than 1 and 4 leave data and
   * storage null, and a kind 0 holder needs scheme, host and port set on its fields before
   * toString.
   */
  public MultiPurposeHolder(int kind) {
    this.kind = kind;
    switch (this.kind) {
      case 1:
        this.storage = new int[101];
        this.data = new ArrayEntry[101];
        Arrays.fill((int[]) this.storage, 999);
        Arrays.fill((ArrayEntry[]) this.data, null);
        this.size = 0;
        return;
      case 4:
        this.storage = Collections.synchronizedMap(new IndexedMap(0));
        this.size = 0;
        return;
      default:
        return;
    }
  }

  @Override
  public SeekResult seekPosition(StreamReader extractorInput, long targetTimestamp) {
    long position = extractorInput.getPosition();
    // Reads at most 112800 bytes from the current position, which is 600 packets of 188 bytes, and
    // fewer near the end of input.
    int bytesToSearch = (int) Math.min(112800L, extractorInput.getLength() - position);
    BitReader2 BitReader2 =
        (BitReader2) this.data;
    BitReader2.setLimit(bytesToSearch);
    extractorInput.fillBuffer(0, BitReader2.getData(), bytesToSearch);
    int limit = BitReader2.limit;
    long lastPacketEnd = -1L;
    long lastTimestampPosition = -1L;
    long lastTimestamp = -9223372036854775807L;
    // Only whole 188-byte packets are examined; a trailing partial packet ends the search.
    while (BitReader2.bytesLeft() >= 188) {
      byte[] packetData = BitReader2.getData();
      int packetStart = BitReader2.getPosition();
      // Skip ahead to the next sync byte.
      while (packetStart < limit && packetData[packetStart] != 71) {
        packetStart++;
      }
      int packetEnd = packetStart + 188;
      if (packetEnd > limit) {
        break;
      }
      long readPacketTimestamp = TsPacketUtils.readPacketTimestamp(BitReader2, packetStart, this.size);
      // -9223372036854775807 serves here as the marker for a packet without a timestamp and for no
      // timestamp seen yet.
      if (readPacketTimestamp != -9223372036854775807L) {
        long unwrapTimestampClosest =
            ((TimestampAdjuster) this.storage)
                .unwrapTimestampClosest(readPacketTimestamp);
        // If the very first timestamp is already past the target, the result is -1 with that
        // timestamp. Otherwise the result is the position of the last timestamp found at or before
        // the target.
        if (unwrapTimestampClosest > targetTimestamp) {
          if (lastTimestamp == -9223372036854775807L) {
            return new SeekResult(-1, unwrapTimestampClosest, position);
          }
          return new SeekResult(0, -9223372036854775807L, position + lastTimestampPosition);
        } else if (100000 + unwrapTimestampClosest > targetTimestamp) {
          return new SeekResult(0, -9223372036854775807L, position + packetStart);
        } else {
          lastTimestamp = unwrapTimestampClosest;
          lastTimestampPosition = (long) packetStart;
        }
      }
      BitReader2.setPosition(packetEnd);
      lastPacketEnd = (long) packetEnd;
    }
    // When the data runs out before passing the target, -2 reports the last timestamp seen with
    // the position after the last whole packet. If no timestamp was seen, NONE is returned.
    return lastTimestamp != -9223372036854775807L ? new SeekResult(-2, lastTimestamp, position + lastPacketEnd) : SeekResult.NONE;
  }

  @Override
  public void reset() {
    BitReader2 BitReader2 =
        (BitReader2) this.data;
    byte[] bArr = ChannelMasks.BLANK_PACKET;
    BitReader2.getClass();
    BitReader2.load(bArr.length, bArr);
  }

  /**
   * Precondition: i lies in 0..100. If slot i is already used, the loop removes i from the first
   * size indices by shifting later ones left and then shrinks size, so each slot appears once. For
   * example, with indices [2,5,999…] and size 2, adding 5 again compacts to [2,999…] with size 1,
   * then appends 5 and sorts back to [2,5,999…].
   */
  public void addEntry(int i, ArrayEntry entry) {
    int[] indices = (int[]) this.storage;
    ArrayEntry[] entries = (ArrayEntry[]) this.data;
    ArrayEntry existing = entries[i];
    if (existing != null) {
      entries[i] = null;
      int dst = 0;
      int src = 0;
      while (dst < this.size) {
        if (i == indices[dst]) {
          indices[dst] = 999;
          src++;
        }
        if (dst != src) {
          indices[dst] = indices[src];
        }
        dst++;
        src++;
      }
      this.size--;
    }
    entries[i] = entry;
    indices[this.size++] = i;
    // Sorts all 101 slots; the 999 fillers stay at the end.
    Arrays.sort(indices);
  }

  /**
   * A duplicate tag fails through ThrowHelper.fail and keeps the existing callback. size becomes 1
   * in onCreate2, so a callback added after that is also passed to an OverlayEventTask posted on
   * the main looper.
   */
  public void addCallback(String str, LifecycleCallback lifecycleCallback) {
    Map map = (Map) this.storage;
    if (!map.containsKey(str)) {
      map.put(str, lifecycleCallback);
      if (this.size > 0) {
        new zzg(Looper.getMainLooper()).post(
            new OverlayEventTask(this, lifecycleCallback, str, 9));
        return;
      }
      return;
    }
    ThrowHelper.fail(
        StringFormatter.buildMessage("LifecycleCallback with tag ", str,
            " already added to this fragment.", new StringBuilder(str.length() + 59)));
  }

  /**
   * Each callback receives the sub-bundle stored under its own tag, or null when no bundle was
   * given.
   */
  public void onCreate2(Bundle bundle) {
    this.size = 1;
    this.data = bundle;
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.storage).entrySet()) {
      ((LifecycleCallback) entry.getValue()).onCreate(
          bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
    }
  }

  /**
   * Mirrors onCreate2: each callback writes into a fresh bundle that is saved under its tag. A
   * null bundle saves nothing.
   */
  public void onSaveInstanceState2(Bundle bundle) {
    if (bundle != null) {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.storage).entrySet()) {
        Bundle bundle2 = new Bundle();
        ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
        bundle.putBundle((String) entry.getKey(), bundle2);
      }
    }
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 0:
        StringBuilder sb = new StringBuilder();
        sb.append((String) this.storage);
        sb.append("://");
        if (((String) this.data).indexOf(':') != -1) {
          sb.append('[');
          sb.append((String) this.data);
          sb.append(']');
        } else {
          sb.append((String) this.data);
        }
        String scheme = (String) this.storage;
        int defaultPort = 80;
        int port =
            this.size == -1 ? (scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1) : this.size;
        String schemeName = (String) this.storage;
        if (!schemeName.equals("http")) {
          if (schemeName.equals("https")) {
            defaultPort = 443;
          } else {
            defaultPort = -1;
          }
        }
        if (port != defaultPort) {
          sb.append(':');
          sb.append(port);
        }
        return sb.toString();
      // Rebuilds the status line. An empty reason leaves a trailing space ("HTTP/1.0 200 "), and
      // lines parsed from ICY come back as HTTP/1.0.
      case 2:
        StringBuilder statusLine = new StringBuilder();
        String string = (String) this.storage;
        statusLine.append((HttpVersion) this.data == HttpVersion.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
        statusLine.append(' ');
        statusLine.append(this.size);
        statusLine.append(' ');
        statusLine.append(string);
        return statusLine.toString();
      default:
        return super.toString();
    }
  }
}
