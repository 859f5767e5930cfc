/*
 * Shows a platform date-picker dialog and keeps the picked day, month and year in shared fields,
 * then renders those fields as text in several formats. Either getTodayDate or onDateSet fills the
 * fields, and setDate and setDateDDMMYY read them, so a caller should read them after the
 * registered callback fires. The dialog's lower bound comes from setMaxsDate, and an upper bound
 * is applied only once setMaxDate has stored one. The remaining helpers convert between
 * three-letter month codes, month numbers and year strings, all keyed on monthArray.
 */
package utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerFragment2 extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    private int year;
    private int month;
    private int day;
    private Calendar cal;
    private DateChangeCallbackInterface dateChange;
    /**
     * Zero means no upper bound; getDialogs applies the limit only when this is non-zero.
     */
    private long maxDateMillis = 0;
    /**
     * Index 0 is JAN, matching Calendar.MONTH, so a Calendar month value can index this array
     * directly.
     */
    String[] monthArray = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};



    public String getCurrentMonthwithYear() {
        cal = Calendar.getInstance();
        return monthArray[cal.get(Calendar.MONTH)] + "/" + cal.get(Calendar.YEAR);
    }
    /**
     * Sets the day of week to Monday within the current week, so the week number is read from that
     * Monday's date rather than from today's.
     */
    public int getCurrentWeekNoOfThisMonth() {
        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.get(Calendar.WEEK_OF_MONTH);

    }

    /**
     * Loads today's date into the shared fields, so a later dialog or format call uses it, and
     * returns it as yyyy-MM-dd.
     */
    public String getTodayDate() {
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        return setDate();

    }

    /**
     * The dialog opens on the stored year, month and day, so these fields should be set first (for
     * example by getTodayDate); otherwise they are all 0.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

         return getDialogs();
    }

    /**
     * Caps selection at one second before now. If the dialog already exists the cap applies at
     * once; otherwise getDialogs applies it when the dialog is built.
     */
    public void setMaxDate(Context context) {


        maxDateMillis = System.currentTimeMillis() - 1000;
        if (getDialog() instanceof DatePickerDialog) {
            ((DatePickerDialog) getDialog()).getDatePicker().setMaxDate(maxDateMillis);
        }
    }

    /**
     * Builds a fixed calendar day from the constants below while keeping the current time of day,
     * and returns it in milliseconds; Calendar months count from 0.
     */
    public long setMinDate() {
        try {

            cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, 9);
            cal.set(Calendar.YEAR, 2017);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getTimeInMillis();
    }

    /**
     * Reads the current day, month and year and sets them back unchanged, so the result is simply
     * the current time in milliseconds.
     */
    public long setMaxsDate() {
        cal = Calendar.getInstance();
        cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, currentDay);
        cal.set(Calendar.MONTH, currentMonth);
        cal.set(Calendar.YEAR, currentYear);
        return cal.getTimeInMillis();
    }

    public Dialog getDialogs() {

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // The picker's lower bound is the current moment, so earlier days cannot be chosen.
        dialog.getDatePicker().setMinDate(setMaxsDate());
        if (maxDateMillis != 0) {
            dialog.getDatePicker().setMaxDate(maxDateMillis);
        }

        return dialog;

    }

    public void setOnDateChangeListener(DateChangeCallbackInterface dateChange) {
        this.dateChange = dateChange;
    }
    /**
     * Formats the stored date as dd-MM-yyyy with zero-padded day and month.
     */
    public String setDateDDMMYY() {
        String days, months;
        if (day <= 9)
            days = "0" + day;
        else
            days = "" + day;

        // month is zero-based, so month < 9 means the printed value month + 1 is below 10; month 8
        // prints 09 and month 9 prints 10.
        if (month < 9)
            months = "0" + (month + 1);
        else
            months = "" + (month + 1);

        return days + "-" + months + "-" + year;
    }
    /**
     * Same padding as setDateDDMMYY, ordered year-month-day instead.
     */
    public String setDate() {
        String days, months;
        if (day <= 9)
            days = "0" + day;
        else
            days = "" + day;

        if (month < 9)
            months = "0" + (month + 1);
        else
            months = "" + (month + 1);

        return year + "-" + months + "-" + days;
    }

    /**
     * Stores the picked values before firing the callback so the listener can read them through
     * setDate or setDateDDMMYY; a listener must be registered first, because dateChange is called
     * without a null check.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
        setDate();
        dateChange.dateChangeCallback();
    }

    private String minMeetingDate, maxMeetingDate;

    public void setMinDateValues(String minMeetingDate) {
        this.minMeetingDate = minMeetingDate;
    }
    public void setMaxDateValues(String maxMeetingDate) {
        this.maxMeetingDate = maxMeetingDate;
    }
    /**
     * Reverses the order of three dash-separated parts, so yyyy-MM-dd becomes dd-MM-yyyy and back;
     * input with fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    public String getProperDateInFormate(String date) {
        String rearrangeDate = "";
        String[] arrDateSeperated = date.split("-");
        rearrangeDate = arrDateSeperated[2] + "-" + arrDateSeperated[1] + "-" + arrDateSeperated[0];
        return rearrangeDate;
    }
    /**
     * Turns a month code and a year into year/MM; MAR with year Y gives Y/03.
     */
    public String getMonthCode(String upComingMonthName,String upComingYear)
    {
        // an unknown month name falls through to the index past the array
        int upcomingMonthNumber=monthArray.length;
        for (int i = 0; i < monthArray.length; i++) {
            if (monthArray[i].equals(upComingMonthName)) {
                upcomingMonthNumber = i;
                break;
            }
        }

        String temp_month;
        // An unknown name keeps index 12 and therefore prints 13.
        temp_month= ((upcomingMonthNumber<9?"0":"")+(upcomingMonthNumber+1));
        return upComingYear+"/"+temp_month;
    }
    /**
     * Takes a 1-based month number, so 1 maps to JAN; non-numeric text throws
     * NumberFormatException and values outside 1 to 12 throw ArrayIndexOutOfBoundsException.
     */
    public String getMonthYearName(String upcomingMonth,String year)
    {
        String final_month="";
        int month=Integer.parseInt(upcomingMonth);
        final_month=monthArray[month-1]+"/"+year;
        return final_month;
    }
    /**
     * Lists twelve consecutive MMM/year entries starting at the zero-based monthNumber; starting
     * at 10 with year Y gives NOV/Y, DEC/Y, then JAN through OCT of Y+1.
     */
    public ArrayList<String> getMonthList(String monthNumber,String year)
    {
        ArrayList<String> fullMonthYear=new ArrayList<>();
        int next_Month=Integer.parseInt(monthNumber);
        String upcoming_Year=year;
        for(int Month=0;Month<12;Month++) {
            // Wraps after DEC and bumps the year; the check runs before each add, so a start value
            // of 12 begins at JAN of the next year.
            if(next_Month==12)
            {
                upcoming_Year=String.valueOf(Integer.parseInt(upcoming_Year)+1);
                next_Month=0;
            }
            fullMonthYear.add(monthArray[next_Month]+"/"+upcoming_Year);
            next_Month++;
        }
        return fullMonthYear;
    }
}
