/*
 * Stores data on disk as numbered segment files named key.index.suffix, so one key can hold
 * several appended pieces. Writes are queued and applied one at a time by a background thread
 * started in the constructor. Callers therefore return before the data reaches disk, and a read
 * right after put or append may not see it yet. Reads list the directory for the key's segments,
 * sort them by index, and either concatenate them or open one directly. write and every reading or
 * deleting method synchronize on the one shared instance, so a directory listing never overlaps a
 * write in progress.
 */
package com.lorvelia.supreme.sdk.net.cache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

class FileCache {

    private File directory = null;
    /**
     * The last dot-separated part of each file name; only files ending in it are treated as cache
     * entries.
     */
    private String suffix;

    private static FileCache instance;

    /**
     * Orders segment files by the number between the first and second dots, compared numerically:
     * key.2 sorts before key.10 (2 - 10 = -8), whereas a string sort would put 10 first.
     */
    private Comparator indexOrder = new Comparator(){

        @Override
        public int compare(Object arg0, Object arg1) {
            return compareIndexes((File) arg0, (File) arg1);
        }

        public int compareIndexes(File arg0, File arg1) {
            String name0 = arg0.getName();
            String name1 = arg1.getName();

            String[] split0 = name0.split("\\.");
            String[] split1 = name1.split("\\.");
            return Integer.parseInt(split0[1]) - Integer.parseInt(split1[1]);
        }
    };

    /**
     * One queued write; its stream is consumed and closed by writeToFile when the writer thread
     * runs it.
     */
    static class WriteRequest {

        /**
         * PUT replaces all of the key's segments with a single segment 0, and APPEND adds a
         * segment after the highest existing index.
         */
        enum WriteMode {PUT, APPEND}

        String key;
        InputStream stream;
        WriteMode mode;

        WriteRequest(String key, InputStream stream, WriteMode mode) {
            this.key = key;
            this.stream = stream;
            this.mode = mode;
        }
    }

    /**
     * An effectively unbounded FIFO queue, so put blocks only if interrupted, and writes are
     * applied in submission order.
     */
    private LinkedBlockingQueue<WriteRequest> writeQueue = new LinkedBlockingQueue<>();

    private FileCache(File dir, String suffix) {
        this.suffix = suffix;
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.directory = dir;

        // The writer loop never exits; an interrupt is only logged and the thread goes back to
        // waiting, so one thread serves all queued writes.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        WriteRequest request = writeQueue.take();
                        FileCache.this.write(request);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void put(String key, String content) {
        // Encodes with the platform default charset, which matches the default charset readString
        // decodes with.
        put(key, new ByteArrayInputStream(content.getBytes()));
    }

    public void put(String key, InputStream content) {
        try {
            writeQueue.put(new WriteRequest(key, content, WriteRequest.WriteMode.PUT));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void append(String key, InputStream stream) {
        try {
            writeQueue.put(new WriteRequest(key, stream, WriteRequest.WriteMode.APPEND));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on the writer thread. If the directory listing returns null, the request is
     * dropped without writing.
     */
    private synchronized void write(WriteRequest request) {
        String key = request.key;
        InputStream stream = request.stream;
        File[] results = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches(key + "\\.[0-9]+\\." + suffix);
            }
        });

        // Starting at -1 means a key with no segments gets index 0 on append; with segments 0, 1
        // and 2 present, the new segment is 3.
        int maxIndex = -1;
        if (results != null) {
            switch (request.mode) {
                case APPEND:
                    for (File result : results) {
                        String[] sp = result.getName().split("\\.");
                        // A name whose index does not parse keeps -1, so it cannot raise maxIndex.
                        int index = -1;
                        try {
                            index = Integer.parseInt(sp[1]);
                        } catch (Exception e) {
                        }
                        if (index >= maxIndex) {
                            maxIndex = index;
                        }
                    }
                    File file = new File(directory, key + "." + (maxIndex + 1) + "." + suffix);
                    writeToFile(file, stream);
                    break;
                case PUT:
                    // Old segments are deleted before segment 0 is written, so after a successful
                    // PUT exactly one segment holds the content.
                    for (File result : results) {
                        result.delete();
                    }
                    file = new File(directory, key + "." + 0 + "." + suffix);
                    writeToFile(file, stream);
                    break;
            }
        }
    }

    public void append(String key, String content) {
        append(key, new ByteArrayInputStream(content.getBytes()));
    }


    /**
     * Concatenates all segments in index order into one SequenceInputStream. When no files match,
     * it still returns a stream that reads as empty; it returns null only if the listing fails or
     * a file cannot be opened.
     */
    public synchronized InputStream getStreams(String key) {
        InputStream stream = null;
        File[] results = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches(key + "\\.[0-9]+\\." + suffix);
            }
        });
        if (results != null) {
            try {
                List<File> resultList = Arrays.asList(results);
                Collections.sort(resultList, indexOrder);
                Vector<InputStream> data = new Vector<>();
                for (File f : resultList) {
                    data.add(new FileInputStream(f));
                }
                Enumeration<InputStream> en = data.elements();
                stream = new SequenceInputStream(en);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return stream;
    }

    /**
     * 每次只读取一个文件
     */
    public synchronized InputStream getStream(String key, int index) {
        // Opens exactly one segment by its index, returning null when that file is absent.
        File file = new File(directory, key + "." + index + "." + suffix);
        if (file.exists() && file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public synchronized String getString(String key, int index) {
        InputStream is = getStream(key, index);
        return is != null ? readString(is) : null;
    }

    /**
     * Reads every segment back as one string, with line breaks dropped as described at readString.
     */
    public synchronized String getString(String key) {
        InputStream is = getStreams(key);
        return is != null ? readString(is) : null;
    }

    /**
     * Joins lines with their terminators dropped, so stored text a\nb reads back as ab. It closes
     * the stream, and on any exception it returns null.
     */
    public String readString(InputStream is) {
        String content = null;
        try {
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            StringBuffer buffer = new StringBuffer();
            String line = null;
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            is.close();
            br.close();
            content = buffer.toString();
            // Runs after toString has already copied the text, so it does not change the returned
            // content.
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Deletes every segment of the key immediately rather than through the queue, so a write still
     * waiting in the queue can recreate files afterwards.
     */
    public synchronized void remove(String key) {
        File[] results = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches(key + "\\.[0-9]+\\." + suffix);
            }
        });
        if (results != null) {
            for (File f : results) {
                f.delete();
            }
        }
    }

    /**
     * Deletes one segment without renumbering the rest, so the next append still goes after the
     * highest index left.
     */
    public synchronized void removeAt(String key, int index) {
        File file = new File(directory, key + "." + index + "." + suffix);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Matches only names whose key part is ASCII letters, such as abc.0 plus the suffix, so keys
     * containing digits or other characters are left in place.
     */
    public synchronized void clear() {
        File[] results = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches("[a-zA-Z]+\\.[0-9]+\\." + suffix);
            }
        });
        if (results != null) {
            for (File f : results) {
                f.delete();
            }
        }
    }

    /**
     * Returns the key's segment indexes in ascending order; for example, files k.0, k.3 and k.1
     * give [0, 1, 3]. Returns an empty array if the listing fails.
     */
    public synchronized int[] getIndexes(final String key) {
        int[] indexes = new int[0];
        File[] results = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches(key + "\\.[0-9]+\\." + suffix);
            }
        });
        if (results != null) {
            Arrays.sort(results, indexOrder);
            indexes = new int[results.length];
            for (int i = 0; i < results.length; i++) {
                String[] sp = results[i].getName().split("\\.");
                indexes[i] = Integer.parseInt(sp[1]);
            }
        }
        return indexes;
    }

    /**
     * True once at least one segment file exists; a queued write that has not run yet does not
     * count.
     */
    public synchronized boolean exists(String key) {
        File[] results = directory.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isFile()
                        && pathname.getName().matches(key + "\\.[0-9]+\\." + suffix);
            }
        });
        return results != null && results.length > 0;
    }

    /**
     * Later calls return the first instance and ignore their dir and suffix arguments.
     */
    public static synchronized FileCache getInstance(File dir, String suffix) {
        if (instance == null) {
            instance = new FileCache(dir, suffix);
        }
        return instance;
    }

    /**
     * Truncates the file and copies until read returns 0 or -1. The input stream is closed
     * here when the copy ends.
     */
    private void writeToFile(File f, InputStream content) {//InputStream可能来自内存或者缓冲区
        FileOutputStream fos = null;
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            fos = new FileOutputStream(f);
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = content.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            fos = null;
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // A failed copy deletes the partial file, so a failed PUT leaves the key with no
            // segments at all.
            f.delete();
        } finally {
            try {
                content.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
