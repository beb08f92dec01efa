package com.zennevik.finalweather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * MainActivity class - the start of the application.
 * On the first start it sends the user to RegisterActivity, afterwards it shows the weather,
 * wardrobe and settings screens.
 */

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btWeather;
    private Button btWardrobe;
    private Button btSettings;

    SharedPreferences sharedPreferences; // to get saved data by shared preferences

    /**
     * onCreate - first method that is being called when this activity started
     *
     * @param savedInstanceState data from last saved instance
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "firstStart" is set to false only by RegisterActivity.
        sharedPreferences = getSharedPreferences("Data", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("firstStart", true)) {
            Intent register = new Intent(this, RegisterActivity.class); // open the register activity
            startActivity(register);
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        btWeather = (Button) findViewById(R.id.btWeather);
        btWardrobe = (Button) findViewById(R.id.btWardrobe);
        btSettings = (Button) findViewById(R.id.btSettings);

        btWeather.setOnClickListener(this);
        btWardrobe.setOnClickListener(this);
        btSettings.setOnClickListener(this);

        if (savedInstanceState == null) {
            showFragment(new WeatherFragment());
        }
    }

    /**
     * onClick - shows a new fragment of the screen that the user chose.
     *
     * @param view clickable view when a user clicks
     */

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.btWeather): {
                showFragment(new WeatherFragment());
                break;
            }
            case (R.id.btWardrobe): {
                showFragment(new WardrobeFragment());
                break;
            }
            case (R.id.btSettings): {
                showFragment(new SettingsFragment());
            }
        }
    }

    /**
     * showFragment - replaces the shown fragment, so the new one creates its view and starts again.
     *
     * @param fragment the fragment to show
     */

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

}
