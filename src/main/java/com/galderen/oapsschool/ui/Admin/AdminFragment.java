/*
 * Fills the admin dashboard from three independent requests started together in onCreateView: one
 * for the headline counts, one for the per-class student chart and one for the per-department
 * employee chart. Each request builds its own Retrofit client and shows its own non-cancelable
 * progress dialog, which is dismissed in both its success and failure callbacks, so up to three
 * dialogs can be open at once and the results arrive in any order. Each callback writes only to
 * its own views and fields, so none of them depends on another having run first.
 */
package com.galderen.oapsschool.ui.Admin;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.Model.AdminData;
import com.galderen.oapsschool.Model.ChartData;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.listner.CordovaErp;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdminFragment extends Fragment {
    /**
     * Bound once in initviews; the callbacks below write to these views, so they must be bound
     * before any request is enqueued.
     */
    TextView studentcount, newadmission, empcount, presentempcount, prestudentcount, absentstudent, TotalBuscount, tootalcollectiocount;
    HorizontalBarChart studentchart;
    /**
     * Group space for the per-class chart; barspace below is the bar-space percent for the
     * per-department chart.
     */
    float groupspace = 0.44f;
    float barspace = 0.08f;
    BarChart empbarchart;
    /**
     * Rebuilt on every per-class chart response, with class names as the x labels and student
     * counts gathered alongside.
     */
    ArrayList classname, totalstudent;
    /**
     * Holds the last headline-count response; only its first element is ever read.
     */
    List<AdminData> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_fragment2, container, false);

        // Binding comes first because every callback writes to these fields; enqueue returns at
        // once, so the view is returned before any data arrives.
        initviews(view);
        apicall("total");

        apiChartStudentcall("st");
        apiChartEmpcall("empl");

        return view;
    }

    private void initviews(View view) {
        studentcount = view.findViewById(R.id.studentcount);
        newadmission = view.findViewById(R.id.newadmission);
        empcount = view.findViewById(R.id.empcount);
        presentempcount = view.findViewById(R.id.presentempcount);
        prestudentcount = view.findViewById(R.id.prestudentcount);
        absentstudent = view.findViewById(R.id.absentstudent);
        TotalBuscount = view.findViewById(R.id.TotalBuscount);
        tootalcollectiocount = view.findViewById(R.id.tootalcollectiocount);
        studentchart = view.findViewById(R.id.barchart);
        empbarchart = view.findViewById(R.id.barchart1);
    }

    /**
     * Requests the headline counts and writes the eight values of the first row into the count
     * views as text.
     */
    private void apicall(String total) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        CordovaErp cordovaErp = retrofit.create(CordovaErp.class);
        Call<List<AdminData>> call = cordovaErp.getAdminPanelData(total);
        call.enqueue(new Callback<List<AdminData>>() {
            @Override
            public void onResponse(Call<List<AdminData>> call, Response<List<AdminData>> response) {
                dialog.dismiss();
                list = new ArrayList<>();
                // The ArrayList created just above is replaced at once by the parsed body, which
                // Retrofit leaves null for an unsuccessful response.
                list = response.body();
                // A null or empty body returns early, leaving the counts as they were (blank on
                // first load); past this point only row 0 is read.
                if (list == null || list.isEmpty()) {
                    return;
                }
                int totalStudent = list.get(0).getTotalstu();
                int adImision = list.get(0).getNewadms();
                int empcountdata = list.get(0).getTotalemp();
                int presentempdata = list.get(0).getPresentEmp();
                int totalStudentPresent = list.get(0).getPresentStu();
                int totalFee = list.get(0).getTotalfee();
                int absentStudent = list.get(0).getAbsentStu();
                int totalBus = list.get(0).getTotalbus();

                // Appending to an empty string turns each int into text, so a total of 3 students
                // shows as "3".
                studentcount.setText("" + totalStudent);
                newadmission.setText("" + adImision);
                empcount.setText("" + empcountdata);
                presentempcount.setText("" + presentempdata);
                prestudentcount.setText("" + totalStudentPresent);
                absentstudent.setText("" + absentStudent);
                TotalBuscount.setText("" + totalBus);
                tootalcollectiocount.setText("\u20B9" + totalFee);
            }

            @Override
            public void onFailure(Call<List<AdminData>> call, Throwable t) {
                dialog.dismiss();
                // The toast shows the exception's toString; the count views are left untouched.
                Toast.makeText(getContext(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the per-class chart as one single-entry data set per class at x index i, with the
     * class names as x labels.
     */
    private void apiChartStudentcall(String st) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        CordovaErp cordovaErp = retrofit.create(CordovaErp.class);
        Call<List<ChartData>> call = cordovaErp.getstudentChartData(st);
        call.enqueue(new Callback<List<ChartData>>() {
            @Override
            public void onResponse(Call<List<ChartData>> call, Response<List<ChartData>> response) {
                dialog.dismiss();
                List<ChartData> list = new ArrayList<>();
                // For an unsuccessful response body() is null; the loop guard then skips every
                // row, and the chart is built from empty lists.
                list = response.body();

                ArrayList<IBarDataSet> datas = new ArrayList<>();
                classname = new ArrayList();
                totalstudent = new ArrayList();

                for (int i = 0; list != null && i < list.size(); i++) {
                    classname.add(list.get(i).getClassname());
                    totalstudent.add(list.get(i).getTotalstu());

                    ArrayList<BarEntry> dataSetValues = new ArrayList<>();
                    // The entry takes the value first and the x index second, so a class of 2
                    // students at position 0 becomes BarEntry(2, 0).
                    dataSetValues.add(new BarEntry(list.get(i).getTotalstu(), i));
                    // Each class gets its own data set, so data set i holds exactly one entry, the
                    // one for class i.
                    BarDataSet barDataSet = new BarDataSet(dataSetValues, "");
                    barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                    barDataSet.setBarSpacePercent(500);
                    barDataSet.setValueTextColor(Color.WHITE);
                    datas.add(barDataSet);
                }


                // Labels and data sets line up by index: label i names the class whose data set is
                // i.
                BarData barData = new BarData(classname, datas);
                barData.setGroupSpace(groupspace);
                studentchart.setData(barData);
                studentchart.setHorizontalScrollBarEnabled(true);

                studentchart.setDescription("");
                studentchart.animateXY(1000, 2000);

                studentchart.getLegend().setEnabled(false);

                YAxis yAxis = studentchart.getAxisRight();

                XAxis xAxis = studentchart.getXAxis();
                // The x range is fixed at -5 to 100, whatever the number of classes.
                xAxis.setAxisMinValue(-5f);
                xAxis.setAxisMaxValue(100f);

                yAxis.setEnabled(true);

                // Values are drawn inside the bars, which is why their text colour is set to white
                // above.
                studentchart.setDrawValueAboveBar(false);
                studentchart.getXAxis().setTextSize(10);

                // setData does not repaint on its own, so the chart is redrawn here with the new
                // data.
                studentchart.invalidate();

            }

            @Override
            public void onFailure(Call<List<ChartData>> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getContext(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works like the per-class chart but for departments: department names become the x labels,
     * each department gets one single-entry data set, and the bars use pastel colours and the
     * barspace percent.
     */
    private void apiChartEmpcall(String st) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(CordovaErp.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        CordovaErp cordovaErp = retrofit.create(CordovaErp.class);
        Call<List<ChartData>> call = cordovaErp.getempChartData(st);
        call.enqueue(new Callback<List<ChartData>>() {
            @Override
            public void onResponse(Call<List<ChartData>> call, Response<List<ChartData>> response) {
                dialog.dismiss();
                List<ChartData> list = new ArrayList<>();
                list = response.body();
                ArrayList<IBarDataSet> datasets = new ArrayList<>();
                ArrayList<String> xvalue = new ArrayList<>();
                ArrayList totalemp = new ArrayList();
                for (int i = 0; list != null && i < list.size(); i++) {
                    xvalue.add(list.get(i).getDepartname());
                    totalemp.add(list.get(i).getTotalemp());
                    ArrayList<BarEntry> barEntries = new ArrayList<>();
                    // A department at position 1 with 1 employee becomes BarEntry(1, 1) and sits
                    // in data set 1.
                    barEntries.add(new BarEntry(list.get(i).getTotalemp(), i));
                    BarDataSet barDataSet = new BarDataSet(barEntries, "");
                    barDataSet.setColors(ColorTemplate.PASTEL_COLORS);
                    barDataSet.setBarSpacePercent(barspace);
                    barDataSet.setValueTextColor(Color.WHITE);
                    datasets.add(barDataSet);
                }


                BarData bardata = new BarData(xvalue, datasets);
                empbarchart.setData(bardata);
                empbarchart.setHorizontalScrollBarEnabled(true);
                empbarchart.setDescription("");
                empbarchart.animateXY(1000, 2000);
                empbarchart.getLegend().setEnabled(false);
                YAxis yAxis=empbarchart.getAxisRight();
                XAxis xAxis = empbarchart.getXAxis();
                // Only the lower x bound is set, so the axis starts at -0.5, before the first bar
                // at index 0; the chart picks the upper bound.
                xAxis.setAxisMinValue(-0.5f);
                yAxis.setEnabled(true);
                empbarchart.setDrawValueAboveBar(false);
                empbarchart.getXAxis().setTextSize(15);

                empbarchart.invalidate();
            }

            @Override
            public void onFailure(Call<List<ChartData>> call, Throwable t) {
                // The dialog is dismissed on failure too; otherwise the non-cancelable dialog
                // would stay over the screen.
                dialog.dismiss();
                Toast.makeText(getContext(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
