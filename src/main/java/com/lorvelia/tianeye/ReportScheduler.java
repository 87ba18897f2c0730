/*
 * Buffers events in an EventDao and uploads them in batches to each ReportSender. reportEvent and
 * reportEvents write to the store on the IO executor and arm a delayed Handler message. That
 * message starts a task on the network executor that counts stored events, loads them and splits
 * them into payloads for sendToTargets. Two fields are shared across threads: retryCounter, which
 * send failures raise and successes reset, and delayTaskScheduled, which keeps at most one message
 * pending. reportRealtime skips the store and sends a single event at once.
 */
package com.lorvelia.tianeye;

import android.os.Handler;
import android.os.Message;

import com.lorvelia.tianeye.e.EventDispatcher;
import com.lorvelia.tianeye.event.AppEventWrap;
import com.lorvelia.tianeye.event.Event;
import com.lorvelia.tianeye.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReportScheduler {

  /**
   * Reporting pauses once retryCounter reaches this value; starting from 1 with one sender, that
   * happens after two failed sends in a row.
   */
  private static final int MAX_RETRY_COUNT = 3;

  /**
   * True while a report message is pending or its task is running; scheduleDelayTask refuses to
   * post another until the task clears it.
   */
  private volatile boolean delayTaskScheduled = false;

  private static final String TAG = ReportScheduler.class.getCanonicalName();
  /**
   * Starts at 1, the reset value. New events set it back to 1, so a loop that paused after
   * failures starts again.
   */
  private final AtomicInteger retryCounter = new AtomicInteger(1);
  /**
   * The no-argument Handler constructor binds to the Looper of the thread that builds this
   * scheduler, so that thread must have a Looper.
   */
  private ReportHandler reportHandler = new ReportHandler(this);
  private final List<ReportSender> targets;
  private final EventDao eventDao;
  private final ReportConfig config;
  private final ExecutorManager executor;

  ReportScheduler(List<ReportSender> targets, EventDao dao, ReportConfig config) {
    this.targets = targets;
    this.eventDao = dao;
    this.config = config;
    executor = new ExecutorManager();
  }

  private boolean canReport() {
    return Logger.isReportAllowed();
  }

  public void reportEvents(final List<Event> events) {

    // Without a config there is no interval, so the events are dropped and nothing is scheduled.
    if (config == null) {
      return;

    }
    retryCounter.set(1);
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        if (events != null && !events.isEmpty()) {
          final List<JSONObject> jsonObjectList = new ArrayList<>(events.size());
          for(Event e : events) {
            jsonObjectList.add(e.getJSONObject());
          }
          // Passing false keeps rows already stored. The save runs on the IO executor, while the
          // upload runs later on the network executor after the interval.
          eventDao.saveEvents(jsonObjectList, false);
        }
      }
    };

    getExecutor().getIoExecutor().execute(r);
    scheduleDelayTask(reportHandler, config.getReportInterval());
  }

  public void reportEvent(final Event event) {
    if (config == null) {
      return;
    }
    retryCounter.set(1);
    final Runnable r = new Runnable() {
      @Override
      public void run() {
        eventDao.insertEvent(event.getJSONObject());
      }
    };
    getExecutor().getIoExecutor().execute(r);
    scheduleDelayTask(reportHandler, config.getReportInterval());
  }

  /**
   * Sends the event at once as a one-element array on the network executor and never stores it, so
   * a failed send loses it; errors are swallowed. The failure still raises retryCounter through
   * sendToTargets. Unlike the buffered paths, it works without a config.
   */
  public void reportRealtime(final Event event) {
    final org.json.JSONObject json = event.getJSONObject();
    final Runnable r = new Runnable() {

      @Override
      public void run() {
        try {
          JSONArray jsonArray = new JSONArray();
          jsonArray.put(json);
          final AppEventWrap appEvent = new AppEventWrap(jsonArray);
          PublishEvent publishEvent = new PublishEvent(appEvent);
          String jsonEvent = publishEvent.getJSONObject().toString();
          sendToTargets(jsonEvent);
        } catch (Exception ignore) {
        }
      }
    };

    getExecutor().getNetworkExecutor().execute(r);
    // Observers registered with EventDispatcher see real-time events only when the SDK is enabled.
    if (TianeyeSdk.isEnabled()) {
      Logger.log(TAG, String.format("Real Report app event  %s, %d", event.toString(), 1));
      EventDispatcher.getInstance().dispatchEvent(event.getJSONObject());
    }
  }

  static class ReportHandler extends Handler {

    /**
     * Weak, so a pending message does not keep the scheduler alive. If the scheduler has been
     * collected, the message is ignored and no new one is posted.
     */
    private WeakReference<ReportScheduler> ownerRef;

    ReportHandler(ReportScheduler ownerRef) {
      this.ownerRef = new WeakReference<ReportScheduler>(ownerRef);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      final ReportScheduler reportManager = ownerRef.get();
      if (reportManager != null) {
        final Runnable reportTask = new Runnable() {
          @Override
          public void run() {
            try {
              if (!reportManager.canReport()) {
                return;
              }

              // This and the other early returns pass through the finally block but skip the
              // rescheduling at its end. The loop then stays idle until reportEvent or
              // reportEvents schedules it again.
              if (reportManager.getRetryCounter() >= MAX_RETRY_COUNT) {
                Logger.log(TAG, String.format(
                    "retryCounter = %d" + " ReportHandler stopDelayTask",
                    reportManager.getRetryCounter()));
                return;
              }
              Logger.log(TAG, "ReportHandler startDelayTask");

              int count = reportManager.eventDao.countEvents();
              if (TianeyeSdk.isEnabled()) {
                Logger.log(TAG, String.format("DataReport count is %d", count));
              }
              int batchSize = reportManager.config.getBatchSize();

              // For example, batch size 50 with 170 stored events gives 150, so requestCount is 1
              // plus 1 for the remainder, which is 2. reportBatches then splits a full load of 150
              // into three payloads of 50. A count of -1 keeps 50 and becomes one batch on the
              // next line.
              batchSize = computeBatchSize(batchSize, count);

              count = (count == -1) ? batchSize : count;

              // Ceiling division; zero stored events gives 0 and returns without posting another
              // message.
              int requestCount = (count / batchSize) + (count % batchSize == 0 ? 0 : 1);

              if (requestCount == 0) {
                return;
              }

              for (int i = 0; i < requestCount; i++) {

                if (!reportManager.canReport()) {
                  return;
                }

                if (reportManager.getRetryCounter() >= MAX_RETRY_COUNT) {
                  Logger.log(TAG, String.format(
                      "report retryCounter = %d"
                          + " ReportHandler stopDelayTask",
                      reportManager.getRetryCounter()));
                  return;
                }

                // An empty or missing load ends the loop early, but it still reaches the
                // rescheduling below.
                AppEventWrap appConnectionWrap = reportManager.loadEvents(batchSize);
                if (appConnectionWrap == null || appConnectionWrap.getEventSize() == 0) {
                  break;
                }
                if (TianeyeSdk.isEnabled()) {
                  Logger.log(TAG, "report size: " + appConnectionWrap.getEventSize());
                }
                reportManager.reportBatches(appConnectionWrap);
              }
              Logger.log(TAG, "ReportHandler stopDelayTask");
            } catch (Throwable ignore) {
            } finally {
              // Cleared in finally so the scheduleDelayTask call below is not refused, even after
              // a swallowed exception.
              reportManager.delayTaskScheduled = false;
            }
            reportManager.scheduleDelayTask(ReportHandler.this, reportManager.config.getReportInterval());
          }

          // Uses a three or two times larger batch when enough events are stored.
          private int computeBatchSize(int dbBatchSize, int dbCount) {
            if (dbCount == -1) {
              return dbBatchSize;
            }
            int[] divideFactorStepList = new int[] {3, 2};
            int computeSize;
            // Tries triple first, then double: batch 50 with 120 events gives 100, and with 60
            // events it gives 50.
            for (int i : divideFactorStepList) {
              computeSize = dbBatchSize * i;
              if (dbCount >= computeSize) {
                return computeSize;
              }
            }
            return dbBatchSize;
          }
        };
        // If the executor rejects the task, the flag is cleared here and a new message is posted
        // while reporting is allowed, so the loop keeps running.
        try {
          reportManager.getExecutor().getNetworkExecutor().execute(reportTask);
        } catch (Throwable e) {
          reportManager.delayTaskScheduled = false;
          reportManager.scheduleDelayTask(this, reportManager.config.getReportInterval());
        }
      }
    }
  }



  /**
   * The load may be up to three times the configured batch size, so a load larger than that size
   * is sliced in order into chunks of it, and a smaller load goes out as one payload. The batch
   * size must be above zero because it is a divisor.
   */
  private void reportBatches(AppEventWrap appConnectionWrap) {
    JSONArray jsonArray = appConnectionWrap.getJSONArray();

    if (jsonArray == null || jsonArray.length() <= 0) {
      return;
    }
    int length = jsonArray.length();
    int batchSize = config.getBatchSize();
    if (length > batchSize) {
      int requestCount = (length / batchSize) + (length % batchSize == 0 ? 0 : 1);
      for (int j = 0; j < requestCount; j++) {
        JSONArray request = new JSONArray();

        // For 120 events at batch 50, j runs from 0 to 2, giving 0-49, 50-99 and 100-119, and the
        // break ends the short last chunk. An element that fails to read is skipped, so that chunk
        // is smaller.
        for (int i = j * batchSize; i < (j + 1) * batchSize; i++) {
          if (i >= length) {
            break;
          }
          try {
            request.put(jsonArray.get(i));
          } catch (JSONException e) {
            e.printStackTrace();
          }

        }
        AppEventWrap appEventWrap = new AppEventWrap(request);
        PublishEvent publishEvent = new PublishEvent(appEventWrap);
        String jsonEvent = publishEvent.getJSONObject().toString();
        sendToTargets(jsonEvent);
      }
    } else {
      AppEventWrap appEventWrap = new AppEventWrap(jsonArray);
      PublishEvent publishEvent = new PublishEvent(appEventWrap);
      String jsonEvent = publishEvent.getJSONObject().toString();
      sendToTargets(jsonEvent);
    }
  }


  /**
   * Allowed senders are tried in list order. A success resets retryCounter to 1 and a failure adds
   * one, so a failure followed by a success leaves it at 1. Senders that refuse the payload leave
   * the counter unchanged.
   */
  private void sendToTargets(String jsonEvent) {
    int count = targets.size();
    for (int j = 0; j < count; j++) {
      ReportSender target = targets.get(j);
      if (!target.isUploadAllowed(jsonEvent)) {
        continue;
      }
      boolean result = target.send(jsonEvent);
      if (result) {
        setRetryCounter(1);
      } else {
        retryCounter.getAndIncrement();
      }
      if (TianeyeSdk.isEnabled()) {
        Logger.log(TAG, "NetStack result =" + result);
      }
    }
  }

  private int getRetryCounter() {
    return retryCounter.get();
  }

  public final void setRetryCounter(int count) {
    retryCounter.set(count);
  }


  private AppEventWrap loadAllEvents() {
    if (eventDao == null) {
      Logger.log(TAG, "TianEyeEventDao is Null");
      return null;
    }
    int batchSize = this.config.getBatchSize();
    JSONArray jsonData = eventDao.getEvents(batchSize);
    return new AppEventWrap(jsonData);
  }

  private AppEventWrap loadEvents(int batchSize) {
    if (eventDao == null) {
      Logger.log(TAG, "TianEyeEventDao is Null");
      return null;
    }
    JSONArray jsonData = eventDao.getEvents(batchSize);
    return new AppEventWrap(jsonData);
  }

  /**
   * Synchronized so two callers cannot both see the flag clear and post two messages. Nothing is
   * posted while reporting is not allowed.
   */
  private synchronized void scheduleDelayTask(Handler handler, long delay) {
    if (delayTaskScheduled || !canReport()) {
      return;
    }
    Logger.log(TAG, "startDelayTask");
    delayTaskScheduled = true;
    Message msg = handler.obtainMessage();
    msg.what = 1;
    handler.sendMessageDelayed(msg, delay);
  }

  private ExecutorManager getExecutor() {
    return executor;
  }

}
