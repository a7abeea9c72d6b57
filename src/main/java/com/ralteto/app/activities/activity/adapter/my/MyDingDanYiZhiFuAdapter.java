/*
 * Shows a list of orders held as JSONObjects, one row per order, with a Boolean list of expand
 * flags that uses the same positions. getView reuses rows through ViewHolder and clears both
 * images first. It then copies each present order field into the row, sends a per-row set-meal
 * request handled by SetMealDataCallback, and sets new click listeners that capture that row's
 * order. Images come through the adapter's own Volley queue in loadImage, which uses a view tag to
 * drop bitmaps that arrive late. Refunds take two dialogs: a bottom confirm dialog, then a reason
 * dialog whose listeners share a one-element reason array, with free text capped by
 * limitTextWatcher.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_YiFuKuan;
import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;
import com.ralteto.app.activities.tools.RatingBarView;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.misc.DialogUtils;
import app.activities.my.order.CourseQualityChoiceListener;
import app.activities.my.order.CourseWrongChoiceListener;
import app.activities.my.order.NotBuyChoiceListener;
import app.activities.my.order.OrderClickListener;
import app.activities.my.order.ConfirmScheduleCallback;
import app.activities.my.order.RefundSubmitListener;
import app.activities.my.order.ScheduleQueryCallback;
import app.activities.my.order.SetMealDataCallback;
import app.listeners.AppConfig;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyDingDanYiZhiFuAdapter extends BaseAdapter {
    /**
     * Supplies the Activity used to inflate rows, open dialogs and start screens.
     */
    public Fragment_DingDan_YiFuKuan fragment;
    public RequestQueue requestQueue;
    /**
     * Free-text field of the refund reason dialog. It is reassigned each time a reason dialog is
     * built, so limitTextWatcher always reads and writes the most recently built dialog's field.
     */
    public EditText otherReasonInput;
    /**
     * Order rows; getCount and getItem read this list directly, so the caller's changes show after
     * notifyDataSetChanged.
     */
    public ArrayList<JSONObject> orders;
    /**
     * Expand flag per row, indexed like orders. getView calls get(position), so this list needs at
     * least as many entries as orders, or getView throws IndexOutOfBoundsException.
     */
    public ArrayList<Boolean> expandedStates;
    /**
     * Read once in the constructor and sent as the x-access-token header on the set-meal and
     * schedule requests.
     */
    public final String accessToken;

    public MyDingDanYiZhiFuAdapter(Fragment_DingDan_YiFuKuan fragment, ArrayList<Boolean> expandedStates, ArrayList<JSONObject> orders) {
        this.fragment = fragment;
        this.expandedStates = expandedStates;
        this.orders = orders;
        // The token is read only here, so a token saved to preferences later is not seen by this
        // adapter.
        accessToken = AppPreferences.getInstance().getString2(fragment.getActivity(), AppPreferences.getInstance().token);
        // One queue per adapter; only loadImage adds requests to it.
        requestQueue = DialogUtils.newRequestQueue(fragment.getActivity());
    }

    /** Requests the order with the given id. */
    public static void queryOrder(MyDingDanYiZhiFuAdapter adapter, String id) {
        // The id is appended after "id=" with no encoding, so orderQueryUrl must already end with
        // the query separator. ConfirmScheduleCallback receives the response.
        String url = AppConfig.getConfig().orderQueryUrl + "id=" + id;
        // The header map is null, so unlike the set-meal and schedule requests this one carries no
        // x-access-token header.
        GetRequest request = new GetRequest(url, null, null, null, 0);
        new RequestCall(request).execute(new ConfirmScheduleCallback(adapter));
    }

    /**
     * Tags the view with the URL under key R.id.dingdan_daizhifu_image before queueing, and
     * decodes the bitmap at no more than 300x200 in ARGB_8888.
     */
    public void loadImage(final String url, ImageView imageView) {
        imageView.setTag(R.id.dingdan_daizhifu_image, url);
        requestQueue.add(new ImageRequest(
                url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // The bitmap is applied only if the view still carries this URL. For
                        // example, row 0 asks for url A, the view is reused for row 7 and
                        // re-tagged with B, and A then arrives: A is dropped. A tag cleared to
                        // null by getView drops it the same way.
                        if (url.equals(imageView.getTag(R.id.dingdan_daizhifu_image))) {
                            imageView.setImageBitmap(response);
                        }
                    }
                }, 300, 200,
                Bitmap.Config.ARGB_8888,
                new Response.ErrorListener() {
                    // On a failed load the view keeps the empty drawable that getView set.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }));
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when orders are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder finalHolder;
        // A new row is inflated and its holder stored as the view tag. A reused row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_dingdan_daifukuan, null);
            finalHolder = new ViewHolder(convertView);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();
        }
        // Clearing the tags makes any load still pending for the row's previous order fail the
        // check in loadImage's listener.
        finalHolder.dingdanDaizhifuJigouLogo.setTag(R.id.dingdan_daizhifu_image, null);
        finalHolder.dingdanDaizhifuJigouLogo.setImageDrawable(null);
        finalHolder.dingdanDaizhifuImage.setTag(R.id.dingdan_daizhifu_image, null);
        finalHolder.dingdanDaizhifuImage.setImageDrawable(null);
        JSONObject order = orders.get(position);
        // Each field is written only when it is present. A missing field leaves whatever text the
        // recycled row last showed; the two images were cleared above.
        if (order != null) {
            // org.json optString returns "" for a missing key, so isEmpty skips absent values. A
            // JSON null comes back on Android as the text "null".
            String businessLogo = order.optString("businessLogo");
            if (!CommonUtils.isEmpty(businessLogo)) {
                loadImage(businessLogo, finalHolder.dingdanDaizhifuJigouLogo);
            }
            String businessName = order.optString("businessName");
            // optString never returns null, so this test only rejects JSON null. An absent name
            // gives "" and blanks the text view.
            if (businessName != null && !businessName.equals("null")) {
                finalHolder.dingdanDaizhifuJigouName.setText(businessName);
            }
            String commodityName = order.optString("commodityName");
            if (!CommonUtils.isEmpty(commodityName)) {
                finalHolder.dingdanDaizhifuTitle.setText(commodityName);
            }
            String username = order.optString("childName");
            if (!CommonUtils.isEmpty(username)) {
                finalHolder.dingdanDaizhifuStudent.setText("上课学生：" + username);
            }
            String type = order.optString("setMealName");
            if (!CommonUtils.isEmpty(type)) {
                finalHolder.dingdanDaizhifuKcType.setText("课程套餐：" + type);
            }
            String img = order.optString("commodityImg");
            if (!CommonUtils.isEmpty(img)) {
                loadImage(img, finalHolder.dingdanDaizhifuImage);
            }
            String jiaoyitime = order.optString("paymentTime");
            if (jiaoyitime != null && !jiaoyitime.equals("null")) {
                // Values longer than 10 characters lose their last 3. For example, 1500000000123
                // becomes 1500000000 before timestampToDate. Values of 10 characters or fewer pass
                // through unchanged.
                if (jiaoyitime.length() > 10) {
                    jiaoyitime = jiaoyitime.substring(0, jiaoyitime.length() - 3);
                }
                jiaoyitime = CommonUtils.getInstance().timestampToDate(jiaoyitime);
                // A null result from timestampToDate leaves the previous text in place.
                if (!(jiaoyitime == null)) {
                    finalHolder.dingdanDaizhifuJiaoyiTime.setText(jiaoyitime);
                }
            }
            String dingdanNuber = order.optString("orderNo");
            if (dingdanNuber != null && !dingdanNuber.equals("null")) {
                finalHolder.dingdanDaizhifuJiaoyiCode.setText(dingdanNuber);
            }
            String dingdanPrice = order.optString("commodityAmount");
            // A non-numeric amount makes Double.valueOf throw NumberFormatException inside
            // getView.
            if (!CommonUtils.isEmpty(dingdanPrice)) {
                finalHolder.dingdanDaizhifuJiaoyiMoney.setText("￥" + dingdanPrice);
                // The refund button shows only for an amount above zero, so "0.00" hides it. When
                // the amount is absent, the button keeps its visibility from the reused row.
                if ((Double.valueOf(dingdanPrice)) > 0) {
                    finalHolder.dingdanDaizhifuTuikuan.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.dingdanDaizhifuTuikuan.setVisibility(View.GONE);
                }
            }
            String jiaJiliDiscount = order.optString("businessDiscountAmount");
            String newDiscount = order.optString("platformDiscountAmount");
            String price = order.optString("paidInAmount");
            Double discount;
            // A missing business discount counts as 0.
            if (!CommonUtils.isEmpty(jiaJiliDiscount)) {
                discount = Double.valueOf(jiaJiliDiscount);
            } else {
                discount = 0d;
            }
            Double realDisCount;
            // A missing platform discount counts as 0.
            if (!CommonUtils.isEmpty(newDiscount)) {
                realDisCount = Double.valueOf(newDiscount);
            } else {
                realDisCount = 0d;
            }
            if (!CommonUtils.isEmpty(price)) {
                Double realPrice = Double.valueOf(price);
            }
            // Shows the sum of both discounts as a Double. For example, 5 and 2.5 give "￥7.5", and
            // 5 with no platform discount gives "￥5.0". This text is written even when both are
            // absent, giving "￥0.0".
            finalHolder.dingdanDaizhifuJiaoyiYouhui.setText(new StringBuilder("￥").append((discount + realDisCount)).toString());
            String state = order.optString("reverseStatus");
            if (!CommonUtils.isEmpty(state)) {
                // Status "1", "2" or "3" shows the schedule button, and any other non-empty status
                // hides it. When the status is absent, the schedule, rating and review buttons all
                // keep their visibility from the reused row.
                if (state.equals("1") || state.equals("2") || state.equals("3")) {
                    finalHolder.dingdanDaizhifuPaikeTime.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.dingdanDaizhifuPaikeTime.setVisibility(View.GONE);
                }
                finalHolder.dingdanDaizhifuPingjia.setVisibility(View.GONE);
                finalHolder.dingdanDaizhifuShenheing.setVisibility(View.GONE);
            }
        }

        // Sent on every bind, including each rebind after notifyDataSetChanged. The callback gets
        // the holder rather than the position, and that holder may be showing a different order by
        // the time the response arrives.
        String setMealId = order.optString("setMealId");
        if (!CommonUtils.isEmpty(setMealId)) {
            String token = accessToken;
            Map<String, String> params = new LinkedHashMap<>();
            // LinkedHashMap keeps the header in insertion order. The only entry is the token.
            params.put("x-access-token", token);
            String url = AppConfig.getConfig().setMealInfoUrl + "id=" + setMealId;
            GetRequest request = new GetRequest(url, null, null, params, 0);
            // SetMealDataCallback receives this adapter and the row's holder.
            new RequestCall(request).execute(new SetMealDataCallback(this, finalHolder));
        }

        // Restore this row's expand flag, since a recycled view may carry another row's state.
        if (expandedStates.get(position)) {
            finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
            finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);
        } else {
            finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
            finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);
        }

        // Listeners are replaced on every bind, so each one acts on the order captured in that
        // bind.
        finalHolder.dingdanDaizhifuJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String schoolId = order.optString("businessId");
                // Without a businessId the tap does nothing.
                if (!CommonUtils.isEmpty(schoolId)) {
                    Intent intent = new Intent(fragment.getActivity(), JiGouInformetionActivity.class);
                    // JiGouInformetionActivity receives the businessId under the "id" extra.
                    intent.putExtra("id", schoolId);
                    fragment.getActivity().startActivity(intent);
                }
            }
        });
        finalHolder.dingdanDaizhifuKc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored flag rather than the view, so a reused view cannot leave the
                // toggle out of step with its row.
                if (!expandedStates.get(position)) {
                    finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.VISIBLE);
                    finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_top_normal);
                    // Replaces the flag by removing it and inserting at the same index, which
                    // keeps the list length and every other index unchanged. For example, [false,
                    // true] with row 0 tapped becomes [true, true].
                    expandedStates.remove(position);
                    expandedStates.add(position, true);
                } else {
                    finalHolder.dingdanDaizhifuKcInfor.setVisibility(View.GONE);
                    finalHolder.dingdanDaizhifuKcOpen.setImageResource(R.mipmap.sanjiao_down_normal);
                    expandedStates.remove(position);
                    expandedStates.add(position, false);
                }
                // Rebinding all rows re-runs getView, which applies the stored flags again and
                // sends the set-meal requests again.
                notifyDataSetChanged();
            }
        });
        finalHolder.dingdanDaizhifuPaikeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = order.optString("id");
                // Without an order id no schedule request is sent.
                if (!CommonUtils.isEmpty(orderId)) {
                    String token = accessToken;
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("x-access-token", token);
                    String url = AppConfig.getConfig().orderScheduleUrl + "orderId=" + orderId;
                    GetRequest request = new GetRequest(url, null, null, params, 0);
                    // ScheduleQueryCallback receives the adapter and the order id of this row.
                    new RequestCall(request).execute(new ScheduleQueryCallback(MyDingDanYiZhiFuAdapter.this, orderId));
                }
            }
        });
        finalHolder.dingdanDaizhifuPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new rating dialog on each tap, so no rating or text carries over
                // between openings.
                View view = View.inflate(fragment.getActivity(), R.layout.item_dingdan_yizhifu_pingjia, null);
                ImageView dialog_dingdan_pingjia_close = (ImageView)
                        view.findViewById(R.id.dialog_dingdan_pingjia_close);
                RatingBarView dialog_dingdan_pingjia_star = (RatingBarView)
                        view.findViewById(R.id.dialog_dingdan_pingjia_star);
                TextView dialog_dingdan_pingjia_num = (TextView)
                        view.findViewById(R.id.dialog_dingdan_pingjia_num);
                TextView dialog_dingdan_pingjia_manyi = (TextView)
                        view.findViewById(R.id.dialog_dingdan_pingjia_manyi);
                EditText dialog_dingdan_pingjia_edit = (EditText)
                        view.findViewById(R.id.dialog_dingdan_pingjia_edit);
                TextView dialog_dingdan_pingjia_sure = (TextView)
                        view.findViewById(R.id.dialog_dingdan_pingjia_sure);

                dialog_dingdan_pingjia_star.setClickable(true);
                dialog_dingdan_pingjia_star.setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(float RatingCount) {
                        Log.e("star", "点击星星==" + RatingCount);
                        // The number shows the raw float, for example "3.5".
                        dialog_dingdan_pingjia_num.setText(RatingCount + "");
                        // The caption follows the integer part, so 3.5 shows the caption for 3. A
                        // value below 1 leaves the caption unchanged.
                        switch ((int) RatingCount) {
                            case 1:
                                dialog_dingdan_pingjia_manyi.setText("不满意，仍需进步~");
                                break;
                            case 2:
                                dialog_dingdan_pingjia_manyi.setText("不太满意，要继续努力~");
                                break;
                            case 3:
                                dialog_dingdan_pingjia_manyi.setText("一般，继续加油！");
                                break;
                            case 4:
                                dialog_dingdan_pingjia_manyi.setText("好，我挺满意的！");
                                break;
                            case 5:
                                dialog_dingdan_pingjia_manyi.setText("非常好，强烈推荐！");
                                break;
                        }
                    }
                });

                dialog_dingdan_pingjia_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismissDialog takes no argument, so it closes whatever dialog
                        // DialogUtils last showed.
                        DialogUtils.dismissDialog();
                    }
                });

                dialog_dingdan_pingjia_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String edit = dialog_dingdan_pingjia_edit.getText().toString();
                        // The entered text is read before the dialog closes.
                        DialogUtils.dismissDialog();
                    }
                });

                DialogUtils.showDialog(fragment.getActivity(), view);
            }
        });
        // Refunds take two steps. This bottom dialog asks for confirmation, and its confirm button
        // opens the reason dialog.
        finalHolder.dingdanDaizhifuTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = View.inflate(fragment.getActivity(), R.layout.dialog_baoming, null);
                TextView dialog_baoming_title = (TextView) view1.findViewById(R.id.dialog_baoming_title);
                TextView dialog_baoming_content = (TextView) view1.findViewById(R.id.dialog_baoming_content);
                LinearLayout dialog_baoming_cencel = (LinearLayout) view1.findViewById(R.id.dialog_baoming_cencel);
                LinearLayout dialog_baoming_sure = (LinearLayout) view1.findViewById(R.id.dialog_baoming_sure);
                TextView dialog_baoming_cencel_text = (TextView) view1.findViewById(R.id.dialog_baoming_cencel_text);
                TextView dialog_baoming_sure_text = (TextView) view1.findViewById(R.id.dialog_baoming_sure_text);

                dialog_baoming_title.setText("确定要退款吗？");
                dialog_baoming_content.setText("好课不容错失哦~");
                dialog_baoming_cencel_text.setText("取消");
                dialog_baoming_sure_text.setText("确定");

                dialog_baoming_cencel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismissDialog();
                    }
                });


                dialog_baoming_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog is closed before the reason dialog is built and
                        // shown.
                        DialogUtils.dismissDialog();
                        String OrderNo = order.optString("orderNo");//订单编号
                        // Without an order number, confirming only closes the dialog.
                        if (!CommonUtils.isEmpty(OrderNo)) {
                            String reason = "不想买了";
                            View view = View.inflate(fragment.getActivity(), R.layout.dialog_dingdan_tuikuan, null);

                            ImageView dialog_dingdan_tuikuan_close = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_close);
                            RelativeLayout dialog_dingdan_tuikuan_nothink = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_nothink);
                            ImageView dialog_dingdan_tuikuan_nothink_select = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_nothink_select);
                            RelativeLayout dialog_dingdan_tuikuan_wrong = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_wrong);
                            ImageView dialog_dingdan_tuikuan_wrong_select = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_wrong_select);
                            RelativeLayout dialog_dingdan_tuikuan_problem = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_problem);
                            ImageView dialog_dingdan_tuikuan_problem_select = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_problem_select);
                            // Storing the field on the adapter is what lets limitTextWatcher reach
                            // it.
                            otherReasonInput = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_other);
                            // The same watcher instance is added to each newly built reason field.
                            otherReasonInput.addTextChangedListener(limitTextWatcher);//字符限制
                            TextView dialog_dingdan_tuikuan_sure = view
                                    .findViewById(R.id.dialog_dingdan_tuikuan_sure);

                            // One-element array shared by the three choice listeners and
                            // RefundSubmitListener. The choice listeners can replace element 0,
                            // and the submit listener reads it together with the order number. It
                            // starts with the default reason string.
                            String[] reason123 = {reason};
                            // OrderClickListener receives only the adapter.
                            dialog_dingdan_tuikuan_close.setOnClickListener(new OrderClickListener(MyDingDanYiZhiFuAdapter.this));
                            /**点击不想买了**/
                            dialog_dingdan_tuikuan_nothink.setOnClickListener(new NotBuyChoiceListener(MyDingDanYiZhiFuAdapter.this, dialog_dingdan_tuikuan_nothink_select, dialog_dingdan_tuikuan_wrong_select, dialog_dingdan_tuikuan_problem_select, reason123));
                            /**点击课程和老师不喜欢**/
                            dialog_dingdan_tuikuan_wrong.setOnClickListener(new CourseWrongChoiceListener(MyDingDanYiZhiFuAdapter.this, dialog_dingdan_tuikuan_nothink_select, dialog_dingdan_tuikuan_wrong_select, dialog_dingdan_tuikuan_problem_select, reason123));
                            /**点击课程质量有问题**/
                            dialog_dingdan_tuikuan_problem.setOnClickListener(new CourseQualityChoiceListener(MyDingDanYiZhiFuAdapter.this, dialog_dingdan_tuikuan_nothink_select, dialog_dingdan_tuikuan_wrong_select,
                                    dialog_dingdan_tuikuan_problem_select, reason123));
                            /**提交数据**/
                            dialog_dingdan_tuikuan_sure.setOnClickListener(new RefundSubmitListener(MyDingDanYiZhiFuAdapter.this, reason123, OrderNo));

                            // Shown with showDialog, unlike the confirm step, which used
                            // showBottomDialog.
                            DialogUtils.showDialog(fragment.getActivity(), view);
                        }
                    }
                });

                DialogUtils.showBottomDialog(fragment.getActivity(), view1);
            }
        });
        finalHolder.dingdanDaizhifuShenheing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Caps the reason text at 150 characters. onTextChanged stores the latest text, and
     * afterTextChanged trims it. Pasting 200 characters leaves the first 150, moves the cursor to
     * the end and shows a toast. The setText call runs the watcher again with 150 characters,
     * which passes the check, so it does not loop.
     */
    public TextWatcher limitTextWatcher = new TextWatcher() {

        // Text passed to the most recent onTextChanged, which Android calls before
        // afterTextChanged.
        private CharSequence text;
        private int length;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Set on every call, so the limit is always 150.
            length = 150;//最大字符数
            if (text.length() > 0) {
                if (text.length() > length) {
                    int temp = length;
                    // Reads and writes otherReasonInput rather than the Editable passed in.
                    String orderWord = MyDingDanYiZhiFuAdapter.this.otherReasonInput.getText().toString();
                    String reason = orderWord.substring(0, temp);
                    MyDingDanYiZhiFuAdapter.this.otherReasonInput.setText(reason);
                    // Without this, setText would put the cursor back at the start.
                    MyDingDanYiZhiFuAdapter.this.otherReasonInput.setSelection(MyDingDanYiZhiFuAdapter.this.otherReasonInput.length());
                    Toast.makeText(fragment.getActivity(), "输入的字数不能超过" + length + "字", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Holds the views of one row. ButterKnife fills each field from the view id in its annotation,
     * so every id must exist in item_dingdan_daifukuan.
     */
    public class ViewHolder {
        @BindView(R.id.dingdan_daizhifu_jigou_logo)
        public RImageView dingdanDaizhifuJigouLogo;
        @BindView(R.id.dingdan_daizhifu_paike_time)
        public RTextView dingdanDaizhifuPaikeTime;
        @BindView(R.id.dingdan_daizhifu_tuikuan)
        public RTextView dingdanDaizhifuTuikuan;
        @BindView(R.id.dingdan_daizhifu_jigou_name)
        public TextView dingdanDaizhifuJigouName;
        @BindView(R.id.dingdan_daizhifu_shenheing)
        public RTextView dingdanDaizhifuShenheing;
        @BindView(R.id.dingdan_daizhifu_jigou)
        public RelativeLayout dingdanDaizhifuJigou;
        @BindView(R.id.dingdan_daizhifu_pingjia)
        public RTextView dingdanDaizhifuPingjia;
        @BindView(R.id.dingdan_daizhifu_image)
        public ShapeImageView dingdanDaizhifuImage;
        @BindView(R.id.dingdan_daizhifu_title)
        public TextView dingdanDaizhifuTitle;
        @BindView(R.id.dingdan_daizhifu_student)
        public TextView dingdanDaizhifuStudent;
        @BindView(R.id.dingdan_daizhifu_kc_type)
        public TextView dingdanDaizhifuKcType;
        @BindView(R.id.dingdan_daizhifu_kc_open)
        public ImageView dingdanDaizhifuKcOpen;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_time)
        public TextView dingdanDaizhifuJiaoyiTime;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_code)
        public TextView dingdanDaizhifuJiaoyiCode;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_money)
        public TextView dingdanDaizhifuJiaoyiMoney;
        @BindView(R.id.dingdan_daizhifu_jiaoyi_youhui)
        public TextView dingdanDaizhifuJiaoyiYouhui;
        @BindView(R.id.dingdan_daizhifu_kc_infor_type)
        public TextView dingdanDaizhifuKcInforType;
        @BindView(R.id.dingdan_daizhifu_kc_infor_jie)
        public TextView dingdanDaizhifuKcInforJie;
        @BindView(R.id.dingdan_daizhifu_kc_infor_timelong)
        public TextView dingdanDaizhifuKcInforTimelong;
        @BindView(R.id.dingdan_daizhifu_kc_infor_date)
        public TextView dingdanDaizhifuKcInforDate;
        @BindView(R.id.dingdan_daizhifu_kc_infor_beizhulist)
        public TextView dingdanDaizhifuKcInforBeizhulist;
        @BindView(R.id.dingdan_daizhifu_kc)
        public RelativeLayout dingdanDaizhifuKc;
        @BindView(R.id.dingdan_daizhifu_kc_infor)
        public RLinearLayout dingdanDaizhifuKcInfor;

        public ViewHolder(View view) {
            // Binding runs once per inflated row, and the holder is then reused through the view
            // tag.
            ButterKnife.bind(this, view);
        }
    }

}
