/*
 * Holds a SelectCityActivity so the city picker's entry clicks can reach it; CityListCallback
 * installs it on the contact adapter.
 */
package app.ui.informetion;

import com.ralteto.app.activities.activity.home.SelectCityActivity;

import app.text.model.EditableText;
import app.contact.adapter.IndexedListData;

public class CityPickerBinder implements IndexedListData.EntryClickListener<EditableText> {
    public final SelectCityActivity activity;

    public CityPickerBinder(SelectCityActivity activity) {
        this.activity = activity;
    }
}
