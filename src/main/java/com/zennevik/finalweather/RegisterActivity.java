package com.zennevik.finalweather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

/**
 * RegisterActivity class - registration activity for the user.
 * User can save to shared preferences his preferences.
 */

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etCityRegister;
    private Button btDone;
    private Switch switchMale;
    private Switch switchFemale;
    private Switch switchCelsius;
    private Switch switchFahrenheit;

    SharedPreferences sharedPreferences; // to get saved data by shared preferences for later use
    SharedPreferences.Editor editor; // to store data with shared preferences

    /**
     * These defaults are what gets saved if the user presses Done without touching a switch.
     */
    private boolean isMale = false; // to know what is the user gender
    private boolean isCelsius = true; // to know what kind of temperature type user wants (celsius/fahrenheit)

    /**
     * onCreate - first method that is being called when this activity started
     *
     * @param savedInstanceState data from last saved instance
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // SettingsFragment and WardrobeFragment read this "Data" file and the keys written in
        // onClick, so the names must stay in step across all three.
        sharedPreferences = getSharedPreferences("Data", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        btDone = (Button) findViewById(R.id.btDone);
        etCityRegister = (EditText) findViewById(R.id.etCityRegister);

        btDone.setOnClickListener(this);

        switchMale = (Switch) findViewById(R.id.switchMale);
        // Each pair of switches stays mutually exclusive. Changing one sets its partner to the
        // opposite, which fires the partner's listener. That listener calls setChecked with the
        // value this switch already has, which fires nothing, so the exchange stops after one
        // round. The partner switch is assigned a few lines below, so this switch must not be
        // changed from code before then.
        switchMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    isMale = true;
                    switchFemale.setChecked(false);
                } else {
                    isMale = false;
                    switchFemale.setChecked(true);
                }
            }
        });

        switchFemale = (Switch) findViewById(R.id.switchFemale);
        switchFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    isMale = false;
                    switchMale.setChecked(false);
                } else {
                    isMale = true;
                    switchMale.setChecked(true);
                }
            }
        });

        switchCelsius = (Switch) findViewById(R.id.switchCelsius);
        switchCelsius.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    isCelsius = true;
                    switchFahrenheit.setChecked(false);
                } else {
                    isCelsius = false;
                    switchFahrenheit.setChecked(true);
                }
            }
        });

        switchFahrenheit = (Switch) findViewById(R.id.switchFahrenheit);
        switchFahrenheit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // adding 2 switches, if 1 is open, then the other closed and vice versa
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    isCelsius = false;
                    switchCelsius.setChecked(false);
                } else {
                    isCelsius = true;
                    switchCelsius.setChecked(true);
                }
            }
        });

    }

    /**
     * onClick - listener that store the following:
     * it stores the data of the edittext and the switches to shared preferences and then opens the main activity.
     *
     * @param view clickable view when a user clicks
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.btDone): {
                // Stores an empty string if the field is blank or holds only spaces.
                editor.putString("city", etCityRegister.getText().toString().trim()); // insert the data to shared preferences and trim unnecessary space
                // "firstStart" is written only here. SettingsFragment never changes it.
                editor.putBoolean("firstStart", false); // insert data to shared preferences where this is not user's first start of the application
                editor.putBoolean("isMale", isMale); // insert data to shared preferences where id user's gender is male or not
                editor.putBoolean("isCelsius", isCelsius); // insert data to shared preferences the type of temperature that user prefer (fahrenheit/celsius)
                // apply writes to disk in the background, but the in-memory values update at once,
                // so MainActivity sees them when it reads the same file.
                editor.apply(); // apply changes

                Intent main = new Intent(this, MainActivity.class); // open the main activity
                startActivity(main);
            }
        }
    }

    /**
     * onBackPressed - preventing user from going back.
     */

    @Override
    public void onBackPressed() {
        // empty by purpose
    }

}
