/*
 * Recycles byte arrays up to a total byte budget. Each returned array sits in two lists at once:
 * buffersBySize, kept in ascending length order for lookup, and recentBuffers, in return order for
 * eviction. currentSize is the sum of their lengths. getBuf takes the first, and so shortest,
 * array at least len long, or allocates a new one. returnBuf files an array, then trim drops the
 * oldest until the budget holds. All three methods synchronize on the pool.
 */
package app.network2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 维护一个byte数组缓存池
 *
 */
public class ByteArrayPool {
    /**
     * 按数组长度从小-大排序
     */
    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };
    /**
     * 最近使用过的缓存
     */
    public List<byte[]> recentBuffers = new LinkedList<byte[]>();
    /**
     * 根据数组长度排序的缓存列表
     */
    public List<byte[]> buffersBySize = new ArrayList<byte[]>(64);

    public int currentSize = 0;

    /**
     * 最大缓存空间
     */
    public final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * @return 申请一个缓存用于输入或读取数据
     */
    public synchronized byte[] getBuf(int len) {
        // Example: with pooled lengths 4 and 16, getBuf(10) skips 4 and hands out the 16-byte
        // array, so callers must not assume buf.length equals len.
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            if (buf.length >= len) {
                // 取到正确长度的缓存
                currentSize -= buf.length;
                buffersBySize.remove(i);
                recentBuffers.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /**
     * 归还缓存
     */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        recentBuffers.add(buf);
        int pos = Collections.binarySearch(buffersBySize, buf, SIZE_COMPARATOR);
        if (pos < 0) {
            // 插入位置
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        trim();
    }

    /**
     * 超过缓存容量按时间顺序移除较久的缓存
     */
    public final synchronized void trim() {
        // Example: with a limit of 32 and arrays of 16 and 16 pooled, returning an 8-byte array
        // makes the total 40, so the oldest 16 goes and 24 remains.
        while (currentSize > sizeLimit) {
            byte[] buf = recentBuffers.remove(0);
            buffersBySize.remove(buf);
            currentSize -= buf.length;
        }
    }

}
