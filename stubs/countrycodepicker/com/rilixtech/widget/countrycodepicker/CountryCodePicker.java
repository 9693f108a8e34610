package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.os.ConfigurationCompat;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN for the CountryCodePicker widget of the "com.rilixtech" country code picker library,
 * which no package registry here serves. Only what this app calls is kept: the view constructors
 * used by XML inflation and getSelectedCountryCode(). It is a Spinner of the regions libphonenumber
 * knows, each shown as "Name (+code)", sorted by name; the device locale's region is selected at
 * first. The real widget's flags and search dialog are not reproduced.
 */
public class CountryCodePicker extends AppCompatSpinner {

    /** One row of the list: a region and its dial code. */
    static final class Country {
        final String region;
        final int code;
        final String label;

        Country(String region, int code) {
            this.region = region;
            this.code = code;
            this.label = new Locale("", region).getDisplayCountry() + " (+" + code + ")";
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public CountryCodePicker(Context context) {
        super(context);
        init(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        // Calling code -> regions comes from libphonenumber's in-memory map; "001" marks
        // non-geographic codes, which have no region to pick.
        for (int code : util.getSupportedCallingCodes()) {
            for (String region : util.getRegionCodesForCountryCode(code)) {
                if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region)) {
                    countries.add(new Country(region, code));
                }
            }
        }
        Collections.sort(countries, (a, b) -> a.label.compareToIgnoreCase(b.label));
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);

        String deviceRegion = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getCountry();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).region.equals(deviceRegion)) {
                setSelection(i);
                break;
            }
        }
    }

    /** The selected region's dial code as digits only, e.g. "91"; empty when nothing is selected. */
    public String getSelectedCountryCode() {
        Object selected = getSelectedItem();
        return selected == null ? "" : String.valueOf(((Country) selected).code);
    }
}
