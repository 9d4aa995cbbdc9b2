/*
 * Shows timestamped, color-coded log lines in a vertically scrolling list backed by its own
 * adapter. Callers add entries with addLog or the one-letter helpers. These store a Log with the
 * current time in the shared list, then refreshLog notifies the adapter and scrolls to the newest
 * line. The adapter formats each entry as time plus text and colors it by type. A row layout and
 * its text view id must be set through the two resource setters before any row is created.
 */
package com.melnevel.globalapp.uic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 自定义视图控件
 */
public class LogView2 extends RecyclerView {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 日志数据
     */
    private List<Log> logList;

    /**
     * 日志adapter
     */
    private LogAdapter2 logAdapter2;

    /**
     * layoutManager
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * 日志类型枚举
     */
    public enum LogType
    {
        /**
         * 警告
         */
        Warn,
        /**
         * 错误
         */
        Error,
        /**
         * 调试
         */
        Debug,
        /**
         * 信息
         */
        Information,
        /**
         * 成功
         */
        Success;
    }

    /**
     * 日志项
     */
    public class Log
    {
        /**
         * 获取或设置日志项文本
         */
        private String logText;

        /**
         * 获取或设置日志项类型
         */
        private LogType logType;

        /**
         * 获取或设置日志项添加时间
         */
        private Long time;


        public Log() { }

        /**
         * Non-static inner class, so code outside this view needs an enclosing LogView2 to build
         * one; time holds epoch milliseconds and is unboxed when a row is bound, so it must not be
         * null there.
         */
        public Log(String logText, LogType logType, Long time) {
            this.logText = logText;
            this.logType = logType;
            this.time = time;
        }

        public String getLogText() {
            return logText;
        }

        public LogType getLogType() {
            return logType;
        }

        public Long getTime() {
            return time;
        }

        public void setLogText(String logText) {
            this.logText = logText;
        }

        public void setLogType(LogType logType) {
            this.logType = logType;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }

    /**
     * 日志listView的Adapter
     */
    class LogAdapter2 extends RecyclerView.Adapter<LogAdapter2.LogViewHolder>{
        /**
         * 日志listView的item——ViewHolder
         */
        class LogViewHolder extends RecyclerView.ViewHolder{
            TextView textViewLogText;
            public LogViewHolder(View itemView) {
                super(itemView);
                // The id is looked up when each holder is built, so logTextRes must already name a
                // TextView inside the inflated row layout.
                textViewLogText = itemView.findViewById(logTextRes);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly; changes made by addLog and clearLog reach the screen
            // only after refreshLog notifies the adapter.
            return logList.size();
        }

        @Override
        public void onBindViewHolder(LogViewHolder holder, int i) {
            Log log = logList.get(i);
            // 24-hour pattern, so an entry added at 2:05:09 PM with text "ready" shows as
            // "14:05:09 - ready".
            String time = simpleDateFormat.format(new Date(log.getTime()));
            String text = log.getLogText();
            holder.textViewLogText.setText(time+" - "+text);

            // Holders are recycled, so the color is set again on every bind; each of the five log
            // types maps to its own fixed color.
            if (log.getLogType() == LogType.Debug){
                holder.textViewLogText.setTextColor(Color.parseColor("#5598FF"));
            }else if (log.getLogType() == LogType.Information){
                holder.textViewLogText.setTextColor(Color.parseColor("#FFFFFF"));
            }else if (log.getLogType() == LogType.Warn){
                holder.textViewLogText.setTextColor(Color.parseColor("#FFF500"));
            }else if (log.getLogType() == LogType.Error){
                holder.textViewLogText.setTextColor(Color.parseColor("#FF2E2E"));
            }else if (log.getLogType() == LogType.Success){
                holder.textViewLogText.setTextColor(Color.parseColor("#00FF55"));
            }
        }

        @Override
        public LogViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Both resources start at 0, meaning unset, so creating the first row fails unless
            // setLogLayoutRes and setLogTextRes were called earlier.
            if (logLayoutRes == 0 || logTextRes == 0){
                throw new IllegalArgumentException("必须给日志组件指定布局资源");
            }
            // Passing the parent with attachToRoot false gives the row layout params from the
            // RecyclerView while leaving attachment to it.
            View view = LayoutInflater.from(context).inflate(logLayoutRes, viewGroup, false);
            return new LogViewHolder(view);
        }
    }

    /**
     * 时间格式化
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * 获取或设置视图文本
     */
    private int logTextRes;

    /**
     * 获取或设置视图布局
     */
    private int logLayoutRes;

    public LogView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LogView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LogView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        // The list is created before the adapter is attached because the adapter reads it for its
        // item count.
        logList = new ArrayList<>();
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        logAdapter2 = new LogAdapter2();
        setAdapter(logAdapter2);

        linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
    }

    /**
     * 添加日志
     * @param text
     * @param logType
     */
    public void addLog(String text, LogType logType) {
        // Empties the whole list rather than trimming it: with 3000 entries stored, the next call
        // clears them and keeps only the new one, so the count goes from 3000 to 1.
        if (logList.size() >= 3000){
            logList.clear();
        }
        Log log = new Log(text, logType, System.currentTimeMillis());
        logList.add(log);
    }

    /**
     * 清除日志
     */
    public void clearLog(){
        // Only empties the list; the rows disappear once refreshLog runs.
        logList.clear();
    }

    /**
     * 添加调试日志
     * @param log
     */
    public void d(String log){
        // Each one-letter helper adds an entry of its type and refreshes at once, unlike addLog,
        // which leaves refreshing to the caller.
        addLog(log, LogType.Debug);
        refreshLog();
    }

    /**
     * 添加错误日志
     * @param log
     */
    public void e(String log){
        addLog(log, LogType.Error);
        refreshLog();
    }

    /**
     * 获取日志组件布局资源
     * @return
     */
    public int getLogLayoutRes() {
        return logLayoutRes;
    }

    /**
     * 获取文本组件资源
     * @return
     */
    public int getLogTextRes() {
        return logTextRes;
    }

    /**
     * 添加信息日志
     * @param log
     */
    public void i(String log){
        addLog(log, LogType.Information);
        refreshLog();
    }

    /**
     * 刷新日志
     */
    public void refreshLog(){
        logAdapter2.notifyDataSetChanged();
        // Scrolls to the last index so the newest entry comes into view after the full data
        // refresh.
        smoothScrollToPosition(logList.size() - 1);
    }

    /**
     * 添加成功日志
     * @param log
     */
    public void s(String log){
        addLog(log, LogType.Success);
        refreshLog();
    }

    /**
     * 设置日志组件布局资源
     * @param logLayoutRes
     */
    public void setLogLayoutRes(int logLayoutRes) {
        this.logLayoutRes = logLayoutRes;
    }

    /**
     * 设置日志文本资源
     * @param logTextRes
     */
    public void setLogTextRes(int logTextRes) {
        this.logTextRes = logTextRes;
    }

    /**
     * 添加警告日志
     * @param log
     */
    public void w(String log){
        addLog(log, LogType.Warn);
        refreshLog();
    }
}
