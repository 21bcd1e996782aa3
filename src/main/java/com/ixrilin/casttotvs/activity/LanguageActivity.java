/*
 * Shows language_names in a list and maps the tapped row to the same index of language_codes, so
 * both arrays must have the same order and length. A tap saves the code, marks the language as
 * set, applies the locale through LocaleHelper, opens IntroMainActivity and finishes itself, so
 * back does not return here.
 */
package com.ixrilin.casttotvs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrilin.casttotvs.BaseActivity;
import com.ixrilin.casttotvs.LocaleHelper;
import com.ixrilin.casttotvs.R;

/**
 * Language screen: the picked language code is saved in "language"/"selectedlanguage",
 * "LanguageSet"/"isLanguageSet" becomes true, the locale is applied and the intro follows.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        getSupportActionBar().hide();
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView list = findViewById(R.id.languageList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.language_names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // apply writes to disk in the background, but the new value can be read in this
            // process at once.
            getSharedPreferences("language", MODE_PRIVATE).edit().putString("selectedlanguage", codes[position]).apply();
            getSharedPreferences("LanguageSet", MODE_PRIVATE).edit().putBoolean("isLanguageSet", true).apply();
            LocaleHelper.setLocale(this, codes[position]);
            startActivity(new Intent(this, IntroMainActivity.class));
            finish();
        });
    }
}
