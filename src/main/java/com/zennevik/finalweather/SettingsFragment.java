package com.zennevik.finalweather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

/**
 * SettingsFragment class - fragment to get SharedPreferences with some settings
 * that already chosen by user earlier and to change them or just to remove ads
 */

public class SettingsFragment extends Fragment implements View.OnClickListener {

    View rootView;
    private Button btSave;
    private Button btRemoveAds;
    private EditText etCitySettings;
    private Switch switchMaleSettings;
    private Switch switchFemaleSettings;
    private Switch switchCelsiusSettings;
    private Switch switchFahrenheitSettings;
    SharedPreferences sharedPreferences; // to get saved data by shared preferences for later use
    SharedPreferences.Editor editor; // to store data with shared preferences
    private String cityString;
    private boolean isMale;
    private boolean isCelsius;

    /**
     * onCreateView - creating the view for later use that displays
     * the data that is being saved in SharedPreferences.
     * This method is being run always when the fragment is being shown.
     *
     * @param inflater the LayoutInflater for inflate the fragment
     * @param container to get the context of the activity
     * @param savedInstanceState the saved data
     *
     * @return the view with the settings
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false); // getting the layout according to current fragment

        // Reads the same "Data" file and keys that RegisterActivity writes.
        sharedPreferences = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE); // getting shared preferences data
        // Each fallback is the field's current value. On first creation that is null for city and
        // false for both flags. When the view is recreated, it is the last values read. A missing
        // "isCelsius" key therefore reads as Fahrenheit here, while RegisterActivity starts with
        // Celsius.
        cityString = sharedPreferences.getString("city", cityString); // getting String city from shared preferences
        isMale = sharedPreferences.getBoolean("isMale", isMale); // getting boolean isMale from shared preferences
        isCelsius = sharedPreferences.getBoolean("isCelsius", isCelsius); // getting boolean isCelsius from shared preferences

        editor = sharedPreferences.edit(); // to store data from the activity

        btSave = (Button) rootView.findViewById(R.id.btSave); // button that saves the settings to shared preferences
        btRemoveAds = (Button) rootView.findViewById(R.id.btRemoveAds); // enable removing ads by open activity in play store
        etCitySettings = (EditText) rootView.findViewById(R.id.etCitySettings); // save the saved data from shared preferences to this edittext

        // A null city shows as empty text.
        etCitySettings.setText(cityString); // change the text of the etCitySettings to the city that saved in shared preferences

        btSave.setOnClickListener(this); // when user is clicking on button, edittext, etc.
        btRemoveAds.setOnClickListener(this); // when user is clicking on button, edittext, etc.

        switchMaleSettings = (Switch) rootView.findViewById(R.id.switchMaleSettings); // set the boolean gender
        // Same pairing as in RegisterActivity. Setting one switch sets its partner to the
        // opposite, and the echo back through the partner's listener does nothing because the
        // value is unchanged. This listener touches switchFemaleSettings, which is assigned below,
        // so no switch may be set from code until all four are found.
        switchMaleSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isMale = true;
                    switchFemaleSettings.setChecked(false);
                } else {
                    isMale = false;
                    switchFemaleSettings.setChecked(true);
                }
            }
        });

        switchFemaleSettings = (Switch) rootView.findViewById(R.id.switchFemaleSettings); // set the boolean gender
        switchFemaleSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isMale = false;
                    switchMaleSettings.setChecked(false);
                } else {
                    isMale = true;
                    switchMaleSettings.setChecked(true);
                }
            }
        });

        switchCelsiusSettings = (Switch) rootView.findViewById(R.id.switchCelsiusSettings); // set the boolean temperature unit type
        switchCelsiusSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isCelsius = true;
                    switchFahrenheitSettings.setChecked(false);
                } else {
                    isCelsius = false;
                    switchFahrenheitSettings.setChecked(true);
                }
            }
        });

        switchFahrenheitSettings = (Switch) rootView.findViewById(R.id.switchFahrenheitSettings); // set the boolean temperature unit type
        switchFahrenheitSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isCelsius = false;
                    switchCelsiusSettings.setChecked(false);
                } else {
                    isCelsius = true;
                    switchCelsiusSettings.setChecked(true);
                }
            }
        });

        // Runs after all four switches and their listeners exist, so these setChecked calls also
        // fire the listeners and leave isMale and isCelsius matching the switches. The first call
        // already flips the partner, so the second has no effect.
        if (isMale) { // if isMale is true
            switchMaleSettings.setChecked(true); // open the male switch
            switchFemaleSettings.setChecked(false); // close the female switch
        } else { // if isMale is false
            switchMaleSettings.setChecked(false); // close the male switch
            switchFemaleSettings.setChecked(true); // open the female switch
        }

        if (isCelsius) { // if isCelsius is true
            switchCelsiusSettings.setChecked(true); // open the Celsius switch
            switchFahrenheitSettings.setChecked(false); // close the Fahrenheit switch
        } else { // if isCelsius is false
            switchCelsiusSettings.setChecked(false); // close the Celsius switch
            switchFahrenheitSettings.setChecked(true); // open the Fahrenheit switch
        }

        return rootView;

    }

    /**
     * onClick - listener that store the following:
     * in case that user enter data to edittext, it store it to shared preferences.
     * This method can also navigate the user to the play store in case
     * the user press on the 'Remove Ads'.
     *
     * @param view clickable view when a user clicks
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) { // switch between all cases for different view clicking
            case (R.id.btRemoveAds): {
                // Hands the store page to whatever app handles ACTION_VIEW for that address.
                Intent i = new Intent(Intent.ACTION_VIEW); // open intent of VIEW
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zennevik.finalweatherpro")); // insert data to navigate the user on specify Google Play page
                startActivity(i); // start activity
                break;
            }
            case (R.id.btSave): {
                // Until Save is pressed, switch changes only update the fields and nothing is
                // written. Save writes the city and both flags but not "firstStart".
                editor.putString("city", etCitySettings.getText().toString().trim()); // insert the data to shared preferences and trim unnecessary space
                editor.putBoolean("isMale", isMale); // insert data to shared preferences where id user's gender is male or not
                editor.putBoolean("isCelsius", isCelsius); // insert data to shared preferences the type of temperature that user prefer (fahrenheit/celsius)
                // apply updates the in-memory preferences at once, so WardrobeFragment sees the
                // new isMale on its next onStart.
                editor.apply(); // apply changes
            }
        }
    }

}
