/*
 * Fills each row of a detail screen's comment list from a list of JSON objects and wires the row's
 * buttons to server requests. getView binds a recycled ViewHolder, formats the praise count,
 * author, date, avatar and text, and nests a second adapter that lists the comment's replies. The
 * reply and praise buttons first check the stored token, then post it to the server; a false
 * answer or a failed call opens LoginActivity. Delete, reply and praise requests share the token
 * header and the user id read once in the constructor. The static helpers each store a fresh
 * spinner in progressDialog before their request starts.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginActivity;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;
import com.ralteto.app.activities.tools.MyListView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.REditText;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MediaType;

import app.binding.CancelLikeCallback;
import app.binding.LikeCallback;
import app.binding.ReplyClickListener;
import app.binding.ReplyResponseCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.AppActivityManager;
import app.listeners.anim.PraiseAnimator;
import app.misc.DialogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZhiShiKuInforAdapter
 * 知识库详情界面适配器
 */
public class ZhiShiKuInforAdapter extends BaseAdapter {
    /**
     * Owning screen: the Context for inflation, dialogs and toasts, and its comment list and
     * loadDetail are used after a successful delete.
     */
    public com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity activity;
    /**
     * One JSON object per row; getCount and getView read this list directly, so changes appear
     * only once the list view is notified.
     */
    public ArrayList<JSONObject> comments;

    //用户token
    public final String token;


    //加载进度条
    public KProgressHUD progressDialog;

    /**
     * Logged-in user's id, or empty; compared with each comment's createBy to choose between
     * delete and reply, and sent as createBy when praising.
     */
    public String currentUserId = "";

    /**
     * A single animator shared by every row; it is played on whichever praise button was tapped.
     */
    public PraiseAnimator zanAnimator;

    /**
     * User id and token are read only here and both default to an empty string, so a user who logs
     * in later is still treated as logged out until a new adapter is built.
     */
    public ZhiShiKuInforAdapter(com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity activity, ArrayList<JSONObject> comments) {
        this.activity = activity;
        this.zanAnimator = new PraiseAnimator(activity);
        this.comments = comments;
        currentUserId = AppPreferences.getInstance().getPrefs(activity).getString(AppPreferences.getInstance().userId, "");

        //获取token
        SharedPreferences sp = AppPreferences.getInstance().getPrefs(activity);
        token = sp.getString(AppPreferences.getInstance().token, "");
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder is created only for a freshly inflated row; a recycled row reuses the holder
        // kept in its tag, so the values set below replace those of the row's previous item.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_zhishiku_infor_pinglun, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //评论
        final JSONObject item = comments.get(position);
        // A null entry skips all binding, so a recycled row keeps the contents and listeners it
        // had before.
        if (item != null) {

            //点赞
            //点赞的个数
            String praiseCount = item.optString("praiseCount");
            // optString gives "" for a missing key and the text "null" for a JSON null, hence the
            // string comparison; everything bound from here through the reply list runs only
            // inside this check.
            if (praiseCount != null && !praiseCount.equals("null")) {
                // Empty or "0" shows the 点赞 label instead of a number; for example "5" shows 5,
                // while "0" shows 点赞.
                if (praiseCount.length() != 0 && !praiseCount.equals("0")) {
                    holder.itemZskInforPinglunZanNum.setText(praiseCount);
                } else {
                    holder.itemZskInforPinglunZanNum.setText("点赞");
                }

                //点赞的id
                String praiseId = item.optString("praiseId");
                // A non-empty praiseId is shown with the selected icon and highlight colour; the
                // praise tap handler treats the same condition as already praised and cancels it.
                if (praiseId != null && praiseId.length() > 0 && !praiseId.equals("null")) {
                    holder.itemZskInforPinglunZanImage.setImageResource(R.mipmap.zsk_zan_select);
                    holder.itemZskInforPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.select_city_right));
                } else {
                    holder.itemZskInforPinglunZanImage.setImageResource(R.mipmap.zhishiku_zan);
                    holder.itemZskInforPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.jigou_normal));
                }

                //评论的昵称
                String createAuthor = item.optString("createAuthor");
                if (createAuthor != null && !createAuthor.equals("null")) {
                    holder.itemZskInforPinglunNick.setText(createAuthor);
                }

                //评论的时间
                String createTime = item.optString("createTime");
                if (createTime != null && !createTime.equals("null") && createTime.length() > 0) {

                    //对创建时间进行截取
                    if (createTime.length() > 10) {
                        createTime = createTime.substring(0, createTime.length() - 3);
                    }
                    //通过工具类转换时间格式
                    String result = CommonUtils.getInstance().timestampToDate(createTime);
                    if (result != null && result.length() > 0 && !result.equals("null")) {
                        // Only the text before the first space is shown, so a result of "A B"
                        // displays "A"; nothing is set when conversion gives empty or "null".
                        String[] split = result.split(" ");
                        if (split != null && split.length > 0) {
                            holder.itemZskInforPinglunTime.setText(split[0]);
                        }
                    }
                }

                //评论的头像
                String img = item.optString("img");
                // The image is loaded into the header view using the app's shared display options.
                if (img != null && !img.equals("null")) {
                    //加载图片
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(img, holder.itemZskInforPinglunHeader, MyApplication.imageOptions());
                }

                //评论的内容
                String commentContent = item.optString("commentContent");
                // A JSON-null content hides the whole comment block, which also removes the tap
                // target for deleting it.
                if (commentContent != null && !commentContent.equals("null")) {
                    holder.itemZskInforPinglun.setVisibility(View.VISIBLE);
                    holder.itemZskInforPinglunContent.setText(commentContent);
                } else {
                    holder.itemZskInforPinglun.setVisibility(View.GONE);

                }

                //点击评论删除
                holder.itemZskInforPinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener is set again on every bind so it captures this position's
                        // item; only the comment's author gets the delete dialog, and taps from
                        // anyone else do nothing.
                        String currentUserId2 = item.optString("createBy");
                        if (currentUserId.equals(currentUserId2)) {
                            View view = View.inflate(activity, R.layout.dialog_zhishiku_delete_pl, null);
                            TextView dialog_zhishiku_delete_text = (TextView) view.findViewById(R.id.dialog_zhishiku_delete_text);
                            TextView dialog_zhishiku_delete_cencel = (TextView) view.findViewById(R.id.dialog_zhishiku_delete_cencel);
                            DialogUtils.showDialog(activity, view);

                            //删除事件
                            dialog_zhishiku_delete_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //隐藏
                                    DialogUtils.dismissDialog();

                                    //去删除
                                    String rid = item.optString("id");
                                    // Top-level comments pass flag 1, replies pass 2; an empty id
                                    // sends no request.
                                    if (!CommonUtils.isEmpty(rid)) {
                                        deleteComment(rid, 1);
                                    }
                                }
                            });
                            dialog_zhishiku_delete_cencel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.dismissDialog();
                                }
                            });


                        }
                    }
                });

                //评论的回复列表
                final JSONArray knowledgeComments = item.optJSONArray("knowledgeComments");

                // A null or empty reply array hides the nested list.
                if (knowledgeComments != null && knowledgeComments.length() > 0) {
                    holder.itemZskInforPinglunMylist.setVisibility(View.VISIBLE);
                    // A new nested adapter is built on every bind so the list shows this comment's
                    // replies and not those of the row's previous item.
                    ZSKInforPingLunAdapter pingLunAdapter = new ZSKInforPingLunAdapter(activity, knowledgeComments);
                    holder.itemZskInforPinglunMylist.setAdapter(pingLunAdapter);
                    // Called after setAdapter, so it works on this comment's replies.
                    CommonUtils.getInstance().setListViewHeightByChildren(holder.itemZskInforPinglunMylist);


                    //评论的回复列表每个item的点击监听(弹出对话框)
                    holder.itemZskInforPinglunMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            // position1 indexes the reply array itself, since the nested adapter
                            // was built from that array; opt gives null past the end, which the
                            // next check skips.
                            final JSONObject jsonObject = (JSONObject) knowledgeComments.opt(position1);
                            if (jsonObject != null) {
                                final String currentUserId2 = jsonObject.optString("createBy");

                                // Replies without a createBy ignore the tap; the reply's author
                                // gets the delete dialog and anyone else gets a reply box.
                                if (!CommonUtils.isEmpty(currentUserId2)) {
                                    if (currentUserId.equals(currentUserId2)) {
                                        View viewDelete = View.inflate(activity, R.layout.dialog_zhishiku_delete_pl, null);

                                        TextView dialog_zhishiku_delete_text = (TextView) viewDelete.findViewById(R.id.dialog_zhishiku_delete_text);
                                        TextView dialog_zhishiku_delete_cencel = (TextView) viewDelete.findViewById(R.id.dialog_zhishiku_delete_cencel);

                                        DialogUtils.showDialog(activity, viewDelete);

                                        //删除事件
                                        dialog_zhishiku_delete_text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //隐藏
                                                DialogUtils.dismissDialog();

                                                //去删除
                                                String rid = jsonObject.optString("id");

                                                if (!CommonUtils.isEmpty(rid)) {
                                                    // Same delete request as for a top-level comment,
                                                    // only with flag 2.
                                                    deleteComment(rid, 2);
                                                }
                                            }
                                        });

                                        dialog_zhishiku_delete_cencel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.dismissDialog();
                                            }
                                        });
                                    } else {
                                        //collid为评论的id
                                        final View itemHuiFuDialogView = View.inflate(activity, R.layout.dialog_zsk_infor_huifu, null);
                                        final REditText mEditText = (REditText) itemHuiFuDialogView.findViewById(R.id.dialog_zsk_infor_huifu_edit);
                                        TextView commit = (TextView) itemHuiFuDialogView.findViewById(R.id.dialog_zsk_infor_huifu_commit);

                                        DialogUtils.showDialog(activity, itemHuiFuDialogView);
                                        CommonUtils.getInstance().showKeyboardDelayed(activity, mEditText);

                                        //回复事件
                                        commit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String huifu = mEditText.getText().toString();
                                                // Empty input keeps the dialog open and shows a
                                                // toast instead of sending.
                                                if (!CommonUtils.isEmpty(huifu)) {
                                                    //这里为知识库的id
                                                    String knowledgeId = jsonObject.optString("knowledgeId");
                                                    // The new reply is attached to the tapped reply's id
                                                    // and addressed to that reply's author, while
                                                    // knowledgeId is read from the reply itself.
                                                    String collId = jsonObject.optString("id");

                                                    String replyedId = jsonObject.optString("createBy");
                                                    String replyedName = jsonObject.optString("createAuthor");

                                                    // The keyboard is hidden and the dialog closed
                                                    // before the request starts.
                                                    CommonUtils.getInstance().hideKeyboard(activity);
                                                    DialogUtils.dismissDialog();
                                                    Log.e("huifu", "知识库id=" + knowledgeId + ",评论的id=" + collId + ",回复内容=" + huifu + ",被回复人id=" + replyedId + ",被回复人昵称=" + replyedName);
                                                    // sendComment is static, so the outer adapter is
                                                    // passed explicitly; the edit box is cleared as soon
                                                    // as the request is queued, not when its result
                                                    // arrives.
                                                    ZhiShiKuInforAdapter.sendComment(ZhiShiKuInforAdapter.this, knowledgeId, collId, huifu, replyedId, replyedName);
                                                    mEditText.setText("");

                                                } else {
                                                    CommonUtils.showCenterToast(activity, "回复内容不能为空");
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });

                } else {
                    holder.itemZskInforPinglunMylist.setVisibility(View.GONE);
                }
            }

            //点击回复
            holder.itemZskInforPinglunHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty token means no saved login, so the user goes straight to
                    // LoginActivity without a network call.
                    if (!CommonUtils.isEmpty(token)) {
                        // 调接口判断用户是否登录
                        CommonUtils.postWithToken(activity, new ZhiShiKuReplyItem(ZhiShiKuInforAdapter.this, item) {
                            @Override
                            public void onResponse(String result, int i) {

                                Log.e("login", "判断是否登录成功=" + result);

                                try {
                                    JSONObject jsonObject = new JSONObject(result);

                                    String code = jsonObject.optString("code");
                                    // Only code "200" is treated as an answer; any other code
                                    // shows the server's message and opens nothing.
                                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                        //判断是否当前用户已经登录
                                        boolean data = jsonObject.optBoolean("data");
                                        if (data) {
                                            //弹出回复对话框
                                            final View itemHuiFuDialogView = View.inflate(activity, R.layout.dialog_zsk_infor_huifu, null);
                                            final REditText mEditText = (REditText) itemHuiFuDialogView.findViewById(R.id.dialog_zsk_infor_huifu_edit);
                                            TextView commit = (TextView) itemHuiFuDialogView.findViewById(R.id.dialog_zsk_infor_huifu_commit);

                                            DialogUtils.showDialog(activity, itemHuiFuDialogView);
                                            CommonUtils.getInstance().showKeyboardDelayed(activity, mEditText);

                                            //回复事件
                                            commit.setOnClickListener(new ReplyClickListener(this, mEditText));
                                        } else {

                                            //没有登录 跳转到登录界面
                                            AppActivityManager.pendingLoginCode = 10;

                                            // pendingLoginCode is set before LoginActivity starts;
                                            // every login redirect in this adapter uses the same
                                            // value.
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                        }
                                    } else {
                                        CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                                    }
                                } catch (JSONException e) {
                                    // A response that is not JSON is only printed; no dialog or
                                    // redirect follows.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(okhttp3.Call httpCall, Exception e, int i) {
                                //跳转到登录界面
                                Intent intent = new Intent(activity, LoginActivity.class);
                                // Any network failure is handled the same as not logged in.
                                activity.startActivity(intent);

                                //去设置登录标记
                                AppActivityManager.pendingLoginCode = 10;

                            }
                        });
                    } else {
                        //没有登录 去登录
                        AppActivityManager.pendingLoginCode = 10;
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });

            //点击点赞
            final ViewHolder finalHolder = holder;
            // holder is copied into a final local so the callback below can animate this row's
            // praise button.
            holder.itemZskInforPinglunZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!CommonUtils.isEmpty(token)) {
                        // 调接口判断用户是否登录
                        CommonUtils.postWithToken(activity, new StringCallback() {
                            @Override
                            public void onResponse(String result, int i) {

                                Log.e("login", "判断是否登录成功=" + result);

                                try {
                                    JSONObject jsonObject = new JSONObject(result);

                                    String code = jsonObject.optString("code");
                                    // Same check as the reply button: code 200 with data true goes
                                    // on, data false opens login, and any other code shows the
                                    // server's message.
                                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                                        //判断是否当前用户已经登录
                                        boolean data = jsonObject.optBoolean("data");
                                        if (data) {
                                            // A non-empty praiseId cancels that praise; otherwise
                                            // a new praise is added for this comment.
                                            final String praiseId = item.optString("praiseId");

                                            final String collId = item.optString("id");

                                            //知识库id
                                            final String knowledgeId = item.optString("knowledgeId");

                                            //已经点赞，去取消点赞
                                            if (!CommonUtils.isEmpty(praiseId)) {
                                                //去取消点赞
                                                ZhiShiKuInforAdapter.cancelPraise(ZhiShiKuInforAdapter.this, praiseId);
                                            } else {
                                                //去点赞
                                                zanAnimator.showText("+1");
                                                // The +1 animation plays before the request is sent,
                                                // regardless of what the server later answers.
                                                zanAnimator.playAnimation(finalHolder.itemZskInforPinglunZan);
                                                Log.e("pinglun", "获取知识库id=" + knowledgeId + "评论id=" + collId);
                                                // collId, the comment's own id, is sent as
                                                // commentId.
                                                ZhiShiKuInforAdapter.addPraise(ZhiShiKuInforAdapter.this, collId, knowledgeId);

                                            }
                                        } else {

                                            //没有登录 跳转到登录界面
                                            AppActivityManager.pendingLoginCode = 10;

                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);

                                        }
                                    } else {
                                        CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(okhttp3.Call httpCall, Exception e, int i) {
                                //跳转到登录界面
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);

                                //去设置登录标记
                                AppActivityManager.pendingLoginCode = 10;
                            }
                        });

                    } else {
                        //没有登录 去登录
                        AppActivityManager.pendingLoginCode = 10;
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                }
            });
        }

        return convertView;
    }


    /**
     * Holds one row's views; built once per inflated row and kept in that row's tag for reuse.
     */
    public class ViewHolder {
        /**
         * 头像
         */

        @BindView(R.id.item_zsk_infor_pinglun_header)
        public ShapeImageView itemZskInforPinglunHeader;
        /**
         * 昵称
         */
        @BindView(R.id.item_zsk_infor_pinglun_nick)
        public TextView itemZskInforPinglunNick;
        /**
         * 时间
         */
        @BindView(R.id.item_zsk_infor_pinglun_time)
        public TextView itemZskInforPinglunTime;
        /**
         * 评论的整布局(便于监听)
         */
        @BindView(R.id.item_zsk_infor_pinglun)
        public LinearLayout itemZskInforPinglun;
        /**
         * 具体的评论内容
         */
        @BindView(R.id.item_zsk_infor_pinglun_content)
        public TextView itemZskInforPinglunContent;
        /**
         * 点击回复(用于触发事件)
         */
        @BindView(R.id.item_zsk_infor_pinglun_huifu)
        public LinearLayout itemZskInforPinglunHuifu;
        /**
         * 点击点赞整布局(便于监听)
         */
        @BindView(R.id.item_zsk_infor_pinglun_zan)
        public LinearLayout itemZskInforPinglunZan;
        /**
         * 存放点赞图标
         */
        @BindView(R.id.item_zsk_infor_pinglun_zan_image)
        public ImageView itemZskInforPinglunZanImage;
        /**
         * 存放点赞的个数
         */
        @BindView(R.id.item_zsk_infor_pinglun_zan_num)
        public TextView itemZskInforPinglunZanNum;
        /**
         * 评论的回复列表
         */
        @BindView(R.id.item_zsk_infor_pinglun_mylist)
        public MyListView itemZskInforPinglunMylist;

        public ViewHolder(View view) {
            // ButterKnife.bind fills every @BindView field from the row view, so getView can use
            // the fields right after construction.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 删除评论
     */
    public void deleteComment(String rid, final int flag) {
        //调接口删除评论
        com.zhy.http.okhttp.builder.OkHttpRequestBuilder builder = new com.zhy.http.okhttp.builder.GetBuilder();
        // Plain concatenation, so deleteCommentUrl must already end where the query begins;
        // commentLevel is always 1 and status carries flag, e.g. id 7 with flag 2 ends in
        // id=7&commentLevel=1&status=2.
        builder.url = AppConfig.getInstance().deleteCommentUrl + "id=" + rid + "&commentLevel=1&status=" + flag;
        builder.addHeader("x-access-token", token);

        ((com.zhy.http.okhttp.builder.GetBuilder) builder).build().execute(new StringCallback() {
            // Unlike the other requests, deletion shows no spinner.
            @Override
            public void onResponse(String result, int i) {

                Log.e("delect", "删除评论成功=" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String code = jsonObject.optString("code");

                    // On code 200 the activity's comment list is emptied before loadDetail is
                    // called.
                    if (!CommonUtils.isEmpty(code) && code.equals("200")) {
                        CommonUtils.showCenterToast(activity, "删除成功");

                        //清空评论数据
                        activity.comments.clear();
                        //重新刷新界面
                        activity.loadDetail();

                    } else {
                        CommonUtils.showCenterToast(activity, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Call httpCall, Exception e, int i) {
                // Failures are only logged; the user sees no message.
                Log.e("delect", "删除评论失败");
            }
        });
    }

    /**
     * 发送评论
     */
    public static void sendComment(final ZhiShiKuInforAdapter zhiShiKuInforAdapter, String knowledgeId, String commentId, String commentContent, String reviewedId, String reviewedAuthor) {

        // Each call builds a new cancelable spinner and stores it in progressDialog, replacing any
        // earlier reference, before the request starts.
        KProgressHUD loading = new KProgressHUD(zhiShiKuInforAdapter.activity);
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("数据加载中…");
        loading.mProgressDialog.setCancelable(true);
        loading.show();
        zhiShiKuInforAdapter.progressDialog = loading;

        // commentLevel is sent as "2" and status as "1", along with the replied-to user's id and
        // name; createTime is the device's current timestamp.
        JSONObject json = new JSONObject();
        try {
            json.put("knowledgeId", knowledgeId);
            json.put("createTime", CommonUtils.getInstance().currentTimestamp());
            json.put("commentId", commentId);
            json.put("commentContent", commentContent);
            json.put("reviewedId", reviewedId);
            json.put("reviewedAuthor", reviewedAuthor);
            json.put("status", "1");
            json.put("commentLevel", "2");
        } catch (JSONException e) {
            // A failing put is only printed; the request still goes out with whatever fields were
            // added.
            e.printStackTrace();
        }

        String token = zhiShiKuInforAdapter.token;
        // LinkedHashMap keeps insertion order, and the token is the only header.
        Map<String, String> header = new LinkedHashMap<>();
        header.put("x-access-token", token);

        String addCommentUrl = AppConfig.getInstance().addCommentUrl;
        PostStringRequest params = new PostStringRequest(addCommentUrl, null, null, header, json.toString(),
                MediaType.parse("application/json"), 0);

        // The callback is given the adapter, whose progressDialog now holds this request's
        // spinner.
        new RequestCall(params).execute(new ReplyResponseCallback(zhiShiKuInforAdapter));
    }

    /**
     * 取消点赞
     */
    public static void cancelPraise(final ZhiShiKuInforAdapter zhiShiKuInforAdapter, String praiseId) {

        // Same spinner setup as sendComment, stored in progressDialog before the request.
        KProgressHUD loading = new KProgressHUD(zhiShiKuInforAdapter.activity);
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("数据加载中…");
        loading.mProgressDialog.setCancelable(true);
        loading.show();
        zhiShiKuInforAdapter.progressDialog = loading;

        String token = zhiShiKuInforAdapter.token;
        Map<String, String> header = new LinkedHashMap<>();
        header.put("x-access-token", token);

        String cancelPraiseUrl = AppConfig.getInstance().cancelPraiseUrl;
        // praiseId is appended directly, e.g. praiseId 9 gives cancelPraiseUrl followed by id=9.
        String url = cancelPraiseUrl + "id=" + praiseId;

        // A GET that carries only the token header and sends no body.
        com.zhy.http.okhttp.request.GetRequest params = new com.zhy.http.okhttp.request.GetRequest(url, null, null, header, 0);
        new RequestCall(params).execute(new CancelLikeCallback(zhiShiKuInforAdapter));

    }

    /**
     * Posts a new praise for the comment rId after showing a spinner kept in progressDialog;
     * LikeCallback receives the adapter.
     */
    public static void addPraise(final ZhiShiKuInforAdapter zhiShiKuInforAdapter, String rId, String knowledgeId) {

        KProgressHUD loading = new KProgressHUD(zhiShiKuInforAdapter.activity);
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("数据加载中…");
        loading.mProgressDialog.setCancelable(true);
        loading.show();
        zhiShiKuInforAdapter.progressDialog = loading;

        JSONObject json = new JSONObject();
        try {
            json.put("createTime", CommonUtils.getInstance().currentTimestamp());
            json.put("knowledgeId", knowledgeId);
            // type is always "2", and createBy is the id read in the constructor, which is empty
            // when no user id was saved.
            json.put("type", "2");
            json.put("commentId", rId);
            json.put("createBy", zhiShiKuInforAdapter.currentUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("infor", "獲取到的接口為=" + json.toString());

        String token = zhiShiKuInforAdapter.token;
        Map<String, String> header = new LinkedHashMap<>();
        header.put("x-access-token", token);

        String addPraiseUrl = AppConfig.getInstance().addPraiseUrl;
        // The JSON text is posted as the body with an application/json media type and the token
        // header.
        PostStringRequest params = new PostStringRequest(addPraiseUrl, null, null, header, json.toString(),
                MediaType.parse("application/json"), 0);

        new RequestCall(params).execute(new LikeCallback(zhiShiKuInforAdapter));
    }
}
