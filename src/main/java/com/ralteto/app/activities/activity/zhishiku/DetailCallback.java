/*
 * Handles the reply to the detail request sent by ZhiShiKuInforActivity.loadDetail and copies the
 * returned fields into that activity's views and public state. On a 200 code it fills the title,
 * header image, view count, content and the three footer counts. It then appends the comments and
 * rebuilds the comment adapter, stores collectionId, praiseId and itemId, and only after that
 * attaches the like and save click listeners, handing them this callback. Both the success and the
 * error path first dismiss the activity's current spinner. A JSON error stops the update at the
 * field where it occurs.
 */
package com.ralteto.app.activities.activity.zhishiku;

import android.util.Log;
import android.view.View;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;

import app.activity.helper.zhishiku.ZhiShiKuFavoriteClickListener;
import app.activity.helper.zhishiku.ZhiShiKuLikeClickListener;
import app.listeners.CommonUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailCallback extends StringCallback {
    /**
     * The activity this callback writes into; it is public, and the callback itself is passed to
     * the click listeners created at the end of onResponse.
     */
    public final ZhiShiKuInforActivity activity;

    @Override
    public void onResponse(String obj,int index) {
        Log.e("zhishiku", "知识库详情成功" + obj);
        // The spinner is dismissed before parsing, so it closes even when parsing then throws.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            // The Android org.json getString throws JSONException when a key is missing, which
            // skips every later field. It turns a JSON null into the text "null", which is why
            // each value below is compared with "null".
            JSONObject jsonObject = new JSONObject(obj);
            String respCode = jsonObject.getString("code");
            // Only code "200" fills the page; any other code shows the server's message instead.
            if (respCode != null && respCode.equals("200")) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                if (jsonObjectData != null) {
                    //知识库标题
                    String zhishiku_title = jsonObjectData.getString("title");
                    if (zhishiku_title != null && !zhishiku_title.equals("null")) {
                        activity.zhishikuInforTitle.setText(zhishiku_title);
                    }
                    //知识库头部图片
                    String zhishiku_image = jsonObjectData.getString("topicPic");
                    // The image is requested only when the value contains http; an empty or
                    // relative path leaves the image view as it was.
                    if (zhishiku_image != null && !zhishiku_image.equals("null") && zhishiku_image.contains("http")) {
                        //请求图片
                        ImageLoader.getInstance().displayImage(zhishiku_image, activity.zhishikuInforTopImage, MyApplication.imageOptions());
                    }
                    //知识库浏览次数
                    String zhishiku_num = jsonObjectData.getString("viewCount");
                    if (zhishiku_num != null && !zhishiku_num.equals("null")) {
                        // For example, a viewCount of 12 displays as 12人浏览.
                        activity.zhishikuInforLook.setText(zhishiku_num + "人浏览");
                    }
                    //知识库内容
                    String zhishiku_content = jsonObjectData.getString("content");
                    if (zhishiku_content != null && !zhishiku_content.equals("null")) {
                        activity.zhishikuInforContent.setText(zhishiku_content);
                    }
                    //知识库评论数量
                    String zhishiku_comment_count = jsonObjectData.getString("commentCount");
                    if (zhishiku_comment_count != null && !zhishiku_comment_count.equals("null")) {
                        // An empty or zero count shows the plain label instead of a number: a
                        // commentCount of 0 shows 评论, while 5 shows 5. The like and share counts
                        // below follow the same rule.
                        if (zhishiku_comment_count.length() == 0 || zhishiku_comment_count.equals("0")) {
                            activity.zhishikuInforFootPinglunNum.setText("评论");
                        } else {
                            activity.zhishikuInforFootPinglunNum.setText(zhishiku_comment_count);
                        }
                    }
                    //知识库点赞数量
                    String zhishiku_zan_count = jsonObjectData.getString("praiseCount");
                    if (zhishiku_zan_count != null && !zhishiku_zan_count.equals("null")) {
                        if (zhishiku_zan_count.length() == 0 || zhishiku_zan_count.equals("0")) {
                            activity.zhishikuInforFootPinglunZanNum.setText("点赞");
                        } else {
                            activity.zhishikuInforFootPinglunZanNum.setText(zhishiku_zan_count);
                        }
                    }
                    //知识库分享数量
                    String zhishiku_share_count = jsonObjectData.getString("shareCount");
                    if (zhishiku_share_count != null && !zhishiku_share_count.equals("null")) {
                        if (zhishiku_share_count.length() == 0 || zhishiku_share_count.equals("0")) {
                            activity.zhishikuInforFootPinglunShareNum.setText("分享");
                        } else {
                            activity.zhishikuInforFootPinglunShareNum.setText(zhishiku_share_count);
                        }
                    }

                    //知识库评论内容
                    JSONArray jsonArrayComment = jsonObjectData.getJSONArray("knowledgeComments");
                    // Each comment object is appended to the activity's existing list rather than
                    // replacing it.
                    if (jsonArrayComment != null && jsonArrayComment.length() > 0) {
                        for (int i = 0; i < jsonArrayComment.length(); i++) {
                            JSONObject jsonObjectComment = (JSONObject) jsonArrayComment.get(i);
                            activity.comments.add(jsonObjectComment);
                        }
                    }

                    // A new adapter is built over the whole list. The section is hidden when the
                    // list is empty, so no empty comment block is shown.
                    if (activity.comments != null && activity.comments.size() > 0) {
                        activity.zhishikuInforPinglun.setVisibility(View.VISIBLE);
                        activity.commentAdapter = new ZhiShiKuInforAdapter(activity, activity.comments);
                        activity.zhishikuInforPinglunMylist.setAdapter(activity.commentAdapter);
                        //重新计算高度
                        CommonUtils.getInstance().setListViewHeightByChildren(activity.zhishikuInforPinglunMylist);
                    } else {
                        activity.zhishikuInforPinglun.setVisibility(View.GONE);
                    }

                    //是否收藏：collectionId 非空且不为 "null" 时已收藏
                    activity.collectionId = jsonObjectData.getString("collectionId");
                    // Any non-empty value other than "null" counts as saved. The id is stored on
                    // the activity before the icon is chosen, so later code sees the same state
                    // the icon shows.
                    if (activity.collectionId != null && !activity.collectionId.equals("null") && activity.collectionId.length() > 0) {
                        activity.zhishikuInforIsave.setImageResource(R.mipmap.save_select);
                    } else {
                        activity.zhishikuInforIsave.setImageResource(R.mipmap.save_normal);
                    }

                    //是否点赞
                    activity.praiseId = jsonObjectData.getString("praiseId");
                    // A set praiseId switches both the icon and the count's text color to the
                    // selected style. Otherwise both are reset, so a reload after unliking
                    // restores the normal look.
                    if (activity.praiseId != null && activity.praiseId.length() > 0 && !activity.praiseId.equals("null")) {
                        activity.zhishikuInforFootPinglunZanImage.setImageResource(R.mipmap.zsk_zan_select);
                        activity.zhishikuInforFootPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.select_city_right));
                    } else {
                        activity.zhishikuInforFootPinglunZanImage.setImageResource(R.mipmap.zhishiku_zan);
                        activity.zhishikuInforFootPinglunZanNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.home_location));
                    }

                    // All three ids are assigned before the listeners are attached, so these two
                    // views get their listeners here only after a 200 reply that has a data
                    // object.
                    activity.itemId = jsonObjectData.getString("id");
                    //给点赞设置点击事件
                    activity.zhishikuInforFootPinglunZan.setOnClickListener(new ZhiShiKuLikeClickListener(this));
                    //给收藏添加点击事件
                    activity.zhishikuInforIsave.setOnClickListener(new ZhiShiKuFavoriteClickListener(this));

                }
            } else {
                // getString throws if the error reply has no message field, which ends in the
                // catch without showing a toast.
                CommonUtils.showCenterToast(activity, jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public DetailCallback(ZhiShiKuInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call httpCall, Exception e, int i) {
        // On a network failure only the spinner is closed; the views keep whatever they showed
        // before.
        Log.e("zhishiku", "知识库详情失败");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
