// Stand-in for PickerView's com.bigkoo.pickerview.view.TimePickerView: year/month/day(/h/m/s) wheels within a date range.
package com.bigkoo.pickerview.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    /** Ids the library's layouts give the wheels; an app layout (setLayoutRes) uses the same. */
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    /** year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] from = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : day(1900, 0, 1);
        end = options.endDate != null ? options.endDate : day(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        values[0] = date.get(Calendar.YEAR);
        values[1] = date.get(Calendar.MONTH) + 1;
        values[2] = date.get(Calendar.DAY_OF_MONTH);
        values[3] = date.get(Calendar.HOUR_OF_DAY);
        values[4] = date.get(Calendar.MINUTE);
        values[5] = date.get(Calendar.SECOND);
        if (options.customListener == null) {
            LinearLayout picker = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(context);
                picker.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            addDefaultContent(picker);
        } else {
            LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            findWheels();
            options.customListener.customLayout(contentContainer);
        }
        for (int i = 0; i < 6; i++) {
            final int wheel = i;
            style(wheels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                values[wheel] = from[wheel] + index;
                refresh();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        refresh();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    /** Wheels of an app layout, found by the library's ids; missing ones are added to its "timepicker" row. */
    private void findWheels() {
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        ViewGroup picker = contentContainer.findViewById(res.getIdentifier("timepicker", "id", pkg));
        for (int i = 0; i < 6; i++) {
            int id = res.getIdentifier(WHEEL_IDS[i], "id", pkg);
            wheels[i] = id != 0 ? contentContainer.findViewById(id) : null;
            // A wheel missing from the app layout is created here, whereas the library expects the
            // layout to hold all six wheels.
            if (wheels[i] == null) {
                wheels[i] = new WheelView(context);
                wheels[i].setId(id != 0 ? id : View.NO_ID);
                picker.addView(wheels[i], Math.min(i, picker.getChildCount()),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /** Keeps the pick inside the range and gives each wheel the values allowed around it. */
    private void refresh() {
        int sy = start.get(Calendar.YEAR), sm = start.get(Calendar.MONTH) + 1, sd = start.get(Calendar.DAY_OF_MONTH);
        int ey = end.get(Calendar.YEAR), em = end.get(Calendar.MONTH) + 1, ed = end.get(Calendar.DAY_OF_MONTH);
        setWheel(0, sy, ey);
        int y = values[0];
        setWheel(1, y == sy ? sm : 1, y == ey ? em : 12);
        int m = values[1];
        int maxDay = day(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheel(2, y == sy && m == sm ? sd : 1, y == ey && m == em ? ed : maxDay);
        setWheel(3, 0, 23);
        setWheel(4, 0, 59);
        setWheel(5, 0, 59);
    }

    private void setWheel(int i, int low, int high) {
        values[i] = Math.max(low, Math.min(values[i], high));
        from[i] = low;
        List<String> items = new ArrayList<>();
        for (int v = low; v <= high; v++) {
            // The label is glued onto every item here, while the library draws a label, which the
            // options can change, apart from the item text.
            items.add(v + LABELS[i]);
        }
        wheels[i].setItems(items);
        wheels[i].setCurrentItem(values[i] - low);
    }

    private Date getTime() {
        Calendar c = day(values[0], values[1] - 1, values[2]);
        c.set(Calendar.HOUR_OF_DAY, values[3]);
        c.set(Calendar.MINUTE, values[4]);
        c.set(Calendar.SECOND, values[5]);
        return c.getTime();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }
}
