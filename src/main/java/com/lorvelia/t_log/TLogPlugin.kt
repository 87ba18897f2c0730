/*
 * Connects a Flutter method channel named "t_log" to the Mars xlog file logger and to Bugly crash
 * reporting and app upgrades. The "init" call has to come first: it loads the native libraries,
 * opens xlog, stores the log file base path in logFile, may start mirroring logcat, and sets up
 * Bugly. Later calls such as "log", "flushLog" and "readLogFile" depend on that state. Lines from
 * Dart, from logcat and from Bugly crash callbacks all go through the companion log function,
 * which maps levels 0 to 5 onto xlog calls.
 */
package com.lorvelia.t_log

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.text.format.DateFormat

import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.lorvelia.logdecode.LogDecodeInterface

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.Registrar

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.SoftReference
import java.util.Date

/**
 * The constructor context is held only through a SoftReference, and onAttachedToEngine replaces it
 * with the application context, so every later get() may return null.
 */
class TLogPlugin(context: Context) : FlutterPlugin, MethodCallHandler {

    var contextRef :SoftReference<Context>? = SoftReference(context)
    /**
     * Set by flutterInit to "<logDir>/<prefix>"; getLogPath appends "_<date>.xlog" to it.
     */
    var logFile :String? = null;
    var passiveLog = false

    companion object {
        @JvmStatic
        fun registerWith(registrar: Registrar) {
            // Legacy registration uses the same channel name as onAttachedToEngine, so Dart code
            // calls either path the same way.
            val channel = MethodChannel(registrar.messenger(), "t_log")
            channel.setMethodCallHandler(
                    TLogPlugin(
                            registrar.context()
                    )
            )
        }

        // Reads logcat output on a background thread and forwards each line into xlog; restarts after 2s when logcat ends.
        fun obseverLogger(){
            Thread(Runnable {
                try {
                    var process =  Runtime.getRuntime().exec("logcat -T 0");
                    var bufferedReader =  BufferedReader( InputStreamReader(process.inputStream));
                    var line = bufferedReader.readLine();
                    // The level carries over between lines, so a line the regex does not match,
                    // such as a stack-trace continuation, is logged at the level of the last
                    // matched line.
                    var logLevel: Int? = 2
                    // Matches the logcat time-stamp, process id, thread id and level letter
                    // prefix; the level letters allowed are exactly the keys of level2Int, so the
                    // map lookup below always finds an entry.
                    val logRegex = Regex("^\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d{3,}\\s+\\d+\\s+\\d+\\s+[IVDWEF]");
                    val level2Int = mapOf('V' to 0,'D' to 1,'I' to 2,'W' to 3,'E' to 4,'F' to 5);
                    while (line != null) {
                        logRegex.find(line!!)?.value?.let { l ->
                            line = line!!.replace("$l ","")
                            logLevel = level2Int.get(l.last())
                        }
                        log(logLevel,if(line!!.startsWith("flutter :"))"flutter" else "native",line);
                        line = bufferedReader.readLine();
                    }
                    log(5,"system","logcat end over");
                    bufferedReader.close();
                } catch (e: Exception) {
                    log(5,"system",e.message);
                }
                Thread.sleep(2000);
                obseverLogger();
            }).start();
        }

        /**
         * A null level or one outside 0..5 matches no branch, so the message is silently dropped.
         */
        fun log(level :Int?, tag :String?, txt: String?){
            when(level){
                0 ->Log.v(tag,txt);
                1 ->Log.d(tag,txt);
                2 ->Log.i(tag,txt);
                3 ->Log.w(tag,txt);
                4 ->Log.e(tag,txt);
                5->Log.f(tag,txt);
            }
        }

    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val channel = MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor,"t_log")
        channel.setMethodCallHandler(this);
        contextRef =  SoftReference(flutterPluginBinding.applicationContext);
    }

    /**
     * The four fire-and-forget methods reply null only after their work finishes; flushLog and
     * readLogFile send their own reply inside their helpers.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when(call.method){
            "init"->{ flutterInit(call); result.success(null) }
            "setBuglyUserId"->{ flutterSetBuglyUserId(call); result.success(null) }
            "uploadErrorBugly"->{ flutterUploadErrorBugly(call); result.success(null) }
            "flushLog"->flutterFlushLog(call,result);
            "readLogFile"->flutterReadLogFile(call,result);
            "log"->{ flutterLog(call); result.success(null) }
            else->result.notImplemented()
        }
    }


    private fun flutterInit(params: MethodCall){
        // The native libraries must be loaded before Xlog.open or the decode JNI call is used.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
        System.loadLibrary("logDecode");
        val debug: Boolean? =   params.argument("debug")
        val isDebug = debug ?: false;
        val level :Int? =   params.argument("logLevel");
        val logLevel = level ?: 0;
        val m: Int? =   params.argument("mode");
        val mode = m ?: 0;
        var logDir: String? =   params.argument("logdir");
        if(logDir == null){
            // Without "logdir", logs go under external storage.
            logDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/to8to/tlog";
        }

        val namePrefix: String? =   params.argument("nameprefix");
        val cacheDir = params.argument<String>("cachedir");
        passiveLog =   params.argument<Boolean>("passiveLog") ?: false;
        // For example, logdir "/data/x" with no nameprefix gives "/data/x/tlog", and getLogPath
        // then yields "/data/x/tlog_<yyyyMMdd>.xlog"; the same prefix default is passed to
        // Xlog.open so the two names line up.
        logFile ="$logDir/${namePrefix?:"tlog"}";
        Log.setLogImp(Xlog());
        Xlog.open(true, logLevel,mode,cacheDir,logDir,namePrefix?:"tlog",null);
        Xlog.setConsoleLogOpen(isDebug);
        // Logcat mirroring starts only in release mode; in debug mode xlog's console output is
        // turned on instead.
        if(!isDebug)obseverLogger();
        initBugly(params)
    }

    private fun flutterReadLogFile(call: MethodCall, result: Result){
        // "logDate" is expected as yyyyMMdd, and today's date is used when it is absent.
        val logPath = getLogPath(call.argument<String>("logDate"));
        val logFile = File(logPath);
        if(logFile.exists()){
            // Flushing first makes buffered entries reach the file before the native decoder reads
            // it; a missing file returns an empty string rather than an error.
            Log.appenderFlush(true);
            result.success(LogDecodeInterface.readLogJNI(logFile.path))
        }else{
            result.success("")
        }
    }

    private fun flutterFlushLog(call: MethodCall, result: Result){
        val _date: String? = call.argument<String>("logDate");
        Log.appenderFlush(true);
        // Returns the computed path whether or not that file exists.
        result.success(getLogPath(_date))
    }

    private fun flutterLog(call: MethodCall){
        val _level = call.argument<Int>("level");
        val _tag = call.argument<String>("tag");
        val _txt = call.argument<String>("txt");
        log(_level,_tag,_txt);
    }

    private fun flutterSetBuglyUserId(call: MethodCall){
        val userId = call.argument<String>("userId");
        // Passes null to Bugly if the soft reference has been cleared.
        Bugly.setUserId(contextRef?.get(),userId);
    }

    private fun flutterUploadErrorBugly(call: MethodCall){
        val errorType = call.argument<String>("errorType");
        val errorMessage = call.argument<String>("errorMessage");
        val errorContent = call.argument<String>("errorContent");
        // The error is written to xlog at level 4 before it is posted to Bugly, so it also appears
        // in the local file.
        log(4,"【捕获异常】","异常信息：$errorMessage, 异常堆栈：$errorContent");
        CrashReport.postException(
                8,
                errorType,
                errorMessage,
                errorContent,
                null // Map<String, String> extraInfo
        )

    }


    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }


    private fun getLogPath(_date: String?): String {
        val date: String = _date ?: (DateFormat.format("yyyyMMdd", Date())).toString();
        return logFile + "_" + date + ".xlog"
    }

    /**
     * Reads the Bugly and Beta options from the same "init" arguments, applies defaults, installs
     * the upgrade listener and the crash strategy, then calls Bugly.init.
     */
    private fun initBugly(call: MethodCall) {

        val debug: Boolean? = call.argument<Boolean>("debug");
        val autoInit: Boolean? = call.argument<Boolean>("autoInit");
        val autoCheckUpgrade = call.argument<Boolean>("autoCheckUpgrade");
        val upgradeCheckPeriod = call.argument<Number>("upgradeCheckPeriod")?.toLong();
        val initDelay = call.argument<Number>("initDelay")?.toLong();
        val androidAppId = call.argument<String>("androidAppId");
        val storageDir = call.argument<String?>("storageDir");
        val userId = call.argument<String>("userId");
        val showInterruptedStrategy = call.argument<Boolean>("showInterruptedStrategy");
        val context = contextRef?.get();
        // Each boolean option defaults to true when absent, and the two timing options default to
        // 1000.
        Beta.autoInit = autoInit ?: true
        Beta.autoCheckUpgrade = autoCheckUpgrade ?: true
        Beta.upgradeCheckPeriod = upgradeCheckPeriod ?: 1000L
        Beta.initDelay = initDelay ?: 1000L
        Beta.storageDir =
                (if (storageDir == null) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) else File(
                        storageDir
                ))
        Beta.showInterruptedStrategy = showInterruptedStrategy ?: true
        Beta.upgradeListener = object : UpgradeListener {
            // A non-null UpgradeInfo opens TUpgradeActivity; the NEW_TASK flag is required because
            // the start comes from a non-Activity context.
            override fun onUpgrade(p0: Int, p1: UpgradeInfo?, p2: Boolean, p3: Boolean) {
                if (p1 != null) {
                    context?.startActivity(
                            Intent(context, TUpgradeActivity::class.java)!!.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                    )
                }
            }
        }
        val strategy = BuglyStrategy()
        // getApplicationInfo can throw if the package is not found; the catch then leaves the
        // strategy with neither a channel nor a crash callback, because both are set inside the
        // try.
        try {

            val appInfo =
                    context?.packageManager?.getApplicationInfo(
                            context.packageName!!,
                            PackageManager.GET_META_DATA
                    )
            // The channel comes from the "UMENG_CHANNEL" meta-data entry in the manifest and is
            // null if that entry is missing.
            val channnel = appInfo?.metaData?.getString("UMENG_CHANNEL");
            strategy.appChannel = channnel;
            strategy.crashHandleCallback = object :CrashReport.CrashHandleCallback(){
                override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String> {
                    // Crashes are mirrored into xlog at error level; the map from super is
                    // returned unchanged, so no extra data is added to the report.
                    log(4,errorType?:"system","异常信息：$errorMessage\n异常堆栈：$errorStack");
                    return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack)
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // The user id is set before Bugly.init so it is present from initialisation onward.
        if(userId != null) Bugly.setUserId(contextRef?.get(),userId);
        Bugly.init(
                context,
                /*Bugly AppId*/androidAppId,
                debug ?: true, strategy
        )
    }
}
