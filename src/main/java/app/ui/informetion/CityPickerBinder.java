package app.ui.informetion;

import com.ralteto.app.activities.activity.home.SelectCityActivity;

import app.text.model.EditableText;
import app.contact.adapter.d_2;

/**
 * Holds the city activity. CityListCallback installs a new instance on every non-empty city load.
 */
public class CityPickerBinder implements d_2.b_2<EditableText> {
    public final SelectCityActivity activity;

    public CityPickerBinder(SelectCityActivity activity) {
        this.activity = activity;
    }
}
