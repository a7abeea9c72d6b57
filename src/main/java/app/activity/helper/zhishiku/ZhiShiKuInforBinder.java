/*
 * Binds the views of the ZhiShiKuInforActivity layout to the activity's fields, in ButterKnife's
 * generated-binding style, and routes the footer comment and share clicks to the activity's
 * onViewClicked. HeaderBinding runs first with the same target, finder and source. Each lookup
 * then goes through findRequiredView, which throws when the id is absent from source, so a layout
 * missing any of these views fails when the binding is built rather than on first use.
 */
package app.activity.helper.zhishiku;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * T is bounded by ZhiShiKuInforActivity so the binder can assign that activity's view fields
 * directly on target.
 */
public class ZhiShiKuInforBinder<T extends ZhiShiKuInforActivity> extends HeaderBinding<T> {

    public ZhiShiKuInforBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // castView takes the id and description again so that a wrong view class gives an error
        // naming the field; it accepts the given class or any subclass of it.
        target.zhishikuInforTitle = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_title,
                "field 'zhishikuInforTitle'"),
            R.id.zhishiku_infor_title, "field 'zhishikuInforTitle'", TextView.class);

        target.zhishikuInforLook = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_look,
                "field 'zhishikuInforLook'"),
            R.id.zhishiku_infor_look, "field 'zhishikuInforLook'", TextView.class);

        // Looked up only so that a missing view fails the binding; the result is not kept.
        TextView zhishikuInforTok = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_tok, "field 'zhishikuInforTok'"),
            R.id.zhishiku_infor_tok, "field 'zhishikuInforTok'", TextView.class);

        target.zhishikuInforContent = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_content, "field 'zhishikuInforContent'"),
            R.id.zhishiku_infor_content, "field 'zhishikuInforContent'", TextView.class);

        target.zhishikuInforPinglunMylist = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_pinglun_mylist,
                "field 'zhishikuInforPinglunMylist'"),
            R.id.zhishiku_infor_pinglun_mylist, "field 'zhishikuInforPinglunMylist'", MyListView.class);

        target.zhishikuInforPinglun = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_pinglun,
                "field 'zhishikuInforPinglun'"), R.id.zhishiku_infor_pinglun,
            "field 'zhishikuInforPinglun'", LinearLayout.class);

        // ZhiShiKuCommentCallback reads this field to clear the input after a successful comment.
        target.zhishikuInforFootEdit = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_edit,
                "field 'zhishikuInforFootEdit'"),
            R.id.zhishiku_infor_foot_edit, "field 'zhishikuInforFootEdit'", EditText.class);

        // Like zhishikuInforTok, this view must exist in the layout but is kept only in a local.
        RRelativeLayout zhishikuInforFootWrite = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_write,
                "field 'zhishikuInforFootWrite'"),
            R.id.zhishiku_infor_foot_write, "field 'zhishikuInforFootWrite'", RRelativeLayout.class);

        target.zhishikuInforFootPinglunNum = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_num,
                "field 'zhishikuInforFootPinglunNum'"),
            R.id.zhishiku_infor_foot_pinglun_num, "field 'zhishikuInforFootPinglunNum'", TextView.class);

        // Fetched once as a plain View so it serves both the LinearLayout type check and the click
        // listener; the description names both uses, so a not-found error mentions each.
        View view = finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun,
            "field 'zhishikuInforFootPinglun' and method 'onViewClicked'");

        LinearLayout zhishikuInforFootPinglun = finder.castView(view, R.id.zhishiku_infor_foot_pinglun,
            "field 'zhishikuInforFootPinglun'", LinearLayout.class);
        // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable it
        // posts to the view has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });

        target.zhishikuInforFootPinglunZanImage = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_zan_image,
                "field 'zhishikuInforFootPinglunZanImage'"),
            R.id.zhishiku_infor_foot_pinglun_zan_image, "field 'zhishikuInforFootPinglunZanImage'", ImageView.class);

        // The like count and its icon are bound apart from the like container below, which gets no
        // click listener in this binder.
        target.zhishikuInforFootPinglunZanNum = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_zan_num,
                "field 'zhishikuInforFootPinglunZanNum'"),
            R.id.zhishiku_infor_foot_pinglun_zan_num, "field 'zhishikuInforFootPinglunZanNum'", TextView.class);

        target.zhishikuInforFootPinglunZan = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_zan,
                "field 'zhishikuInforFootPinglunZan'"),
            R.id.zhishiku_infor_foot_pinglun_zan, "field 'zhishikuInforFootPinglunZan'", LinearLayout.class);

        // The share button goes to the same onViewClicked as the comment button; the handler tells
        // them apart only by the view it receives.
        View view1 = finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_share,
            "field 'zhishikuInforFootPinglunShare' and method 'onViewClicked'");

        LinearLayout zhishikuInforFootPinglunShare = finder.castView(view1,
            R.id.zhishiku_infor_foot_pinglun_share, "field 'zhishikuInforFootPinglunShare'", LinearLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onViewClicked(v);
            }
        });

        // The footer card must exist in the layout but is not stored on the activity.
        CardView zhishikuInforFoot = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot,
                "field 'zhishikuInforFoot'"), R.id.zhishiku_infor_foot,
            "field 'zhishikuInforFoot'", CardView.class);

        target.zhishikuInforIsave = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_isave,
                "field 'zhishikuInforIsave'"), R.id.zhishiku_infor_isave,
            "field 'zhishikuInforIsave'", ImageView.class);

        target.zhishikuInforTopImage = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_top_image,
                "field 'zhishikuInforTopImage'"),
            R.id.zhishiku_infor_top_image, "field 'zhishikuInforTopImage'", ImageView.class);

        // The share count text is bound apart from the share button whose click goes to
        // onViewClicked.
        target.zhishikuInforFootPinglunShareNum = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_foot_pinglun_share_num,
                "field 'zhishikuInforFootPinglunShareNum'"),
            R.id.zhishiku_infor_foot_pinglun_share_num, "field 'zhishikuInforFootPinglunShareNum'", TextView.class);

        // Each lookup is independent of the others, so reordering them changes nothing; only the
        // super call must stay first, as Java requires.
        target.zhishikuInforScroll = finder.castView(finder.findRequiredView(source, R.id.zhishiku_infor_scroll,
                "field 'zhishikuInforScroll'"), R.id.zhishiku_infor_scroll,
            "field 'zhishikuInforScroll'", ScrollView.class);
    }
}
