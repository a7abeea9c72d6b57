/*
 * Binds a KCInforPinglunAdapter.ViewHolder for one row. The header is a ShapeImageView, nike, time
 * and content are text views, and start is a RatingBarView, each fetched on assigner through the
 * Finder named filler and cast to the field's class. Every view is required, so a row layout that
 * lacks one id, or holds a different widget there, throws from the Finder and leaves the later
 * fields unset.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.KCInforPinglunAdapter;
import com.ralteto.app.activities.tools.RatingBarView;
import com.ralteto.app.activities.tools.ShapeImageView;

public class KCInforPinglunViewBinder<T extends KCInforPinglunAdapter.ViewHolder> implements Unbinder {
    public KCInforPinglunViewBinder(T allotter, Finder filler, Object assigner) {
        View view = filler.findRequiredView(assigner, R.id.dialog_informetion_pinglun_header, "field 'dialogInformetionPinglunHeader'");
        allotter.dialogInformetionPinglunHeader = filler.castView(view, R.id.dialog_informetion_pinglun_header, "field 'dialogInformetionPinglunHeader'", ShapeImageView.class);
        view = filler.findRequiredView(assigner, R.id.dialog_informetion_pinglun_nike, "field 'dialogInformetionPinglunNike'");
        allotter.dialogInformetionPinglunNike = filler.castView(view, R.id.dialog_informetion_pinglun_nike, "field 'dialogInformetionPinglunNike'", TextView.class);
        view = filler.findRequiredView(assigner, R.id.dialog_informetion_pinglun_time, "field 'dialogInformetionPinglunTime'");
        allotter.dialogInformetionPinglunTime = filler.castView(view, R.id.dialog_informetion_pinglun_time, "field 'dialogInformetionPinglunTime'", TextView.class);
        view = filler.findRequiredView(assigner, R.id.dialog_informetion_pinglun_content, "field 'dialogInformetionPinglunContent'");
        allotter.dialogInformetionPinglunContent = filler.castView(view, R.id.dialog_informetion_pinglun_content, "field 'dialogInformetionPinglunContent'", TextView.class);
        // This id carries an extra item_ prefix that the field name lacks, so a renamed layout id
        // has to follow the id written here, not the field name.
        view = filler.findRequiredView(assigner, R.id.dialog_item_informetion_pinglun_start, "field 'dialogInformetionPinglunStart'");
        allotter.dialogInformetionPinglunStart = filler.castView(view, R.id.dialog_item_informetion_pinglun_start, "field 'dialogInformetionPinglunStart'", RatingBarView.class);
    }
}
