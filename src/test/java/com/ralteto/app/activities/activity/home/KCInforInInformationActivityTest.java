/*
 * Checks that the course details page puts its caller's title in the header and renders the HTML
 * details as plain text. The test builds the activity with the two extras a caller sets, then
 * reads back both views.
 */
package com.ralteto.app.activities.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KCInforInInformationActivityTest {

    /** The page shows the HTML details under the title its caller gives. */
    @Test
    public void showsDetailsUnderTitle() {
        // The extras the course page's "all details" puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KCInforInInformationActivity.class);
        intent.putExtra("title", "课程详情");
        intent.putExtra("details", "<p>课程详情：<b>数学思维</b>。</p>");
        KCInforInInformationActivity page = Robolectric.buildActivity(KCInforInInformationActivity.class, intent).setup().get();
        assertEquals("课程详情", page.header_moddle_title.getText().toString());
        // The paragraph and bold tags are rendered away, so only their text is left. trim drops
        // the trailing line breaks that a rendered paragraph can leave.
        assertEquals("课程详情：数学思维。", page.kcinforInInformationText.getText().toString().trim());
    }
}
