/*
 * Lets the user enter a number and a message, then opens a chat through a VIEW intent restricted
 * to one of two messaging packages and records each sent number in shared preferences. The chosen
 * package lives in a static field, so it outlasts this fragment: onResume checks the matching
 * radio button from it, and the radio group listener writes it back. Sending, clearing and opening
 * history each show an interstitial through AdManager. A native ad is placed into its frame after
 * a delay.
 */
package com.zenrolio.whatsdirect.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.zenrolio.whatsdirect.R;

import androidx.navigation.Navigation;

import strings.StringUtil;

import java.net.URLEncoder;

public class HomeFragment extends Fragment {

    public Context context;
    public EditText messageText;
    public CountryCodePicker countryCodePicker;
    /**
     * Static, so every instance and every recreation of the fragment share one choice; in
     * onResume, any value other than the default checks the business radio button.
     */
    public static String selectedPackage = "com.whatsapp"; //default package
    public NativeAdLoader nativeAdLoader;
    public AdManager adHelper;
    public RadioButton whatsappRadio, businessRadio;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so both radio fields are bound by now.
        if (selectedPackage.equals("com.whatsapp")) {
            whatsappRadio.setChecked(true);
        } else {
            businessRadio.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        context = getContext();
        context.getPackageManager();

        whatsappRadio = root.findViewById(R.id.radio_whatsapp);
        businessRadio = root.findViewById(R.id.radio_BWhatsapp);
        nativeAdLoader = new NativeAdLoader(context);
        FrameLayout frameLayout = root.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_unified, null);
        adHelper = new AdManager(context);
        // The native ad view is inflated at once but only filled and swapped into the placeholder
        // 3000 ms later, replacing whatever the frame held.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdLoader.populateAdView(adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }, 3000);



        //ccp
        countryCodePicker = root.findViewById(R.id.ccp);

        //btn
        Button btnSend = root.findViewById(R.id.btnSend);

        //edit text
        EditText edtNumber = root.findViewById(R.id.edtNumber);

        messageText = root.findViewById(R.id.edtText);

        RadioGroup radioGroup = root.findViewById(R.id.radiogroup);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radio buttons leave the package unchanged.
                switch (checkedId) {
                    case R.id.radio_whatsapp:
                        selectedPackage = "com.whatsapp";
                        break;
                    case R.id.radio_BWhatsapp:
                        selectedPackage = "com.whatsapp.w4b";
                        break;
                }
            }
        });

        btnSend.setOnClickListener(v -> {
            // Only an empty field is rejected; no other check is made on the digits.
            if (edtNumber.getText().toString().length() <= 0) {
                Toast.makeText(context, "Enter Number", Toast.LENGTH_SHORT).show();
            } else {
                // The picker's code is put directly in front of the typed digits before
                // formatting, e.g. code 44 and 7700900123 become 447700900123, which is then
                // passed to PhoneNumberUtils.formatNumber.
                String phone = PhoneNumberUtils.formatNumber(countryCodePicker.getSelectedCountryCode() + edtNumber.getText().toString());

                // The interstitial is shown first, and the chat opens 1000 ms later from the
                // Handler rather than from this click.
                adHelper.showInterstitial();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        try {
                            // The message is URL-encoded as UTF-8, so spaces become + and &
                            // becomes %26 and cannot break the query string.
                            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text="
                                    + URLEncoder.encode(messageText.getText().toString(), "UTF-8");
                            intent.setPackage(selectedPackage);
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Prepend the number to the stored history list
                        SharedPreferences prefs = context.getSharedPreferences("WhatsDirect", Context.MODE_PRIVATE);
                        // New entries go first, each followed by a comma: with stored "111," and
                        // phone "222", the value becomes "222,111,".
                        String shareValue = StringUtil.concat(StringUtil.concat(phone, ","), prefs.getString("shareValue", ""));
                        prefs.edit().putString("shareValue", shareValue).apply();
                    }
                }, 1000);

            }
        });

        //clear text
        root.findViewById(R.id.btnClear).setOnClickListener(v -> {
            edtNumber.setText("");
            messageText.setText("");
            Toast.makeText(context, "Text cleared!", Toast.LENGTH_SHORT).show();
            adHelper.showInterstitial();
        });

        //History fab
        FloatingActionButton fab = root.findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.nav_history, null, null);
            adHelper.showInterstitial();
        });

        return root;

    }

}
