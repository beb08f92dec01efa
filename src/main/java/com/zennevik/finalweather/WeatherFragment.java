/*
 * Shows the current weather for a city kept in the "Data" shared preferences, alongside a banner
 * ad and an interstitial ad. onCreateView inflates the layout, caches its views and starts loading
 * both ads. onStart reads the city and a run counter, then starts a DownloadTask with a weather
 * URL whose API key depends on that counter. updateViews writes the fetched values into the cached
 * views and saves the temperature, icon code and advanced counter to the same preferences.
 * updateViews therefore needs onCreateView to have run first.
 */
package com.zennevik.finalweather;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class WeatherFragment extends Fragment {
    /**
     * onStart overwrites this with the stored "city" value; if that key is absent, the field's
     * current value is kept as the default.
     */
    public String city;
    private TextView tvPlace, tvTemperature, tvMinMax, tvCondition, tvWind, tvHumidity, tvPressure;
    private ImageView ivIcon;
    /**
     * onStart loads and increments this; in this file only updateViews saves it, so if no result
     * reaches updateViews the increment is lost and the next start picks the same key.
     */
    private int runTime=0;
    private InterstitialAd mInterstitialAd;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weather, container, false);
        tvPlace = (TextView) rootView.findViewById(R.id.tvPlace);
        ivIcon = (ImageView) rootView.findViewById(R.id.ivIcon);
        tvTemperature = (TextView) rootView.findViewById(R.id.tvTemperature);
        tvMinMax = (TextView) rootView.findViewById(R.id.tvMinMax);
        tvCondition = (TextView) rootView.findViewById(R.id.tvCondition);
        tvWind = (TextView) rootView.findViewById(R.id.tvWind);
        tvHumidity = (TextView) rootView.findViewById(R.id.tvHumidity);
        tvPressure = (TextView) rootView.findViewById(R.id.tvPressure);

        // The ads SDK is initialised with the application context before either ad request below
        // is made.
        MobileAds.initialize(getActivity().getApplicationContext(), "ADMOB_APP_ID");

        // The interstitial is only requested here; onPause shows it later, once loading has
        // finished.
        mInterstitialAd = new InterstitialAd(getActivity().getApplicationContext());
        mInterstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is the same private "Data" file that updateViews writes to, so values saved after
        // one fetch are read here on the next start.
        SharedPreferences shp = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        city = shp.getString("city",city);
        runTime = shp.getInt("runTime",0);

        // se alterna la clave de la API según el número de ejecuciones
        if (runTime%5 == 0) {
            DownloadTask downloadTask = new DownloadTask(this);
            // Uri.encode escapes the city name, so spaces and reserved characters don't break the
            // query string.
            downloadTask.execute("http://api.openweathermap.org/data/2.5/weather?q=" + Uri.encode(city) + "&appid=OPENWEATHERMAP_API_KEY_1");
            // Only the in-memory counter changes here; updateViews persists it.
            runTime++;
        } else if (runTime%3 ==  0) {
            DownloadTask downloadTask = new DownloadTask(this);
            downloadTask.execute("http://api.openweathermap.org/data/2.5/weather?q=" + Uri.encode(city) + "&appid=OPENWEATHERMAP_API_KEY_2");
            runTime++;
        } else if (runTime%2 == 0) {
            DownloadTask downloadTask = new DownloadTask(this);
            downloadTask.execute("http://api.openweathermap.org/data/2.5/weather?q=" + Uri.encode(city) + "&appid=OPENWEATHERMAP_API_KEY_3");
            runTime++;
        } else {
            DownloadTask downloadTask = new DownloadTask(this);
            downloadTask.execute("http://api.openweathermap.org/data/2.5/weather?q=" + Uri.encode(city) + "&appid=OPENWEATHERMAP_API_KEY_4");
            runTime++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // anuncio intersticial. Se muestra si se cargó
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Both Celsius and Fahrenheit strings are passed in, and the stored "isCelsius" flag (default
     * true) picks one pair for display. The fragment must still be attached, because getActivity
     * and getString are used.
     */
    public void updateViews(String place, String icon, int temperature, int humidity, int pressure, double wind, String temperatureC, String temperatureF, String minC, String maxC, String minF, String maxF) {
        SharedPreferences shp = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        boolean isCelsius = shp.getBoolean("isCelsius",true);

        tvPlace.setText(place);
        // For example, a wind of 3.6 is shown as the windSpeed label, a space, then "3.6m/s".
        tvWind.setText(getString(R.string.windSpeed) + " " + String.valueOf(wind) + "m/s");
        tvHumidity.setText(getString(R.string.humidity) + " " + String.valueOf(humidity) + "%");
        tvPressure.setText(getString(R.string.pressure) + " " + String.valueOf(pressure) + "hPa");
        if(isCelsius){
            tvMinMax.setText(minC + "°C | " + maxC + "°C");
            tvTemperature.setText(temperatureC + "°C");
        } else{
            tvMinMax.setText(minF + "°F | " + maxF + "°F");
            tvTemperature.setText(temperatureF + "°F");
        }

        // guardo datos en las preferencias.
        SharedPreferences.Editor editor = shp.edit();
        // The raw integer temperature and the icon code are kept for other readers of "Data".
        // Saving runTime here means the next onStart selects the following API key.
        editor.putInt("temperature" , temperature);
        editor.putString("icon", icon);
        editor.putInt("runTime", runTime);
        editor.apply();

        // The codes come in day ("d") and night ("n") pairs. Each pair shares its condition text,
        // and some pairs also share a drawable. Switching on a null icon string throws a
        // NullPointerException, so icon must be non-null.
        switch (icon) {
            case "01d":
                ivIcon.setImageResource(R.drawable.clearskyday);
                tvCondition.setText(R.string.clear_sky);
                break;
            case "01n":
                ivIcon.setImageResource(R.drawable.clearskynight);
                tvCondition.setText(R.string.clear_sky);
                break;
            case "02d":
                ivIcon.setImageResource(R.drawable.fewcloudsday);
                tvCondition.setText(R.string.few_clouds);
                break;
            case "02n":
                ivIcon.setImageResource(R.drawable.fewcloudsnight);
                tvCondition.setText(R.string.few_clouds);
                break;
            case "03d":
                ivIcon.setImageResource(R.drawable.scatteredclouds);
                tvCondition.setText(R.string.scattered_clouds);
                break;
            case "03n":
                ivIcon.setImageResource(R.drawable.scatteredclouds);
                tvCondition.setText(R.string.scattered_clouds);
                break;
            case "04d":
                ivIcon.setImageResource(R.drawable.brokenclouds);
                tvCondition.setText(R.string.broken_clouds);
                break;
            case "04n":
                ivIcon.setImageResource(R.drawable.brokenclouds);
                tvCondition.setText(R.string.broken_clouds);
                break;
            case "09d":
                ivIcon.setImageResource(R.drawable.showerrain);
                tvCondition.setText(R.string.shower_rain);
                break;

            case "09n":
                ivIcon.setImageResource(R.drawable.showerrain);
                tvCondition.setText(R.string.shower_rain);
                break;

            case "10d":
                ivIcon.setImageResource(R.drawable.rainday);
                tvCondition.setText(R.string.rain);
                break;

            case "10n":
                ivIcon.setImageResource(R.drawable.rainnight);
                tvCondition.setText(R.string.rain);
                break;

            case "11d":
                ivIcon.setImageResource(R.drawable.thunderstormday);
                tvCondition.setText(R.string.thunderstorm);
                break;

            case "11n":
                ivIcon.setImageResource(R.drawable.thunderstormnight);
                tvCondition.setText(R.string.thunderstorm);
                break;

            case "13d":
                ivIcon.setImageResource(R.drawable.snowday);
                tvCondition.setText(R.string.snow);
                break;

            case "13n":
                ivIcon.setImageResource(R.drawable.snownight);
                tvCondition.setText(R.string.snow);
                break;

            case "50d":
                ivIcon.setImageResource(R.drawable.fog);
                tvCondition.setText(R.string.mist);
                break;

            case "50n":
                ivIcon.setImageResource(R.drawable.fog);
                tvCondition.setText(R.string.mist);
                break;
            // An unknown code sets the thermometer image but leaves tvCondition showing its
            // previous text.
            default:
                ivIcon.setImageResource(R.drawable.termometer);
        }
    }
    }
