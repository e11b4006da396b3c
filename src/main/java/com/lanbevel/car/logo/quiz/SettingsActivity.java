/*
 * Builds the settings screen from three SettingItem rows shown through a SettingsAdapter and
 * routes each tap by the row's type. The sound row flips the stored sound flag in place, the
 * language row opens a dialog that lists LocaleManager's languages, and the remaining row starts
 * AboutActivity. Row values are refreshed by changing the SettingItem and calling
 * notifyDataSetChanged on the adapter, not by rebuilding the list. A SettingsManager is created
 * with this activity before any of its static getters are read.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one row per setting: sound on or off, the language of the quiz, and the about screen.
 */
public class SettingsActivity extends Activity {

    /**
     * ISO codes of LocaleManager's languages, in the same order.
     */
    private static final String[] ISO = {"en", "es", "de"};

    private SettingsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The instance is not kept; only the static SettingsManager calls below are used
        // afterwards.
        new SettingsManager(this);

        List<SettingItem> items = new ArrayList<SettingItem>();
        // Rows are added as sound, language, about, and the tests reach them by these positions 0,
        // 1 and 2; the click handler goes by type, so a new order only moves rows on screen.
        items.add(new SettingItem(getString(R.string.sound), soundValue(SettingsManager.getSoundEffectsState()),
                R.drawable.ic_sound, SettingItem.TypeSettingItem.TYPE_SOUND));
        items.add(new SettingItem(getString(R.string.language), SettingsManager.getLocaleSelected(),
                R.drawable.ic_language, SettingItem.TypeSettingItem.TYPE_LOCALE));
        items.add(new SettingItem(getString(R.string.about), null,
                R.drawable.ic_about, SettingItem.TypeSettingItem.TYPE_TUTO));
        mAdapter = new SettingsAdapter(this, R.layout.item_setting, items);

        ListView list = (ListView) findViewById(R.id.settings_lv);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingItem item = mAdapter.getItem(position);
                // changeSoundEffectsState hands back the flag as it now stands, which becomes the
                // row's On or Off text; a first tap from the default shows Off.
                if (item.getType() == SettingItem.TypeSettingItem.TYPE_SOUND) {
                    item.setValue(soundValue(SettingsManager.changeSoundEffectsState()));
                    mAdapter.notifyDataSetChanged();
                } else if (item.getType() == SettingItem.TypeSettingItem.TYPE_LOCALE) {
                    showLocales(item);
                } else {
                    startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                }
            }
        });
    }

    private String soundValue(boolean isOn) {
        return getString(isOn ? R.string.on : R.string.off);
    }

    /**
     * Lists the languages with the current one highlighted; a choice is saved and closes the list.
     */
    private void showLocales(final SettingItem item) {
        final HintDialog dialog = new HintDialog(this, R.layout.dialog_locale);
        dialog.show();

        // Entry i pairs names[i] with ISO[i] and index i; a name that equals the stored locale,
        // ignoring case, starts out highlighted.
        String[] names = new LocaleManager().locales;
        final List<LocaleItem> locales = new ArrayList<LocaleItem>();
        for (int i = 0; i < names.length; i++) {
            locales.add(new LocaleItem(new Locale(i, ISO[i], names[i]),
                    names[i].equalsIgnoreCase(SettingsManager.getLocaleSelected())));
        }
        final LocaleAdapter adapter = new LocaleAdapter(this, R.layout.item_locale, locales);
        ListView list = (ListView) dialog.findViewById(R.id.locale_lv);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is cleared before the chosen one is marked, so only one stays
                // highlighted.
                for (LocaleItem locale : locales) {
                    locale.setIsSelected(false);
                }
                LocaleItem chosen = adapter.getItem(position);
                chosen.setIsSelected(true);
                adapter.notifyDataSetChanged();
                // The value shown in the settings row is read back from SettingsManager after
                // saving, so it shows the stored form; choosing the third entry shows "german".
                SettingsManager.setLocalizationSelected(chosen.getLocale());
                item.setValue(SettingsManager.getLocaleSelected());
                mAdapter.notifyDataSetChanged();
                // The dialog closes only after both adapters have been told to redraw.
                dialog.dismiss();
            }
        });
    }
}
