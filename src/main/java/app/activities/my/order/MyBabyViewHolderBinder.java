/*
 * Fills the avatar, nick and age-class fields of a MyBabyAdapter row holder by resource id through
 * Butterknife's Finder. A missing view, or one of another class, throws with the quoted field
 * text.
 */
package app.activities.my.order;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyBabyAdapter;
import com.ralteto.app.activities.tools.ShapeImageView;

public class MyBabyViewHolderBinder<T extends MyBabyAdapter.ViewHolder>
        implements Unbinder {

    /**
     * The header must be a ShapeImageView in the row layout; a plain ImageView at
     * item_my_baby_header fails castView.
     */
    public MyBabyViewHolderBinder(T holder, Finder finder, Object source) {
        holder.itemMyBabyHeader = finder
                .castView(finder.findRequiredView(source, R.id.item_my_baby_header,
                        "field 'itemMyBabyHeader'"),
                        R.id.item_my_baby_header, "field 'itemMyBabyHeader'",
                        ShapeImageView.class);
        holder.itemMyBabyNick = finder
                .castView(finder.findRequiredView(source, R.id.item_my_baby_nick,
                        "field 'itemMyBabyNick'"),
                        R.id.item_my_baby_nick, "field 'itemMyBabyNick'",
                        TextView.class);
        holder.itemMyBabyAgeClass = finder
                .castView(finder.findRequiredView(source, R.id.item_my_baby_age_class,
                        "field 'itemMyBabyAgeClass'"),
                        R.id.item_my_baby_age_class, "field 'itemMyBabyAgeClass'",
                        TextView.class);
    }

    @Override
    public void unbind() {
    }
}
