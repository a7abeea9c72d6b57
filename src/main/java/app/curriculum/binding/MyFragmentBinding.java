/*
 * Binds the "my" page of MyFragment. Each id is looked up and checked against its expected widget
 * class, and the order entry and the user header, nickname and content views are stored on the
 * target. Tappable rows get a debounced listener that passes the tapped view to
 * target.onViewClicked, while the main view at the end closes the hosting activity instead. A
 * missing or mistyped view makes ButterKnife throw IllegalStateException and stops the binding
 * there, with earlier fields already assigned.
 */
package app.curriculum.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.MyFragment;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RTextView;

/**
 * MyFragment绑定类
 * 使用ButterKnife注解框架实现视图绑定
 * 管理{@link MyFragment}界面的组件
 */
public class MyFragmentBinding<T extends MyFragment> implements Unbinder {
    
    /**
     * 构造方法，初始化绑定
     * 查找并绑定布局中的视图
     * @param target 目标MyFragment实例
     * @param finder 视图查找器
     * @param source 源对象
     */
    public MyFragmentBinding(T target, Finder finder, Object source) {
        // 初始化订单布局
        View myDingdan = finder.findRequiredView(source, R.id.my_dingdan, "field 'myDingdan' and method 'onViewClicked'");
        // The order entry is the only clickable view here whose cast result is stored on target;
        // the other rows are only type-checked.
        target.myDingdan = finder.castView(myDingdan, R.id.my_dingdan, "field 'myDingdan'", LinearLayout.class);
        // ButterKnife's debounce flag is static, so after any tap, taps on the other rows are also
        // dropped until the re-enable it posts to the main thread has run.
        myDingdan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is the only argument onViewClicked gets, so that view is all it
                // has to tell these rows apart.
                target.onViewClicked(v);
            }
        });

        // 初始化收藏布局
        View mySave = finder.findRequiredView(source, R.id.my_save, "field 'mySave' and method 'onViewClicked'");
        // This row is checked as a LinearLayout and is then reached only through its click.
        finder.castView(mySave, R.id.my_save, "field 'mySave'", LinearLayout.class);
        mySave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化优惠布局
        View myYouhui = finder.findRequiredView(source, R.id.my_youhui, "field 'myYouhui' and method 'onViewClicked'");
        // It follows the same pattern as the row above: a type check whose result is discarded.
        finder.castView(myYouhui, R.id.my_youhui, "field 'myYouhui'", LinearLayout.class);
        myYouhui.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化消息布局
        View myMessage = finder.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'");
        // The message row is clickable; its count badge is bound separately further down and is
        // likewise not stored.
        finder.castView(myMessage, R.id.my_message, "field 'myMessage'", LinearLayout.class);
        myMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化用户头像
        target.myUserHeader = finder.castView(finder.findRequiredView(source, R.id.my_user_header, "field 'myUserHeader'"), R.id.my_user_header, "field 'myUserHeader'", ShapeImageView.class);
        
        // 初始化用户昵称
        target.myUserNike = finder.castView(finder.findRequiredView(source, R.id.my_user_nike, "field 'myUserNike'"), R.id.my_user_nike, "field 'myUserNike'", TextView.class);
        
        // 初始化用户内容
        target.myUserContent = finder.castView(finder.findRequiredView(source, R.id.my_user_content, "field 'myUserContent'"), R.id.my_user_content, "field 'myUserContent'", TextView.class);

        // 初始化登录布局
        View myLogin = finder.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onViewClicked'");
        // The login row must be a LinearLayout; what a tap on it does is left to onViewClicked.
        finder.castView(myLogin, R.id.my_login, "field 'myLogin'", LinearLayout.class);
        myLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化入驻图标
        View myRuzhu = finder.findRequiredView(source, R.id.my_ruzhu, "field 'myRuzhu' and method 'onViewClicked'");
        // Unlike the layout rows around it, this entry is checked as an ImageView, so the layout
        // must declare it as one.
        finder.castView(myRuzhu, R.id.my_ruzhu, "field 'myRuzhu'", ImageView.class);
        myRuzhu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化资料布局
        View myZiliao = finder.findRequiredView(source, R.id.my_ziliao, "field 'myZiliao' and method 'onViewClicked'");
        // From here on the rows are RelativeLayouts rather than LinearLayouts; a mismatch in the
        // layout fails at this cast.
        finder.castView(myZiliao, R.id.my_ziliao, "field 'myZiliao'", RelativeLayout.class);
        myZiliao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化孩子布局
        View myBaby = finder.findRequiredView(source, R.id.my_baby, "field 'myBaby' and method 'onViewClicked'");
        // Each row gets its own listener object, yet all of them forward to the same method.
        finder.castView(myBaby, R.id.my_baby, "field 'myBaby'", RelativeLayout.class);
        myBaby.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化账户布局
        View myZhanghu = finder.findRequiredView(source, R.id.my_zhanghu, "field 'myZhanghu' and method 'onViewClicked'");
        // It is checked as a RelativeLayout, and no field on the target receives it.
        finder.castView(myZhanghu, R.id.my_zhanghu, "field 'myZhanghu'", RelativeLayout.class);
        myZhanghu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化中心布局
        View myCenter = finder.findRequiredView(source, R.id.my_center, "field 'myCenter' and method 'onViewClicked'");
        finder.castView(myCenter, R.id.my_center, "field 'myCenter'", RelativeLayout.class);
        myCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化反馈布局
        View myUserFankui = finder.findRequiredView(source, R.id.my_user_fankui, "field 'myUserFankui' and method 'onViewClicked'");
        // Row order does not change behaviour, but a failure in any earlier lookup leaves this row
        // without a listener.
        finder.castView(myUserFankui, R.id.my_user_fankui, "field 'myUserFankui'", RelativeLayout.class);
        myUserFankui.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化关于布局
        View myAboutJiabala = finder.findRequiredView(source, R.id.my_about_jiabala, "field 'myAboutJiabala' and method 'onViewClicked'");
        // It is the same as the rows above: a type check, a discarded result and a debounced
        // forward.
        finder.castView(myAboutJiabala, R.id.my_about_jiabala, "field 'myAboutJiabala'", RelativeLayout.class);
        myAboutJiabala.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化设置布局
        View mySet = finder.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
        // This is the last row bound before the message count and the main view, and its listener
        // is the final one routed to onViewClicked.
        finder.castView(mySet, R.id.my_set, "field 'mySet'", RelativeLayout.class);
        mySet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 初始化消息数量文本
        finder.castView(finder.findRequiredView(source, R.id.my_message_num, "field 'myMessageNum'"), R.id.my_message_num, "field 'myMessageNum'", RTextView.class);

        // 点击主视图时关闭所在的Activity
        View tvSvpMain = finder.findRequiredView(source, R.id.tv_svp_main, "method 'clickMain'");
        // This view is not type-checked or stored. Unlike every other click here, it skips
        // onViewClicked and calls finish() directly on what target.getActivity() returns.
        tvSvpMain.setOnClickListener(new DebouncingOnClickListener() {
            // doClick runs only while the shared debounce flag is set, so this close can also be
            // swallowed right after a row tap.
            @Override
            public void doClick(View v) {
                target.getActivity().finish();
            }
        });
    }
}
