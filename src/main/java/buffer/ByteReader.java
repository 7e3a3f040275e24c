package buffer;

import androidx.emoji2.text.flatbuffer.Utf8;
import java.nio.ByteBuffer;

public abstract class ByteReader {
    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int position;

    public ByteReader() {
        // Sets up the shared default UTF-8 codec on first use.
        Utf8.getDefault();
    }

    // Reads a short relative to offset, or 0 when index is past limit.
    public final int readShort(int index) {
        // An index equal to limit already counts as out of range and returns 0.
        if (index < limit) {
            return buffer.getShort(offset + index);
        }
        return 0;
    }
}
