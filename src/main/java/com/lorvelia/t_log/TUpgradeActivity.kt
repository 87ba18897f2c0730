/*
 * Shows the pending Bugly Beta upgrade as a full-screen dialog and runs its download. The confirm
 * button calls update, which starts the download and passes the returned task to showStatus to set
 * the button and progress bar. A download listener registered in onCreate then moves the bar and
 * switches the button to install when the download finishes. isDownloading is set on start and
 * cleared on completion, and both back-key paths read it to keep the screen open mid-download.
 */
package com.lorvelia.t_log

import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask
import java.text.DecimalFormat

class TUpgradeActivity : FragmentActivity() {
    /**
     * Set true in update and back to false on status 1 or onCompleted; onBackPressed and onKeyDown
     * read it to decide whether back is ignored.
     */
    var isDownloading = false
    /**
     * Assigned in onCreate; showStatus dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    var seekBar: ProgressBar? = null

    var tvOk: TextView? = null

    /**
     * 自定义升级弹窗，顶层界面
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)
        seekBar = this@TUpgradeActivity.findViewById<ProgressBar>(R.id.sb_progress)
        tvOk = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_ok)

        tvOk?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                update()
            }
        })

        val tvTitle = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_title)
        val tvVersionCode = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_versioncode)
        val tvUpdateTime = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_updatetime)
        val tvMessage = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_message)
        val tvAppSize = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_appsize)
        val tvVersion = this@TUpgradeActivity.findViewById<TextView>(R.id.tv_version)
        val upgradeInfo = Beta.getUpgradeInfo()
        // This view serves as the skip button: it cancels any running download before closing, and
        // is hidden for forced upgrades.
        tvVersion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Beta.cancelDownload()
                this@TUpgradeActivity.finish()
            }
        })
        // Without upgrade info the texts keep their layout values and no listener is registered,
        // so the bar changes only when showStatus runs.
        if (upgradeInfo != null) {
            // 2 = 强制升级
            if (upgradeInfo.upgradeType == 2) {
                // 隐藏不升级按钮
                tvVersion.visibility = View.GONE
            }
            tvTitle.text = if (upgradeInfo.title != null) upgradeInfo.title else ""
            tvVersionCode.text = "版本：" + (if (upgradeInfo.versionName != null) upgradeInfo.versionName else "")
            tvAppSize.text = "包大小：" + readableFileSize(upgradeInfo.fileSize)
            tvUpdateTime.text = "更新时间：" + DateFormat.format("yyyy-MM-dd HH:mm:ss", upgradeInfo.publishTime)
            tvMessage.text = if (upgradeInfo.newFeature != null) upgradeInfo.newFeature else ""
            Beta.registerDownloadListener(object : DownloadListener {
                override fun onReceive(task: DownloadTask) {
                    if (seekBar != null) {
                        // Called repeatedly as bytes arrive, so the bar tracks the download after
                        // showStatus has set its first value.
                        seekBar?.progress = getProgress(task)
                    }
                }

                override fun onCompleted(task: DownloadTask) {
                    isDownloading = false
                    tvOk?.isEnabled = true
                    tvOk?.text = "点击安装"
                }

                override fun onFailed(task: DownloadTask, i: Int, extMsg: String) {
                }
            })
        }
    }

    fun getProgress(task: DownloadTask): Int {
        // Float division keeps fractions, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25; a zero
        // total yields NaN, which toInt turns into 0.
        return (task.savedLength.toFloat() / task.totalLength.toFloat() * 100).toInt()
    }

    fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Counts how many times 1024 fits, e.g. 1536 gives log ratio 1.06, so group 1 and "1.5
        // KB"; 500 gives group 0 and "500 B".
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * 更新
     */
    private fun update() {
        isDownloading = true
        // Only the status at this moment is shown here; later progress and completion arrive
        // through the registered listener.
        val task = Beta.startDownload()
        showStatus(task)
    }

    /**
     * 显示下载的状态
     */
    fun showStatus(task: DownloadTask) {
        seekBar!!.progress = getProgress(task)
        seekBar!!.visibility = View.VISIBLE
        // 1 = 完成, 2 = 下载中, 3 = 暂停, 5 = 失败
        when (task.status) {
            1 -> {
                isDownloading = false
                tvOk!!.isEnabled = true
                tvOk!!.text = "点击安装"
            }

            2 -> {
                Toast.makeText(this@TUpgradeActivity, "正在下载，请稍等...", Toast.LENGTH_SHORT).show()
                tvOk!!.text = "正在下载"
                tvOk!!.isEnabled = false
            }

            3 -> {
                // The button stays enabled so a tap calls update again, which starts the download
                // anew.
                tvOk!!.setText("继续下载")
                tvOk!!.isEnabled = true
            }

            5 -> Toast.makeText(this@TUpgradeActivity, "下载失败", Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * 监听物理返回键，下载时不响应物理返回键
     */
    override fun onBackPressed() {
        if (isDownloading) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Returning true consumes the back key, so the default back handling does not run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A forced upgrade (type 2) can't be left with back either.
        if (keyCode == KeyEvent.KEYCODE_BACK && (isDownloading || Beta.getUpgradeInfo()?.upgradeType == 2)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener so download callbacks stop touching this destroyed activity's views.
        Beta.unregisterDownloadListener()
    }

    companion object {
        const val PARAM_TITLE = "title"
        const val PARAM_VERSIONCODE = "versionCode"
        const val PARAM_UPDATETIME = "updateTime"
        const val PARAM_MESSAGE = "message"
        const val PARAM_APPSIZE = "appSize"
    }
}
