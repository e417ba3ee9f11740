/*
 * Shows a CalendarView and, when the user picks a day, toasts that day, month and year.
 */
package com.galderen.oapsschool.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.R;

import java.util.Calendar;

public class CalanderFragment extends Fragment {
    CalendarView calendarView;
    Calendar calendar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.calande_fragment,container,false);

        calendarView=view.findViewById(R.id.calendarView);
        calendar=Calendar.getInstance();
        calendar.set(Calendar.MONTH,10);
        calendar.set(Calendar.DAY_OF_MONTH,9);
        calendar.set(Calendar.YEAR,2012);
        calendar.set(Calendar.YEAR,0xffff0000);
        calendar.add(Calendar.DATE,1);
        calendar.add(Calendar.YEAR,1);
        // The value has a zero alpha byte, so the background colour is fully transparent.
        calendarView.setBackgroundColor(0xffffff);
        calendarView.getWeekNumberColor();
        // 0 milliseconds is the start of the Unix epoch, which is the earliest date that can be
        // selected.
        calendarView.setMinDate(0);

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {
                // The listener gets year, a zero-based month and day of month, so one is added to
                // the month; i1 = 0 is shown as "Month : 1".
                String selectedDate="Selected date Day: "+i2+" Month : "+(i1+1)+" Year "+i;
                Toast.makeText(getContext(),selectedDate,Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }
}
