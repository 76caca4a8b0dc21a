/*
 * Shows the outcome of an installation appointment read from the DatosRespuesta extra. If the
 * first Cita's status is Atrasada, Peligro or Demanda, it shows the pending_appointment text with
 * the order number highlighted. Otherwise it shows a confirmation text, or, when a
 * TAG_SELECTED_DATE extra is present, a reschedule text comparing the server date with the
 * selected one. onNewIntent rebuilds the reschedule text for a newly delivered date and copies the
 * date and book id into the current intent. finishWithResult later reads them from there and
 * returns them as RESULT_OK along with acceptDateFlagKey set to true. The binding.d button opens
 * ScheduleAppointmentActivity with the same appointment and leaves this screen open.
 */
package com.brisarix.telmex.ui.followup.finalDate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupActivity;
import com.brisarix.telmex.ui.followup.scheduleAppointment.ScheduleAppointmentActivity;
import com.microsoft.clarity.kd.k0;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class FinalDateActivity extends BaseActivity {
    /**
     * Extra key for the DatosRespuesta parcelable: onCreate and onNewIntent read it, and
     * navigateToScheduleAppointment forwards it under the same key.
     */
    public static String appointmentExtraKey="TAG_INSTALLATION_APPOINTMENT";

    private k0 binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k0.c(getLayoutInflater());
        setContentView(binding.g());

        Intent intent=getIntent();
        DatosRespuesta appointment=intent.getParcelableExtra(appointmentExtraKey);
        // Only the element at index 0 of the Cita list is read, here and in every later lookup;
        // its status picks the branch and is matched ignoring case.
        String estatusCita = appointment.getConsultaCitas().getCita().get(0).getEstatusCita();
        // This branch highlights the Cita's own getNumOrden, while the other two messages use
        // DatosRespuesta.getOrden().
        String res = appointment.getConsultaCitas().getCita().get(0).getNumOrden();
        if(estatusCita.equalsIgnoreCase("Atrasada") ||estatusCita.equalsIgnoreCase("Peligro") ||estatusCita.equalsIgnoreCase("Demanda")){
            String installationMessage=getString(R.string.pending_appointment,res);
            SpannableStringBuilder str = new SpannableStringBuilder(installationMessage);
            // The span range comes from searching the finished text for the order number, so it
            // covers the first place that number appears. For example, a six-character number
            // starting at index 20 gets spans over 20 to 26.
            int start_Index=installationMessage.indexOf(res);
            // Each highlight stacks three spans over the same range: a size of 21 (the true
            // argument makes it device-independent pixels), colorPrimary, and bold. The two
            // message builders below repeat this pattern.
            str.setSpan(new AbsoluteSizeSpan(21, true), start_Index,start_Index+res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), start_Index, start_Index+res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), start_Index, start_Index+res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.j.setText(str);
            binding.h.setImageResource(R.drawable.ic_working);
            // INVISIBLE rather than GONE keeps binding.i's space in the layout, so the other views
            // do not shift.
            binding.i.setVisibility(View.INVISIBLE);
        }else {
            // A null or empty installation type falls back to the literal "Instalación" in both
            // messages.
            String tipoInstalacion = appointment.getConsultaCitas().getCita().get(0).getTipoInstalacion();
            if (intent.hasExtra("TAG_SELECTED_DATE")) {
                // binding.d, whose clicks open ScheduleAppointmentActivity, is hidden once a date
                // has been chosen, as onNewIntent also does.
                binding.d.setVisibility(View.GONE);
                CustomDate selectedDate = (CustomDate) intent.getSerializableExtra("TAG_SELECTED_DATE");
                binding.j.setText(buildRescheduleMessage(selectedDate, appointment.getConsultaCitas().getCita().get(0).getFecha(), appointment.getOrden(), TextUtils.isEmpty(tipoInstalacion) ? "Instalación" : tipoInstalacion));
            } else {
                binding.j.setText(buildAppointmentMessage(appointment.getConsultaCitas().getCita().get(0).getFecha(), appointment.getOrden(), TextUtils.isEmpty(tipoInstalacion) ? "Instalación" : tipoInstalacion));
            }
        }
    }

    /**
     * Copying the two extras into getIntent() matters because finishWithResult reads getIntent(),
     * not the intent passed here; without the copy, the returned result would lack the new date
     * and book id. An intent without TAG_SELECTED_DATE changes nothing beyond the log line.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("New Intent","Paso por aquí");
        if (intent.hasExtra("TAG_SELECTED_DATE")) {
            getIntent().putExtra("TAG_SELECTED_DATE", intent.getSerializableExtra("TAG_SELECTED_DATE"));
            getIntent().putExtra("TAG_BOOK_ID", intent.getStringExtra("TAG_BOOK_ID"));
            binding.d.setVisibility(View.GONE);
            // The appointment is read from the newly delivered intent, so that intent must carry
            // its own appointmentExtraKey extra.
            DatosRespuesta appointment=intent.getParcelableExtra(appointmentExtraKey);
            String tipoInstalacion = appointment.getConsultaCitas().getCita().get(0).getTipoInstalacion();
            CustomDate selectedDate = (CustomDate) intent.getSerializableExtra("TAG_SELECTED_DATE");
            binding.j.setText(buildRescheduleMessage(selectedDate, appointment.getConsultaCitas().getCita().get(0).getFecha(), appointment.getOrden(), TextUtils.isEmpty(tipoInstalacion) ? "Instalación" : tipoInstalacion));
        }
    }

    @Override
    protected void bindClickEvents(){
        disposables.add(RxView.clicks(binding.c)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finishWithResult(o), e -> logNavigationError(e))
        );

        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> navigateToScheduleAppointment(o), e -> logScheduleError(e))
        );

    }

    /**
     * Forwards the appointment unchanged and does not call finish, so this screen stays beneath
     * ScheduleAppointmentActivity and can still return its result later.
     */
    private void navigateToScheduleAppointment(Object o) throws Exception {
        Intent intent = new Intent(this, ScheduleAppointmentActivity.class);
        DatosRespuesta appointment=getIntent().getParcelableExtra(appointmentExtraKey);
        intent.putExtra(appointmentExtraKey,appointment);
        startActivity(intent);

    }

    private static void logScheduleError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }

    /**
     * Builds the reply for whichever activity receives this screen's result. acceptDateFlagKey is
     * always true, while TAG_BOOK_ID and TAG_SELECTED_DATE are added only if the current intent
     * has them, whether they came with the launch or were copied in by onNewIntent.
     */
    private void finishWithResult(Object o) throws Exception {
        Intent intent=getIntent();
        Intent result=new Intent();

        result.putExtra(FollowupActivity.acceptDateFlagKey,true);
        if(intent.hasExtra("TAG_BOOK_ID")){
            result.putExtra("TAG_BOOK_ID",intent.getStringExtra("TAG_BOOK_ID"));
        }
        if (intent.hasExtra("TAG_SELECTED_DATE")) {
            result.putExtra("TAG_SELECTED_DATE", intent.getSerializableExtra("TAG_SELECTED_DATE"));
        }
        setResult(Activity.RESULT_OK,result);
        finish();
    }

    private static void logNavigationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }

    /**
     * Fills reschedule_confirmation with installation type, order number, old date and new date,
     * then highlights the order number and both dates. serverDate should start with eight digits
     * for year, month and day. A month outside 01 to 12, or a string too short or null for the
     * substrings, leaves dateValue empty.
     */
    private SpannableStringBuilder buildRescheduleMessage(CustomDate date, String serverDate, String numberOrder, String installationType){
        String dateValue;
        try {
            String year = serverDate.substring(0, 4);
            String month = serverDate.substring(4, 6);
            String day = serverDate.substring(6, 8);
            // Month digits map to fixed three-letter abbreviations. With month "03" and day "15",
            // the result is "15-Mar-" followed by the four year digits.
            switch (month){
                case "01":
                    dateValue=day+"-Ene-"+year;
                    break;
                case "02":
                    dateValue=day+"-Feb-"+year;
                    break;
                case "03":
                    dateValue=day+"-Mar-"+year;
                    break;
                case "04":
                    dateValue=day+"-Abr-"+year;
                    break;
                case "05":
                    dateValue=day+"-May-"+year;
                    break;
                case "06":
                    dateValue=day+"-Jun-"+year;
                    break;
                case "07":
                    dateValue=day+"-Jul-"+year;
                    break;
                case "08":
                    dateValue=day+"-Ago-"+year;
                    break;
                case "09":
                    dateValue=day+"-Sep-"+year;
                    break;
                case "10":
                    dateValue=day+"-Oct-"+year;
                    break;
                case "11":
                    dateValue=day+"-Nov-"+year;
                    break;
                case "12":
                    dateValue=day+"-Dic-"+year;
                    break;
                    default:
                        dateValue="";
                        break;
            }
        }catch (Exception e){
            dateValue = "";
        }

        // Formats the chosen date with the device locale's short month name and strips any
        // periods. It then uppercases character 3, which the two-digit "dd" and the hyphen make
        // the month's first letter. For example, "15-mar.-YYYY" becomes "15-mar-YYYY" and then
        // "15-Mar-YYYY", matching the style of dateValue.
        String formattedSelectedData= new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date).replace(".","");
        formattedSelectedData = formattedSelectedData.substring(0,3) + formattedSelectedData.substring(3,4).toUpperCase() + formattedSelectedData.substring(4);

        String str_AppointmentClient=this.getString(R.string.reschedule_confirmation,installationType,numberOrder,dateValue,formattedSelectedData);

        SpannableStringBuilder str = new SpannableStringBuilder(str_AppointmentClient);

        int strIndex_tech_Order = str_AppointmentClient.indexOf(numberOrder);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_tech_Order,strIndex_tech_Order + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_tech_Order,strIndex_tech_Order + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_tech_Order,strIndex_tech_Order + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        int strIndex_date_before = str_AppointmentClient.indexOf(dateValue);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_date_before,strIndex_date_before + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_date_before,strIndex_date_before + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_date_before,strIndex_date_before + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // lastIndexOf is used here while indexOf is used for dateValue. If the selected date text
        // equals dateValue, the two highlights then fall on different occurrences instead of both
        // marking the first.
        int strIndex_date_after = str_AppointmentClient.lastIndexOf(formattedSelectedData);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_date_after,strIndex_date_after + formattedSelectedData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_date_after,strIndex_date_after + formattedSelectedData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_date_after,strIndex_date_after + formattedSelectedData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Uses the same date conversion as buildRescheduleMessage. Here appointment_confirmation takes
     * date, installation type and order number in that order, and all three are highlighted. Each
     * range comes from indexOf, so it marks the first occurrence of that value in the finished
     * text.
     */
    private SpannableStringBuilder buildAppointmentMessage(String serverDate, String numberOrder, String installationType){
        String dateValue;
        try{
            String year=serverDate.substring(0,4);
            String month=serverDate.substring(4,6);
            String day=serverDate.substring(6,8);
            switch (month){
                case "01":
                    dateValue=day+"-Ene-"+year;
                    break;
                case "02":
                    dateValue=day+"-Feb-"+year;
                    break;
                case "03":
                    dateValue=day+"-Mar-"+year;
                    break;
                case "04":
                    dateValue=day+"-Abr-"+year;
                    break;
                case "05":
                    dateValue=day+"-May-"+year;
                    break;
                case "06":
                    dateValue=day+"-Jun-"+year;
                    break;
                case "07":
                    dateValue=day+"-Jul-"+year;
                    break;
                case "08":
                    dateValue=day+"-Ago-"+year;
                    break;
                case "09":
                    dateValue=day+"-Sep-"+year;
                    break;
                case "10":
                    dateValue=day+"-Oct-"+year;
                    break;
                case "11":
                    dateValue=day+"-Nov-"+year;
                    break;
                case "12":
                    dateValue=day+"-Dic-"+year;
                    break;
                default:
                    dateValue = "";
            }
        }catch (Exception e){
            dateValue = "";
        }

        String strIMessage = getString(R.string.appointment_confirmation,dateValue,installationType,numberOrder);
        SpannableStringBuilder str = new SpannableStringBuilder(strIMessage);

        int strIndex_technician = strIMessage.indexOf(numberOrder);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_technician,strIndex_technician + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_technician,strIndex_technician + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_technician,strIndex_technician + numberOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        int strIndex_date = strIMessage.indexOf(dateValue);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_date,strIndex_date + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_date,strIndex_date + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_date,strIndex_date + dateValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int strIndex_type = strIMessage.indexOf(installationType);
        str.setSpan(new AbsoluteSizeSpan(21, true), strIndex_type,strIndex_type + installationType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), strIndex_type,strIndex_type + installationType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), strIndex_type,strIndex_type + installationType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }
}
