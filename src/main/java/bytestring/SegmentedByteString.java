/*
 * Presents the bytes held in a chain of Buffer segments as one immutable ByteString without
 * copying them. The constructor keeps each segment's array and records two tables in directory:
 * the running end offset of each segment, then each segment's start position inside its array.
 * getByte, rangeEquals, write, hashCode and toByteArray walk those tables directly, while the
 * other operations first copy everything into a flat ByteString through toByteString. Captured
 * segments are flagged shared, because their arrays are now referenced here as well.
 */
package bytestring;

import java.util.Arrays;

/** A byte string that could consist of multiple segments */
final class SegmentedByteString extends ByteString {
  transient final byte[][] segments;
  /**
   * For n segments, entries 0 to n-1 hold cumulative end offsets and n to 2n-1 hold start
   * positions; sizes 3, 5, 2 starting at 0, 4, 1 give [3, 8, 10, 0, 4, 1], and the last end offset
   * is the string's size.
   */
  transient final int[] directory;

  SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);

    // Validate that we can read 'byteCount' from 'buffer'.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      // An empty segment would repeat an end offset in directory, which the binary search in
      // segmentIndex relies on not happening.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += s.limit - s.pos;
      // The last segment may hold more bytes than byteCount needs, so its end is clamped:
      // byteCount 9 over sizes 3, 5, 2 records ends 3, 8, 9.
      if (offset > byteCount) {
        offset = byteCount;
      }
      directory[segmentCount] = offset;
      directory[segments.length + segmentCount] = s.pos;
      s.shared = true;
      segmentCount++;
    }
  }

  private int segmentIndex(int pos) {
    // Searching for pos + 1 finds the first segment whose end offset is greater than pos. With
    // ends 3, 8, 10, pos 2 matches end 3 at index 0, while pos 5 misses and ~i gives insertion
    // point 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  private ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    // For pos 5 this gives offset 3 and start 4, so the byte is read at index 5 - 3 + 4 = 6 of the
    // second array.
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public String base64() {
    return toByteString().base64();
  }

  @Override public String hex() {
    return toByteString().hex();
  }

  @Override public ByteString md5() {
    return toByteString().md5();
  }

  @Override public ByteString sha1() {
    return toByteString().sha1();
  }

  @Override public ByteString toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override public ByteString toAsciiUppercase() {
    return toByteString().toAsciiUppercase();
  }

  @Override void write(Buffer buffer) {
    int s = 0;
    int pos = 0;
    while (s < segments.length) {
      int segmentPos = directory[s + segments.length];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - pos;

      // New Segment objects wrap the same arrays instead of copying them. The first one becomes a
      // one-element ring when the buffer is empty, and later ones are pushed before head, which is
      // the ring's tail.
      Segment segment = new Segment(segments[s], segmentPos, segmentPos + segmentSize);
      if (buffer.head == null) {
        buffer.head = segment.next = segment.prev = segment;
      } else {
        buffer.head.prev.push(segment);
      }

      pos = nextSegmentOffset;
      s++;
    }
    buffer.size += pos;
  }

  @Override public String utf8() {
    return toByteString().utf8();
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    if (offset < 0) return false;
    if (offset > size() - byteCount) return false;

    int seg = segmentIndex(offset);
    while (byteCount > 0) {
      int segPos = seg == 0 ? 0 : directory[seg - 1];
      // The min works out to the bytes left in this segment after offset. With ends 3, 8, 10 and
      // starts 0, 4, 1, offset 5 compares 3 bytes from array index 6, then continues at index 1 of
      // the third array.
      int segByteCount = Math.min(byteCount, directory[seg] - segPos + segPos - offset);
      segPos = offset - segPos + directory[segments.length + seg];
      if (!other.rangeEquals(otherOffset, segments[seg], segPos, segByteCount)) {
        return false;
      }
      offset += segByteCount;
      otherOffset += segByteCount;
      byteCount -= segByteCount;
      seg++;
    }
    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) return false;

    int seg = segmentIndex(offset);
    while (byteCount > 0) {
      int segPos = seg == 0 ? 0 : directory[seg - 1];
      int segByteCount = Math.min(byteCount, directory[seg] - segPos + segPos - offset);
      segPos = offset - segPos + directory[segments.length + seg];
      if (!Util.rangeEquals(segments[seg], segPos, other, otherOffset, segByteCount)) {
        return false;
      }
      offset += segByteCount;
      otherOffset += segByteCount;
      byteCount -= segByteCount;
      seg++;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      if (that.size() == size() && rangeEquals(0, that, 0, size())) {
        return true;
      }
    }
    return false;
  }

  @Override public int hashCode() {
    int result = hash;
    // A cached value of 0 means not yet computed; the loop applies 31 * result + byte to every
    // byte in order, as a single loop over a flat array would.
    if (result != 0) return result;

    result = 1;
    int segPos = 0;
    for (int s = 0, segCount = segments.length; s < segCount; s++) {
      byte[] segment = segments[s];
      int segmentOffset = directory[segCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segPos;
      int segLimit = segmentOffset + segmentSize;
      for (int i = segmentOffset; i < segLimit; i++) {
        result = 31 * result + segment[i];
      }
      segPos = nextSegmentOffset;
    }
    return hash = result;
  }

  @Override public byte[] toByteArray() {
    int size = directory[segments.length - 1];
    byte[] result = new byte[size];

    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segmentOffset;
      System.arraycopy(segments[s], segmentPos, result, segmentOffset, segmentSize);
      segmentOffset = nextSegmentOffset;
    }
    return result;
  }

  @Override public String toString() {
    return toByteString().toString();
  }
}
