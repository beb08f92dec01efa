package com.zennevik.finalweather;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * WardrobeFragment class - fragment to get a wardrobe information according to the latest
 * weather information that already taken.
 * The settings are coming from user's gender and temperature according to latest data that saved on SharedPreferences
 * and when the user wants to change them, he can do it from 'Settings' fragment or 'RegisterActivity'
 */

public class WardrobeFragment extends Fragment {

    View rootView;
    private ImageView ivWear;
    private ImageView ivAcc1;
    private ImageView ivAcc2;
    private TextView tvWearDescription;
    private String iconString = ""; // no icon until a weather download saves one
    private int temperatureInt;
    /**
     * These fields double as fallbacks for the preference reads in onStart, so they keep the last
     * values read from one call to the next.
     */
    private boolean isMale = false; // user gender, has default value of "false"

    /**
     * onCreateView - creating the view (screen) that displays the wardrobe and loads the ad.
     * This method is being run always when the fragment is being shown.
     *
     * @param inflater the LayoutInflater for inflate the fragment
     * @param container to get the context of the activity
     * @param savedInstanceState the saved data
     *
     * @return the view with the wardrobe according to weather temperature and icon
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wardrobe, container, false); // getting the layout according to current fragment
        ivWear = (ImageView) rootView.findViewById(R.id.ivWear); // take the imageview for the coming images in future
        ivAcc1 = (ImageView) rootView.findViewById(R.id.ivAcc1); // take the imageview for the coming images in future
        ivAcc2 = (ImageView) rootView.findViewById(R.id.ivAcc2); // take the imageview for the coming images in future
        tvWearDescription = (TextView) rootView.findViewById(R.id.tvWearDescription); // take the textview for the coming text in future

        // A new ad request is made each time the view is created.
        AdView adView1 = (AdView) rootView.findViewById(R.id.adView1); // Google AdMob
        AdRequest adRequest1 = new AdRequest.Builder().build(); // Google AdMob
        adView1.loadAd(adRequest1); // Google AdMob

        return rootView;

    }

    /**
     * onStart - runs each time the fragment becomes visible.
     * The method set images of the wardrobe according the temperature and gender
     * in 1st image and changing the textview description on the match of the circumstances.
     * If it is a sunny day, the method will add sunglasses to the user, in case it will rainy or snowy,
     * the user will get a hat and umbrella, according to the weather.
     */

    @Override
    public void onStart() {
        // onStart runs after onCreateView, so the views found there are already bound. Preferences
        // are read again every time the fragment becomes visible, which picks up changes saved in
        // Settings.
        super.onStart();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE); // getting shared preferences data
        // temperature and icon come from keys in the same "Data" file. A missing temperature falls
        // back to 0 on first use, which lands in the coldest band.
        temperatureInt = sharedPreferences.getInt("temperature", temperatureInt); // getting int temperature from shared preferences
        iconString = sharedPreferences.getString("icon", iconString); // getting String icon from shared preferences
        isMale = sharedPreferences.getBoolean("isMale", isMale); // getting boolean isMale from shared preferences

        // Six bands cover every int, so ivWear and the description are always set: 25 and up, 20
        // to 24, 15 to 19, 10 to 14, 5 to 9, and below 5. Each upper-bound test is already implied
        // by the branch before it. For example, 10 picks the LowCold picture and text.
        if (isMale == true) { // if the user is male
            if (temperatureInt >= 25) {
                ivWear.setImageResource(R.drawable.manlight2); // set image to man's image that dressed in Tshirt and shorts
                tvWearDescription.setText(R.string.hot); // change the description text to "Hot"
            } else if (temperatureInt < 25 && temperatureInt >= 20) {
                ivWear.setImageResource(R.drawable.manlight); // set image to man's image that dressed in Tshirt and long pants
                tvWearDescription.setText(R.string.quiteHot); // change the description text to "Quite Hot"
            } else if (temperatureInt < 20 && temperatureInt >= 15) {
                ivWear.setImageResource(R.drawable.manmiddle); // set image to man's image that dressed in long sleeve shirt and long pants
                tvWearDescription.setText(R.string.lowHot); // change the description text to "Low Hot"
            } else if (temperatureInt < 15 && temperatureInt >= 10) {
                ivWear.setImageResource(R.drawable.manmiddle2); // set image to man's image that dressed in long sleeve shirt and long pants + sweater
                tvWearDescription.setText(R.string.LowCold); // change the description text to "Low Cold"
            } else if (temperatureInt < 10 && temperatureInt >= 5) {
                ivWear.setImageResource(R.drawable.manheavy); // set image to man's image that dressed in long sleeve shirt and long pants + sweater + coat
                tvWearDescription.setText(R.string.quiteCold); // change the description text to "Quite Cold"
            } else if (temperatureInt < 5) {
                ivWear.setImageResource(R.drawable.manheavy2); // set image to man's image that dressed in long sleeve shirt and long pants + sweater + coat + hat + scarf + gloves
                tvWearDescription.setText(R.string.Cold); // change the description text to "Cold"
            }
        } else { // if it is user is female
            if (temperatureInt >= 25) {
                ivWear.setImageResource(R.drawable.womanlight2); // set image to woman's image that dressed in Tshirt and shorts
                tvWearDescription.setText(R.string.hot); // change the description text to "Hot"
            } else if (temperatureInt < 25 && temperatureInt >= 20) {
                ivWear.setImageResource(R.drawable.womanlight); // set image to woman's image that dressed in short sleeve shirt and pants
                tvWearDescription.setText(R.string.quiteHot); // change the description text to "Quite Hot"
            } else if (temperatureInt < 20 && temperatureInt >= 15) {
                ivWear.setImageResource(R.drawable.womanmiddle2); // set image to woman's image that dressed in long sleeve shirt and pants
                tvWearDescription.setText(R.string.lowHot); // change the description text to "Low Hot"
            } else if (temperatureInt < 15 && temperatureInt >= 10) {
                ivWear.setImageResource(R.drawable.womanmiddle); // set image to woman's image that dressed in long sleeve shirt and pants + sweater
                tvWearDescription.setText(R.string.LowCold); // change the description text to "Low Cold"
            } else if (temperatureInt < 10 && temperatureInt >= 5) {
                ivWear.setImageResource(R.drawable.womanheavy2); // set image to woman's image that dressed in long sleeve shirt and pants + sweater + coat
                tvWearDescription.setText(R.string.quiteCold); // change the description text to "Quite Cold"
            } else if (temperatureInt < 5) {
                ivWear.setImageResource(R.drawable.womanheavy); // set image to woman's image that dressed in long sleeve shirt and pants + sweater + coat + hat + scarf + gloves
                tvWearDescription.setText(R.string.Cold); // change the description text to "Cold"
            }
        }


        // Icon codes are two digits followed by 'd' for day or 'n' for night, as the case comments
        // show. A code with no case sets no accessory image.
        switch (iconString) { // switch between all cases for different icons for each weather condition
            // On day codes with sunglasses in ivAcc1, the hat goes in ivAcc2. Clear-night codes
            // have no sunglasses, so their hat goes in ivAcc1.
            case ("01d") : { // sunny weather
                ivAcc1.setImageResource(R.drawable.sunglasses); // sunglasses glasses picture

                // The hat threshold is inclusive, so at exactly 10 both the hat and the LowCold
                // clothing show.
                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("01n") : { // night
                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc1.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("02d") : { // some clouds
                ivAcc1.setImageResource(R.drawable.sunglasses); // sunglasses glasses picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }
            case ("02n") : { // night
                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc1.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            // Cloud, shower, rain and storm codes, day or night, all put an umbrella in ivAcc1
            // and, at 10 or below, a hat in ivAcc2.
            case ("03d") : { // mostly cloudy
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("03n") : { // night
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("04d") : { // cloudy
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("04n") : { // night
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("09d") : { // shower cloudy
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("09n") : { //night
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("10d") : { // rainy
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("10n") : { // night
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("11d") : { // storm weather
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            case ("11n") : { // night
                ivAcc1.setImageResource(R.drawable.umbrella); // umbrella picture

                if (temperatureInt <= 10) { // if it is cold then add hat
                    ivAcc2.setImageResource(R.drawable.hat); // hat picture
                }

                break;
            }

            // Snow and mist codes show a hat at any temperature and leave ivAcc2 untouched.
            case ("13d") : { // snowy weather
                ivAcc1.setImageResource(R.drawable.hat); // hat picture

                break;
            }

            case ("13n") : { // night
                ivAcc1.setImageResource(R.drawable.hat); // hat picture

                break;
            }

            case ("50d") : { // misty weather
                ivAcc1.setImageResource(R.drawable.hat); // hat picture

                break;
            }

            case ("50n") : { // night
                ivAcc1.setImageResource(R.drawable.hat); // hat picture

                break;
            }
        }

    }

}
