package com.sd.lib.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * A named logger, one instance per subclass ({@link #get(Class)}): it writes to logcat and, once
 * {@link #openLogFile(Context, int)} ran, to a file of the day's folder under the app's files
 * ({@code flogger/yyyyMMdd/<class name>.log}).
 */
public abstract class FLogger
{
    private static final String DIR_NAME = "flogger";
    private static final Map<Class<?>, FLogger> MAP_LOGGER = new HashMap<>();
    private static Level sGlobalLevel;

    private final Logger mLogger;
    private FileHandler mFileHandler;

    protected FLogger()
    {
        mLogger = Logger.getLogger(getClass().getName());
        mLogger.setUseParentHandlers(false);
        for (Handler handler : mLogger.getHandlers())
        {
            if (handler instanceof LogcatHandler)
                mLogger.removeHandler(handler);
        }
        mLogger.addHandler(new LogcatHandler(getClass().getSimpleName()));
    }

    /** Called once, when {@link #get(Class)} creates the logger: set its level and file here. */
    protected abstract void onCreate();

    /** The logger of the class, created on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends FLogger> T get(Class<T> clazz)
    {
        FLogger logger = MAP_LOGGER.get(clazz);
        if (logger == null)
        {
            try
            {
                final Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                logger = constructor.newInstance();
            } catch (ReflectiveOperationException e)
            {
                throw new IllegalArgumentException("cannot create logger " + clazz.getName(), e);
            }
            MAP_LOGGER.put(clazz, logger);
            logger.onCreate();
            if (sGlobalLevel != null)
                logger.setLevel(sGlobalLevel);
        }
        return (T) logger;
    }

    /** Sets the level of every logger, also of those created later; null stops forcing one. */
    public static synchronized void setGlobalLevel(Level level)
    {
        sGlobalLevel = level;
        if (level == null)
            return;
        for (FLogger item : MAP_LOGGER.values())
            item.setLevel(level);
    }

    /** Closes the files of all loggers and forgets them; they are made again on their next use. */
    public static synchronized void clearLogger()
    {
        for (FLogger item : MAP_LOGGER.values())
            item.closeLogFile();
        MAP_LOGGER.clear();
    }

    /** Closes the loggers' files and deletes every log file; true when all were deleted. */
    public static synchronized boolean deleteLogFile(Context context)
    {
        if (context == null)
            return false;
        for (FLogger item : MAP_LOGGER.values())
            item.closeLogFile();
        final File dir = getLogDir(context);
        return !dir.exists() || deleteFile(dir);
    }

    public final void setLevel(Level level)
    {
        mLogger.setLevel(level);
    }

    /** The level set on this logger; null while none is set. */
    public final Level getLevel()
    {
        return mLogger.getLevel();
    }

    /**
     * Also writes to today's log file of this logger, which holds at most limitMB megabytes. A
     * failure to open the file leaves logcat output alone.
     */
    public final synchronized void openLogFile(Context context, int limitMB)
    {
        if (mFileHandler != null || context == null)
            return;
        final File dir = new File(getLogDir(context), new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        if (!dir.exists() && !dir.mkdirs())
            return;
        try
        {
            final String pattern = new File(dir, getClass().getSimpleName() + ".log").getAbsolutePath();
            mFileHandler = new FileHandler(pattern, limitMB * 1024 * 1024, 1, true);
            mFileHandler.setFormatter(new LineFormatter());
            mLogger.addHandler(mFileHandler);
        } catch (IOException e)
        {
            Log.e(getClass().getSimpleName(), "openLogFile failed", e);
        }
    }

    public final synchronized void closeLogFile()
    {
        if (mFileHandler != null)
        {
            mLogger.removeHandler(mFileHandler);
            mFileHandler.close();
            mFileHandler = null;
        }
    }

    public void info(String msg)
    {
        mLogger.info(msg);
    }

    public void warning(String msg)
    {
        mLogger.warning(msg);
    }

    public void severe(String msg)
    {
        mLogger.severe(msg);
    }

    public static File getLogDir(Context context)
    {
        return new File(context.getFilesDir(), DIR_NAME);
    }

    /**
     * Deletes the day folders older than saveDays days (today counts as the first) and returns
     * how many were deleted.
     */
    public static int deleteExpiredLogDir(Context context, int saveDays)
    {
        final File[] dirs = getLogDir(context).listFiles();
        if (dirs == null)
            return 0;
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -(saveDays - 1));
        final String oldestKept = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
        int count = 0;
        for (File dir : dirs)
        {
            if (dir.isDirectory() && dir.getName().compareTo(oldestKept) < 0 && deleteFile(dir))
                count++;
        }
        return count;
    }

    private static boolean deleteFile(File file)
    {
        final File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
                deleteFile(child);
        }
        return file.delete();
    }

    private static final class LineFormatter extends Formatter
    {
        @Override
        public String format(LogRecord record)
        {
            return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(record.getMillis()))
                    + " " + record.getLevel() + " " + record.getMessage() + "\n";
        }
    }

    private static final class LogcatHandler extends Handler
    {
        private final String mTag;

        LogcatHandler(String tag)
        {
            mTag = tag;
        }

        @Override
        public void publish(LogRecord record)
        {
            if (!isLoggable(record))
                return;
            final int level = record.getLevel().intValue();
            if (level >= Level.SEVERE.intValue())
                Log.e(mTag, record.getMessage());
            else if (level >= Level.WARNING.intValue())
                Log.w(mTag, record.getMessage());
            else
                Log.i(mTag, record.getMessage());
        }

        @Override
        public void flush()
        {
        }

        @Override
        public void close()
        {
        }
    }
}
