/*
 * Shows the user's ticket balance and the ticket log for one chosen month, and links to the
 * exchange and exchange-record screens. onCreate binds the views and builds a year-month picker.
 * Every onResume and every picker selection calls loadData, which requests the profit data for the
 * month held in selectedTime. The response callback then fills in the balance, unit labels,
 * monthly total and list, or hides the record header when the response is bad or the request
 * fails. The exchange button is enabled only when the returned ticket balance parses to a number
 * above zero.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.adapter.LiveUserProfitExchangeAdapter;
import com.raltedex.live.utils.TimeFormatter;
import com.raltedex.live.model.App_profitActModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.view.ItemDividerDecoration;
import com.sd.lib.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.obtenor.tmui.common.pickerview.builder.TimePickerBuilder;
import com.obtenor.tmui.common.pickerview.listener.OnTimeSelectListener;
import com.obtenor.tmui.common.pickerview.view.TimePickerView;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.tianeye.event.AppWidgetEvent;

import java.util.Calendar;
import java.util.Date;

public class LiveUserProfitActivity extends CommonActivity {
    private FTitle titleBar;
    private TextView ticketText;
    private TMUIRoundButton exchangeButton;
    private FRecyclerView recordList;
    private TextView profitUnitText;
    private TextView timeText;
    private TimePickerView pickerView;
    private TextView emptyText;
    private CharSequence emptyDefaultText;
    private LinearLayout recordTitleLayout;
    private RelativeLayout recordTimeLayout;
    private TextView timeTotalText;
    private TextView recordTitleText;
    private LiveUserProfitExchangeAdapter exchangeAdapter;
    /**
     * Ticket balance string from the last successful response, shown exactly as returned.
     */
    private String ticket;
    /**
     * Epoch milliseconds of the month being viewed. It starts at the current time and is replaced
     * by each picker selection. Only its year and month affect the request.
     */
    private long selectedTime;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LiveUserProfitActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Turns off system-window fitting and makes the status bar transparent, so the layout extends
     * under it.
     */
    @Override
    protected void adjustSystemWindow(View rootView) {
        super.adjustSystemWindow(rootView);
        rootView.setFitsSystemWindows(false);
        FStatusBarUtils.setTransparent(getWindow(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_profit);
        TBaseActionBar actionbar = findViewById(R.id.action_bar);
        // The right action-bar text opens the exchange-record screen. Any title-bar action below
        // closes this screen, because onAction ignores which action fired.
        actionbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecord();
            }
        });
        actionbar.setOnTitleBarClickListener(new TBaseActionBar.OnTitleBarClickListener() {
            @Override
            public void onAction(View view, int action, int title, String titleStr) {
                finish();
            }
        });
        actionbar.getTvCenter().setTextSize(17);
        ticketText = findViewById(R.id.tv_useable_ticket);
        exchangeButton = findViewById(R.id.tv_do_exchange);
        recordList = findViewById(R.id.rv_record);
        ItemDividerDecoration divider = new ItemDividerDecoration(1);
        divider.setDividerColor(Color.parseColor("#ebecf5"));
        divider.setDividerHeight(DimenUtils.dp2px(1) / 2);
        recordList.addItemDecoration(divider);
        recordTitleLayout = findViewById(R.id.ll_record_title);
        recordTimeLayout = findViewById(R.id.ll_record_time);
        timeTotalText = findViewById(R.id.tv_time_total);
        timeText = findViewById(R.id.tv_time);
        emptyText = findViewById(R.id.tv_empty);
        // Keeps the layout's original empty hint so that a successful load can restore it after
        // onError has replaced it with the network error text.
        emptyDefaultText = emptyText.getText();
        profitUnitText = findViewById(R.id.tv_profit_unit);
        recordTitleText = findViewById(R.id.tv_record_title);
        // Defaults the viewed month to the current one. The first request happens in onResume, not
        // here.
        selectedTime = System.currentTimeMillis();
        timeText.setText(TimeFormatter.formatTime(selectedTime));
        timeText.setOnClickListener(this);
        initView();

    }

    /**
     * Wires the exchange button and an initially empty adapter, then builds the month picker once,
     * so showPicker only has to display it.
     */
    private void initView() {
        exchangeButton.setOnClickListener(this);
        exchangeAdapter = new LiveUserProfitExchangeAdapter(null);
        recordList.setAdapter(exchangeAdapter);
        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // Sets the picker's lower bound to January 1 two years back (Calendar month index 0 is
        // January). If the current year is Y, selectable months run from January of Y-2 to the
        // current month.
        startDate.set(selectedDate.get(Calendar.YEAR) - 2, 0, 1);
        // Picking a date stores it, clears the time label's selected highlight, shows the new
        // month and reloads. Confirm and cancel also clear the highlight that onClick sets. Only
        // the year and month wheels are shown, and getMonthStartTime discards the rest of the
        // chosen Date anyway.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedTime = date.getTime();
                timeText.setSelected(false);
                timeText.setText(TimeFormatter.formatTime(selectedTime));
                loadData();
            }
        })
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeText.setSelected(false);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeText.setSelected(false);
                    }
                })
                .setDate(selectedDate)
                .setRangeDate(startDate, selectedDate)
                .setDividerType(TMUISmoothWheelView.DividerType.CENTER)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabels("年", "月", "日", "时", "分", "秒")
                .build();
    }

    /**
     * Requests the profit data for the viewed month. showLoading here is paired with hideLoading
     * in onFinish.
     */
    private void loadData() {
        showLoading();
        CityListApi.requestProfit(getMonthStartTime(), new EncryptedResponseCallback<App_profitActModel>() {
            @Override
            public void onStart() {
                super.onStart();
                // Turns off showResponseMsg for this request, so failures surface through
                // onError's toast and empty hint instead.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk() && getActModel().data != null) {
                    ticket = getActModel().data.ticket;
                    try {
                        // A null ticket short-circuits to disabled. Otherwise the string must
                        // parse above zero: "0.00" disables and "12.5" enables. A non-numeric
                        // value lands in the catch and disables.
                        exchangeButton.setEnabled(ticket != null && Double.parseDouble(ticket) > 0);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        exchangeButton.setEnabled(false);
                    }
                    ticketText.setText(ticket);
                    // The server's ticket_name supplies the unit shown in both labels.
                    profitUnitText.setText(getActModel().data.ticket_name + "总收益");
                    recordTitleText.setText("(" + getActModel().data.ticket_name + ")");
                    recordTitleLayout.setVisibility(View.VISIBLE);
                    recordTimeLayout.setVisibility(View.VISIBLE);
                    emptyText.setText(emptyDefaultText);
                    // The empty hint shows when the log list is null or has no entries, and is
                    // hidden otherwise.
                    emptyText.setVisibility(getActModel().data.ticketLogList == null
                            || getActModel().data.ticketLogList.size() <= 0 ? View.VISIBLE : View.GONE);
                    timeTotalText.setText(getActModel().data.totalTicket);
                    // setNewData replaces the whole list rather than appending, since each load
                    // covers one full month.
                    exchangeAdapter.setNewData(getActModel().data.ticketLogList);
                } else {
                    // A response that is not ok or has no data hides the record header and clears
                    // the list. It leaves the empty hint and the balance text as they were.
                    recordTitleLayout.setVisibility(View.GONE);
                    recordTimeLayout.setVisibility(View.GONE);
                    exchangeButton.setEnabled(false);
                    exchangeAdapter.setNewData(null);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // A network failure disables exchanging, hides the record header, and replaces the
                // empty hint with error text that the next successful load swaps back.
                exchangeButton.setEnabled(false);
                recordTitleLayout.setVisibility(View.GONE);
                recordTimeLayout.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("网络错误，无法操作");
                exchangeAdapter.setNewData(null);
                InteractionToast.showMessage("网络错误，无法操作");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();

            }
        });
    }

    /**
     * Truncates selectedTime to 00:00:00.000 on the first day of its month in the default time
     * zone and returns it in epoch seconds. For example, a selectedTime on the 15th at 14:30 gives
     * midnight on the 1st of that month, divided by 1000.
     */
    private long getMonthStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance on first launch and again after
        // returning from the exchange screen.
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_do_exchange) {
            // Reports the click event before navigating.
            com.lorvelia.tianeye.event.AppWidgetEvent.build("appWidgetClick").setWidgetUid("go_exchange_btn").report();
            openExchange();
        } else if (id == R.id.tv_time) {
            showPicker();
            // Marks the time label selected while the picker is open. The picker's select, confirm
            // and cancel listeners clear it.
            timeText.setSelected(true);
        }
    }

    private void showPicker() {
        pickerView.show();
    }

    private void openExchange() {
        Intent intent = new Intent(this, LiveUserProfitExchangeActivity.class);
        startActivity(intent);
    }

    private void openRecord() {
        com.lorvelia.tianeye.event.AppWidgetEvent.build("appWidgetClick").setWidgetUid("exchange_rcd_btn").report();
        Intent intent = new Intent(this, LiveUserProfitRecordActivity.class);
        startActivity(intent);
    }


}
