/*
 * Drives the knowledge screens end to end in Robolectric against a local server that
 * KnowledgeSupport starts once for the class, then checks both what the screens show and the rows
 * the server stored. Each test signs in with its own account and uses its own article id, so rows
 * left by one test do not satisfy another test's checks. Server results arrive off the main
 * thread, so every step that depends on them goes through waitFor before asserting. open gives a
 * test a loaded article screen, and row gives it a freshly built list row.
 */
package com.ralteto.app.activities.activity.zhishiku;

import static apiserver.KnowledgeSupport.rows;
import static apiserver.KnowledgeSupport.str;
import static apiserver.KnowledgeSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import apiserver.KnowledgeSupport;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;
import com.ralteto.app.activities.activity.fragment.CommunityFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The knowledge tab, article (view record, like, favourite, share), comment, reply, like and delete. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {
    /**
     * Started before any activity is built, since the screens under test load their data from this
     * server once they are set up.
     */
    @BeforeClass
    public static void startServer() {
        KnowledgeSupport.start();
    }

    /**
     * Stopped once after the last test, so all tests in the class share one server and its stored
     * rows.
     */
    @AfterClass
    public static void stopServer() {
        KnowledgeSupport.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens an article the way a list row does, and waits for its detail. */
    private static ZhiShiKuInforActivity open(String id) {
        Intent intent = new Intent(app(), ZhiShiKuInforActivity.class).putExtra("id", id).putExtra("title", "t");
        // setup drives the activity through create, start and resume. The detail answer is applied
        // asynchronously, and itemId matches the requested id only after that, so open returns a
        // screen that already shows the article.
        ZhiShiKuInforActivity a = Robolectric.buildActivity(ZhiShiKuInforActivity.class, intent).setup().get();
        waitFor(() -> id.equals(a.itemId));
        return a;
    }

    private static View row(ListView list, int position) {
        // A null convert view makes the adapter build a new row from its current data instead of
        // reusing one, which works even though the list was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void knowledgeTabListsArticlesAndOpensTheTappedOne() {
        // CommunityFragment is placed into a bare FragmentActivity whose only view is a container
        // with the main_fragment id, which is the id the transaction targets.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.main_fragment);
        host.setContentView(container);
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, tab).commitAllowingStateLoss();
        // Runs the transaction now, so the fragment's views, including its pull-to-refresh list,
        // exist on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        ListView list = tab.zhishikuListview.mRefreshableView;
        // The adapter count includes header views, so the header count is subtracted before
        // requiring at least three loaded articles.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() >= 3);
        // The first article sits just after the headers, for example at position 1 when the list
        // has one header.
        int first = list.getHeaderViewsCount();
        View view = row(list, first);
        assertEquals("如何培养孩子的阅读习惯", ((TextView) view.findViewById(R.id.zhishiku_title)).getText().toString());
        assertEquals("320人浏览", ((TextView) view.findViewById(R.id.zhishiku_look)).getText().toString());

        // Position and id are both passed as that index, the values a tap on the row would give
        // the item click listener.
        list.performItemClick(view, first, first);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ZhiShiKuInforActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row's article id travels as the id extra, the same extra that open sets.
        assertEquals("9001", started.getStringExtra("id"));
    }

    @Test
    public void articleRecordsTheViewAndTakesLikeFavouriteAndShare() {
        String user = KnowledgeSupport.signIn(app(), "13800000001");
        ZhiShiKuInforActivity a = open("9002");
        assertEquals("小学数学学习方法", a.zhishikuInforTitle.getText().toString());
        // Merely opening the article must leave a browse row for it on the server.
        waitFor(() -> rows("browse").stream().anyMatch(r -> str(r, "knowledgeId").equals("9002")));

        a.zhishikuInforFootPinglunZan.performClick();
        // After the first tap the like label turns into the number of likes.
        waitFor(() -> "1".contentEquals(a.zhishikuInforFootPinglunZanNum.getText()));
        assertTrue(rows("praises").stream().anyMatch(r -> str(r, "accountId").equals(user) && str(r, "knowledgeId").equals("9002")));

        a.zhishikuInforIsave.performClick();
        // collectionId holds the server's id for the favourite and is empty while the article is
        // not saved, so it tracks the favourite state.
        waitFor(() -> !a.collectionId.isEmpty());
        assertTrue(rows("collections").stream().anyMatch(r -> str(r, "accountId").equals(user) && str(r, "targetId").equals("9002")));

        a.findViewById(R.id.zhishiku_infor_foot_pinglun_share).performClick();
        // The share dialog shows at once, while the share record reaches the server
        // asynchronously.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> rows("shares").stream().anyMatch(r -> str(r, "knowledgeId").equals("9002")));

        // A second tap on each undoes it.
        a.zhishikuInforFootPinglunZan.performClick();
        waitFor(() -> "点赞".contentEquals(a.zhishikuInforFootPinglunZanNum.getText()));
        a.zhishikuInforIsave.performClick();
        waitFor(() -> a.collectionId.isEmpty());
        // Checked for any account, since only this test saves article 9002.
        assertTrue(rows("collections").stream().noneMatch(r -> str(r, "targetId").equals("9002")));
    }

    @Test
    public void commentIsPostedRepliedToLikedAndDeleted() {
        String user = KnowledgeSupport.signIn(app(), "13800000002");
        ZhiShiKuInforActivity a = open("9003");

        a.zhishikuInforFootEdit.setText("很有帮助");
        // The comment is submitted through the editor action with the send code, as the soft
        // keyboard's send key would do.
        a.zhishikuInforFootEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> a.comments.size() == 1);
        ListAdapter comments = a.zhishikuInforPinglunMylist.getAdapter();
        View row = comments.getView(0, null, a.zhishikuInforPinglunMylist);
        assertEquals("很有帮助", ((TextView) row.findViewById(R.id.item_zsk_infor_pinglun_content)).getText().toString());

        // The row's tag is its ViewHolder, which exposes that comment's reply, like and delete
        // controls.
        ZhiShiKuInforAdapter.ViewHolder holder = (ZhiShiKuInforAdapter.ViewHolder) row.getTag();
        holder.itemZskInforPinglunHuifu.performClick();
        // Waits until the latest dialog is the reply dialog, recognised by its edit field, rather
        // than any dialog shown earlier.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zsk_infor_huifu_edit) != null);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.dialog_zsk_infor_huifu_edit)).setText("谢谢");
        reply.findViewById(R.id.dialog_zsk_infor_huifu_commit).performClick();
        // A reply is not a new top-level comment: the list keeps one entry, and the reply appears
        // in that entry's knowledgeComments array.
        waitFor(() -> a.comments.size() == 1 && a.comments.get(0).optJSONArray("knowledgeComments").length() == 1);
        assertEquals("谢谢", a.comments.get(0).optJSONArray("knowledgeComments").optJSONObject(0).optString("commentContent"));

        // The row is built again from the reloaded comments, because the earlier row still shows
        // the data from before the reply.
        row = a.zhishikuInforPinglunMylist.getAdapter().getView(0, null, a.zhishikuInforPinglunMylist);
        ((ZhiShiKuInforAdapter.ViewHolder) row.getTag()).itemZskInforPinglunZan.performClick();
        waitFor(() -> a.comments.size() == 1 && a.comments.get(0).optInt("praiseCount") == 1);
        // The like is stored against the comment's id, not the article's.
        assertTrue(rows("praises").stream().anyMatch(r -> str(r, "commentId").equals(a.comments.get(0).optString("id"))));

        row = a.zhishikuInforPinglunMylist.getAdapter().getView(0, null, a.zhishikuInforPinglunMylist);
        assertEquals("1", ((TextView) row.findViewById(R.id.item_zsk_infor_pinglun_zan_num)).getText().toString());
        ((ZhiShiKuInforAdapter.ViewHolder) row.getTag()).itemZskInforPinglun.performClick();
        // Tapping the delete control shows a confirmation dialog, and its delete text carries out
        // the removal.
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.dialog_zhishiku_delete_text).performClick();
        waitFor(() -> rows("comments").stream().noneMatch(r -> str(r, "accountId").equals(user)));
        // With no comments left, the comment section is hidden and the local comments list is
        // empty.
        waitFor(() -> a.zhishikuInforPinglun.getVisibility() == View.GONE);
        assertTrue(a.comments.isEmpty());
    }

    @Test
    public void emptyCommentIsRefusedWithItsMessage() {
        KnowledgeSupport.signIn(app(), "13800000003");
        ZhiShiKuInforActivity a = open("9001");
        a.zhishikuInforFootEdit.setText("");
        a.zhishikuInforFootEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The toast is shown synchronously, so no wait precedes this check, and no comment row for
        // the article may reach the server.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("comments").stream().noneMatch(r -> str(r, "knowledgeId").equals("9001")));
    }
}
